package app.strings;

// The project's string hider, with its hidden payloads removed: it decodes nothing, by design.
// Each String member hands back its String argument as it is ("" when it has none), and each
// int member (an opaque-predicate seed) returns one fixed non-zero value. The members at the
// end (key agreement and derivation, AES, byte and amount helpers) are real helpers, not hiding.

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Currency;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StringDecoder {

    /**
     * Keep it non-zero: divisor(), modulus() and moduloValue() return it, and an integer division
     * or remainder by 0 throws ArithmeticException.
     */
    private static final int SEED = 1;

    private StringDecoder() {
    }

    public static int altGuard() { return SEED; }
    public static int anchor() { return SEED; }
    public static int base() { return SEED; }
    public static int baseKey() { return SEED; }
    public static int baseSeed() { return SEED; }
    public static int baseValue() { return SEED; }
    public static int batchCounterSeed() { return SEED; }
    public static int charsGuard() { return SEED; }
    public static int checkSeed() { return SEED; }
    public static int checkValue() { return SEED; }
    public static int counterGuard() { return SEED; }
    public static int counterSeed() { return SEED; }
    public static int dateGuard() { return SEED; }
    public static String decipher(String s, int a) { return s; }
    public static String decipher(int a, String s) { return s; }
    public static String decipher(String s, int a, int b) { return s; }
    public static String decipher(int a, int b, String s) { return s; }
    public static String decode(String s, int a) { return s; }
    public static String decode(int a, String s) { return s; }
    public static String decode(String s, int a, int b) { return s; }
    public static String decode(int a, int b, String s) { return s; }
    public static String decodeAlt(String s, int a) { return s; }
    public static String decodeAltKeyed(int a, int b, String s) { return s; }
    public static String decodeAltShifted(String s, int a, int b) { return s; }
    public static String decodeAt(int a, String s) { return s; }
    public static String decodeAt(int a, int b, String s) { return s; }
    public static String decodeByKey(int a, String s) { return s; }
    public static String decodeByKeys(int a, int b, String s) { return s; }
    public static String decodeChars(int a, String s) { return s; }
    public static String decodeEntry(int a, int b, String s) { return s; }
    public static String decodeFrom(int a, String s) { return s; }
    public static String decodeIndexed(int a, String s) { return s; }
    public static String decodeIndexed(int a, int b, String s) { return s; }
    public static String decodeKey(int a, String s) { return s; }
    public static String decodeKeyed(String s, int a) { return s; }
    public static String decodeKeyed(int a, String s) { return s; }
    public static String decodeKeyed(String s, int a, int b) { return s; }
    public static String decodeKeyed(int a, int b, String s) { return s; }
    public static String decodeKeyedVariant(int a, String s) { return s; }
    public static String decodeKeyFirst(int a, String s) { return s; }
    public static String decodeKeysFirst(int a, int b, String s) { return s; }
    public static String decodeLabel(String s, int a, int b) { return s; }
    public static String decodeName(String s, int a) { return s; }
    public static String decodeName(int a, String s) { return s; }
    public static String decodeOffset(String s, int a, int b) { return s; }
    public static String decodeOffset(int a, int b, String s) { return s; }
    public static String decodePair(String s, int a, int b) { return s; }
    public static String decodePair(int a, int b, String s) { return s; }
    public static String decodePairVariant(int a, int b, String s) { return s; }
    public static String decodeRange(String s, int a, int b) { return s; }
    public static String decodeRange(int a, int b, String s) { return s; }
    public static String decodeRangeVariant(String s, int a, int b) { return s; }
    public static String decodeRotated(int a, String s) { return s; }
    public static String decodeRotated(int a, int b, String s) { return s; }
    public static String decodeScrambled(int a, String s) { return s; }
    public static String decodeScrambledPair(int a, int b, String s) { return s; }
    public static String decodeSeeded(int a, String s) { return s; }
    public static String decodeShift(String s, int a) { return s; }
    public static String decodeShifted(String s, int a) { return s; }
    public static String decodeShifted(String s, int a, int b) { return s; }
    public static String decodeShifted(int a, int b, String s) { return s; }
    public static String decodeShort(String s, int a) { return s; }
    public static String decodeShort(int a, String s) { return s; }
    public static String decodeSingle(String s, int a) { return s; }
    public static String decodeSpan(String s, int a, int b) { return s; }
    public static String decodeString(String s, int a, int b) { return s; }
    public static String decodeString(int a, int b, String s) { return s; }
    public static String decodeStringWithOffset(String s, int a, int b) { return s; }
    public static String decodeText(String s, int a) { return s; }
    public static String decodeText(int a, int b, String s) { return s; }
    public static String decodeTextIndexed(String s, int a) { return s; }
    public static String decodeTextRange(String s, int a, int b) { return s; }
    public static String decodeValue(int a, int b, String s) { return s; }
    public static String decodeVariant(String s, int a) { return s; }
    public static String decodeVariant(int a, int b, String s) { return s; }
    public static String decodeWith(String s, int a) { return s; }
    public static String decodeWith(int a, String s) { return s; }
    public static String decodeWith(int a, int b, String s) { return s; }
    public static String decodeWithKey(String s, int a) { return s; }
    public static String decodeWithKey(int a, String s) { return s; }
    public static String decodeWithKeyPair(String s, int a, int b) { return s; }
    public static String decodeWithKeys(String s, int a, int b) { return s; }
    public static String decodeWithKeys(int a, int b, String s) { return s; }
    public static String decodeWithOffset(int a, String s) { return s; }
    public static String decodeWithOffset(int a, int b, String s) { return s; }
    public static String decodeWithShift(String s, int a, int b) { return s; }
    public static String decrypt(String s, int a) { return s; }
    public static String decrypt(int a, String s) { return s; }
    public static String decrypt(String s, int a, int b) { return s; }
    public static String decrypt(int a, int b, String s) { return s; }
    public static String deobfuscate(int a, String s) { return s; }
    public static String descramble(String s, int a) { return s; }
    public static String descrambleIndexed(int a, String s) { return s; }
    public static String descrambleRange(int a, int b, String s) { return s; }
    public static int digestGuard() { return SEED; }
    public static int divisor() { return SEED; }
    public static int entryGuard() { return SEED; }
    public static int environmentGuard() { return SEED; }
    public static int envSeed() { return SEED; }
    public static int factor() { return SEED; }
    public static int factorValue() { return SEED; }
    public static int flowGuard() { return SEED; }
    public static int formatGuard() { return SEED; }
    public static int guard() { return SEED; }
    public static int guardBase() { return SEED; }
    public static int guardFactor() { return SEED; }
    public static int guardKey() { return SEED; }
    public static int guardNumber() { return SEED; }
    public static int guardSeed() { return SEED; }
    public static int guardValue() { return SEED; }
    public static int headerSeed() { return SEED; }
    public static int itemSeed() { return SEED; }
    public static int keyGuard() { return SEED; }
    public static int keyIndex() { return SEED; }
    public static int marker() { return SEED; }
    public static int mask() { return SEED; }
    public static String mask(String s, int a) { return s; }
    public static String mask(int a, String s) { return s; }
    public static int maskSeed() { return SEED; }
    public static String maskVariant(int a, String s) { return s; }
    public static int mixSeed() { return SEED; }
    public static int moduloValue() { return SEED; }
    public static int modulus() { return SEED; }
    public static int modValue() { return SEED; }
    public static int nameGuard() { return SEED; }
    public static int nextCount() { return SEED; }
    public static int nextIndex() { return SEED; }
    public static int nextInt() { return SEED; }
    public static int nextOffset() { return SEED; }
    public static int nextSeed() { return SEED; }
    public static int nextStep() { return SEED; }
    public static int nextValue() { return SEED; }
    public static int nonce() { return SEED; }
    public static int offset() { return SEED; }
    public static int offsetSeed() { return SEED; }
    public static int opaqueInt() { return SEED; }
    public static int ordinal() { return SEED; }
    public static int packetSeed() { return SEED; }
    public static String pick(int a, String s) { return s; }
    public static String pick(String s, int a, int b) { return s; }
    public static String pick(int a, int b, String s) { return s; }
    public static int pinSeed() { return SEED; }
    public static int pivot() { return SEED; }
    public static int predicateBase() { return SEED; }
    public static int predicateSeed() { return SEED; }
    public static int prefsGuard() { return SEED; }
    public static int primaryCheck() { return SEED; }
    public static int probeValue() { return SEED; }
    public static int rangeValue() { return SEED; }
    public static int refundGuard() { return SEED; }
    public static String reorder(String s, int a, int b) { return s; }
    public static int requestGuard() { return SEED; }
    public static String resolve(int a, int b, String s) { return s; }
    public static int responseGuard() { return SEED; }
    public static int responseSeed() { return SEED; }
    public static String restore(int a, String s) { return s; }
    public static String restore(int a, int b, String s) { return s; }
    public static String reveal(String s, int a) { return s; }
    public static String reveal(String s, int a, int b) { return s; }
    public static String rotate(String s, int a) { return s; }
    public static String rotate(int a, int b, String s) { return s; }
    public static String rotateAt(int a, String s) { return s; }
    public static String rotateKeyFirst(int a, String s) { return s; }
    public static String rotateKeysFirst(int a, int b, String s) { return s; }
    public static String rotatePair(String s, int a, int b) { return s; }
    public static int rotateSeed() { return SEED; }
    public static String rotateString(String s, int a, int b) { return s; }
    public static String rotateWithKey(String s, int a) { return s; }
    public static int rotation() { return SEED; }
    public static String scramble(String s, int a, int b) { return s; }
    public static String scrambleVariant(String s, int a, int b) { return s; }
    public static int secondaryCheck() { return SEED; }
    public static int seed() { return SEED; }
    public static int seedKey() { return SEED; }
    public static int seedValue() { return SEED; }
    public static int sensorGuard() { return SEED; }
    public static int shift() { return SEED; }
    public static String shift(String s, int a) { return s; }
    public static int shiftKey() { return SEED; }
    public static int shiftSeed() { return SEED; }
    public static int shiftValue() { return SEED; }
    public static String shiftVariant(String s, int a) { return s; }
    public static String shuffle(String s, int a, int b) { return s; }
    public static int step() { return SEED; }
    public static int stepKey() { return SEED; }
    public static int stepValue() { return SEED; }
    public static int stride() { return SEED; }
    public static int stringGuard() { return SEED; }
    public static int terminalCounterSeed() { return SEED; }
    public static int testValue() { return SEED; }
    public static int textGuard() { return SEED; }
    public static String transform(int a, String s) { return s; }
    public static String transformOffset(int a, int b, String s) { return s; }
    public static String unmask(String s, int a) { return s; }
    public static String unmask(int a, String s) { return s; }
    public static String unmask(String s, int a, int b) { return s; }
    public static String unmask(int a, int b, String s) { return s; }
    public static String unmaskAt(int a, int b, String s) { return s; }
    public static String unmaskIndexed(int a, String s) { return s; }
    public static String unmaskKeyed(String s, int a) { return s; }
    public static String unmaskOffset(String s, int a, int b) { return s; }
    public static String unmaskShift(String s, int a) { return s; }
    public static String unmaskShort(int a, String s) { return s; }
    public static String unmaskSpan(String s, int a, int b) { return s; }
    public static String unmaskWithKey(String s, int a) { return s; }
    public static String unpack(int a, int b, String s) { return s; }
    public static String unscramble(String s, int a) { return s; }
    public static String unscramble(int a, String s) { return s; }
    public static String unscramble(String s, int a, int b) { return s; }
    public static String unscramble(int a, int b, String s) { return s; }
    public static String unscrambleByKey(int a, String s) { return s; }
    public static String unscrambleByKeys(int a, int b, String s) { return s; }
    public static String unscrambleIndexed(int a, String s) { return s; }
    public static String unscrambleKeyed(String s, int a) { return s; }
    public static String unscrambleRange(String s, int a, int b) { return s; }
    public static String unscrambleShifted(int a, int b, String s) { return s; }
    public static String unscrambleTail(int a, String s) { return s; }
    public static String unscrambleWithKey(String s, int a) { return s; }
    public static String unscrambleWithKey(int a, String s) { return s; }
    public static String unscrambleWithKeys(String s, int a, int b) { return s; }
    public static String unscrambleWithKeys(int a, int b, String s) { return s; }
    public static String unwrap(String s, int a, int b) { return s; }

    // Real helpers.

    /** A fresh EC key pair on P-256 for the key agreement with the server. */
    public static KeyPair generateKeyPair()
            throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException {
        // Both sides must use P-256; the shared secret from it is 32 bytes, and this public key's
        // X.509 encoding is 91 bytes.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        return generator.generateKeyPair();
    }

    /** ECDH: the secret shared between our private key and the peer's public key. */
    public static byte[] deriveSharedSecret(PrivateKey privateKey, PublicKey publicKey)
            throws NoSuchAlgorithmException, NoSuchProviderException, InvalidKeyException {
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(privateKey);
        // There is one round with the peer's key, so this is the last phase.
        agreement.doPhase(publicKey, true);
        return agreement.generateSecret();
    }

    /** HKDF-SHA256 (RFC 5869, no salt): a key of {@code length} bytes from the secret and the info. */
    public static byte[] deriveKey(byte[] secret, int length, byte[] info)
            throws NoSuchAlgorithmException, InvalidKeyException {
        Mac mac = Mac.getInstance("HmacSHA256");
        // Extract step: this fixed 32-byte HMAC key takes the salt's place; the other side must
        // use the same key, or every derived key differs.
        mac.init(new SecretKeySpec(new byte[32], "HmacSHA256"));
        byte[] pseudoRandomKey = mac.doFinal(secret);
        // Expand step: from here on, every block is an HMAC under the pseudo-random key.
        mac.init(new SecretKeySpec(pseudoRandomKey, "HmacSHA256"));
        // A negative length throws NegativeArraySizeException here; zero gives an empty key and
        // the loop does not run.
        byte[] key = new byte[length];
        // The block before the first is empty, so block 1 is HMAC(info, 0x01).
        byte[] block = new byte[0];
        // Worked: length 42 takes block 1 whole (32 bytes) and 10 bytes of block 2. The counter
        // goes out as a single byte, starting at 1.
        for (int done = 0, counter = 1; done < length; done += block.length, counter++) {
            // Order is fixed: previous block, info, counter; any other order changes every key.
            mac.update(block);
            mac.update(info);
            mac.update((byte) counter);
            // doFinal also resets the MAC under the same key, ready for the next block.
            block = mac.doFinal();
            // Only the last block is cut short.
            System.arraycopy(block, 0, key, done, Math.min(block.length, length - done));
        }
        return key;
    }

    /** The peer's X.509 (SubjectPublicKeyInfo) EC public key, given in hex or in Base64. */
    public static PublicKey parsePublicKey(String text)
            throws NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException {
        String trimmed = text.trim();
        // Text of an even number of hex digits and nothing else is read as hex, all other text as
        // Base64. Base64 text made only of hex digits, with even length, is therefore read as hex.
        byte[] encoded = trimmed.matches("([0-9a-fA-F]{2})+")
                ? app.codec.HexCodec.decode(trimmed) : Base64.decode(trimmed, Base64.DEFAULT);
        // A key that is not an X.509 EC public key throws InvalidKeySpecException.
        return KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(encoded));
    }

    /**
     * The private preferences file holding the wrapped data key ("key") and its IV ("iv"), both
     * Base64 without line breaks.
     */
    private static final String WRAPPED_KEYS = "app.strings.wrapped_keys";

    /**
     * The data key kept wrapped by the keystore key: made and stored on first use (the cipher is
     * left initialised for encryption, so that its IV can be read), unwrapped after that.
     */
    public static byte[] initCipher(Context context, Cipher cipher, SecretKey key) throws GeneralSecurityException {
        SharedPreferences preferences = context.getSharedPreferences(WRAPPED_KEYS, Context.MODE_PRIVATE);
        // The stored "key" alone decides; its "iv" is taken to be there with it, as both are
        // written in one edit.
        if (preferences.contains("key")) {
            // Unwrapping leaves the cipher in decrypt mode, so it is set back to encrypt
            // afterwards.
            byte[] dataKey = unwrapKey(context, cipher, key);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return dataKey;
        }
        // 16 bytes, made only when no wrapped key is stored yet.
        byte[] dataKey = new byte[16];
        new SecureRandom().nextBytes(dataKey);
        // No IV is passed, so the cipher makes one; getIV() reads it after the wrap.
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] wrapped = cipher.doFinal(dataKey);
        // Key and IV go in one edit, so they are stored together; apply() writes to disk in the
        // background.
        preferences.edit()
                .putString("key", Base64.encodeToString(wrapped, Base64.NO_WRAP))
                .putString("iv", Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP))
                .apply();
        // The plain key; only its wrapped form is stored.
        return dataKey;
    }

    /** The data key that {@link #initCipher} stored, unwrapped with the keystore key. */
    public static byte[] unwrapKey(Context context, Cipher cipher, SecretKey key) throws GeneralSecurityException {
        SharedPreferences preferences = context.getSharedPreferences(WRAPPED_KEYS, Context.MODE_PRIVATE);
        byte[] wrapped = Base64.decode(preferences.getString("key", ""), Base64.NO_WRAP);
        byte[] iv = Base64.decode(preferences.getString("iv", ""), Base64.NO_WRAP);
        // The mode is picked from the transformation's name, e.g. "AES/GCM/NoPadding" gives GCM
        // with a 128-bit tag; any other name takes the IV as a plain IvParameterSpec, as CBC does.
        // It must match the transformation that wrapped the key.
        if (cipher.getAlgorithm().toUpperCase(Locale.ROOT).contains("GCM")) {
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));
        } else {
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
        }
        // Under GCM, a wrap that fails its tag check throws AEADBadTagException.
        return cipher.doFinal(wrapped);
    }

    /** AES-CBC with PKCS#7 padding; the IV is appended after the cipher text, where the reader looks for it. */
    public static byte[] encrypt(byte[] key, byte[] iv, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key must be 16, 24 or 32 bytes and the IV 16; anything else throws, and is
            // rethrown unchecked below.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] cipherText = cipher.doFinal(data);
            // Worked: 20 bytes of data pad to 32 bytes of cipher text, plus the 16-byte IV, giving
            // 48. 16 bytes of data also pad to 32, as a full padding block is added.
            return ByteBuffer.allocate(cipherText.length + iv.length).put(cipherText).put(iv).array();
        } catch (GeneralSecurityException e) {
            // Unchecked, with the original exception kept as the cause.
            throw new IllegalStateException(e);
        }
    }

    /** Moves the generator past the state that produced the values just wiped. */
    public static void clearRandom(SecureRandom random) {
        random.nextBytes(new byte[64]);
    }

    public static int toInt(byte value) {
        // Unsigned value 0..255: (byte) 0xF0 gives 240, not -16.
        return value & 0xff;
    }

    public static int maskByte(byte value, byte mask) {
        // Both bytes widen with their sign before the AND, so & 0xff keeps the low byte: 0xF3 with
        // mask 0x0F gives 3; 0xF3 with 0xF0 gives 240, not -16.
        return value & mask & 0xff;
    }

    public static void finishActivity(Activity activity) {
        // Ends the activity and removes its task from the recent tasks.
        activity.finishAndRemoveTask();
    }

    /** Currency symbol before the amount, spaced. */
    public static String formatAmount(String amount, String currencyCode) {
        // The amount is used as given, without rounding; with symbol "$", "12.50" gives "$ 12.50"
        // here, "$12.50" from joinAmount and "12.50 $" from formatTotal.
        return currencySymbol(currencyCode) + " " + amount;
    }

    /** Currency symbol joined to the amount. */
    public static String joinAmount(String amount, String currencyCode) {
        return currencySymbol(currencyCode) + amount;
    }

    /** Currency symbol after the amount. */
    public static String formatTotal(String amount, String currencyCode) {
        return amount + " " + currencySymbol(currencyCode);
    }

    /** The symbol of an ISO 4217 currency given by its numeric code ("0986") or its letters; else the code (none: empty). */
    private static String currencySymbol(String code) {
        if (code == null) return "";
        // Scans all available currencies on each call; the first match wins.
        for (Currency currency : Currency.getAvailableCurrencies()) {
            // Letters match in any case: "eur" finds EUR. Digits are compared as a number: "0986"
            // and "986" find the same currency. A digit string too long for an int throws
            // NumberFormatException.
            if (currency.getCurrencyCode().equalsIgnoreCase(code)
                    || code.matches("\\d+") && currency.getNumericCode() == Integer.parseInt(code)) {
                // The symbol in the default locale, which may be the letters themselves.
                return currency.getSymbol();
            }
        }
        // Unknown codes come back as they were given.
        return code;
    }

    /**
     * The BER-TLV objects that follow one another in the bytes (a status word 90 00 reads as one more):
     * each with its tag, its length as the bytes of the number, and its value.
     */
    public static java.util.List<app.aid.entry.TlvRecord> parseTlvList(byte[] data) {
        java.util.List<app.aid.entry.TlvRecord> records = new java.util.LinkedList<>();
        int i = 0;
        // Empty data gives an empty list.
        while (i < data.length) {
            int tagStart = i;
            // Low five bits all set: more tag bytes follow, each but the last with bit 8 set. 9F
            // 66 gives tag {9F, 66}; 5F 2A gives {5F, 2A}; 4F gives {4F}.
            if ((data[i++] & 0x1F) == 0x1F) {
                while ((data[i++] & 0x80) != 0) {
                }
            }
            byte[] tag = java.util.Arrays.copyOfRange(data, tagStart, i);
            byte[] length;
            // Data that ends within a tag or before its length byte throws
            // ArrayIndexOutOfBoundsException.
            if ((data[i] & 0x80) == 0) {
                // Short form: a single byte from 00 to 7F is the length itself, and is kept as the
                // length bytes.
                length = new byte[]{data[i++]};
            } else {
                // Long form: the low seven bits count the length bytes that follow. 81 A0 gives
                // count 1, length {A0}, size 160; 82 01 00 gives size 256; 80 gives count 0 and
                // size 0. The 8x byte itself is not kept.
                int count = data[i++] & 0x7F;
                length = java.util.Arrays.copyOfRange(data, i, i + count);
                i += count;
            }
            int size = 0;
            for (byte b : length) {
                // Big-endian: each length byte shifts the size one byte to the left.
                size = (size << 8) | (b & 0xFF);
            }
            if (i + size > data.length) {
                // The message gives the tag's offset and the size it asked for.
                throw new IllegalArgumentException("TLV " + tagStart + ": " + size + " bytes past the end");
            }
            // Values are copies, so changing them leaves data as it was.
            records.add(new app.aid.entry.TlvRecord(tag, length, java.util.Arrays.copyOfRange(data, i, i + size)));
            i += size;
        }
        return records;
    }
}
