/*
 * Encrypts and decrypts a secret string with AES under a 128-bit key. The key comes from
 * deriveKey, which stretches a key blob with a salt. Both encryptSecret and readSecret build that
 * blob the same way: they read three strings from private SharedPreferences, convert them with
 * CipherHelper.toBytes and pass a decoded key name, the first value and the third value to
 * CipherHelper.encrypt. A value written by encryptSecret can only be read back with the same
 * stored preferences and the same salt. macBase64 is a separate helper that returns a Base64 MAC
 * of a string.
 */
package app.crypto;

import app.serial.ByteBuilder;
import app.strings.StringDecoder;
import app.sync.SecureRandomProvider;

import android.content.Context;
import android.content.SharedPreferences;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.InvalidCipherTextException;

import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class SecureStore {
    /**
     * Returns the Base64 of whatever StringDecoder.encrypt produces from the derived key, a fresh
     * IV and the secret's bytes.
     */
    static public String encryptSecret(Context c, String secretRaw, byte[] salt) {
        SharedPreferences sp = c.getSharedPreferences(StringDecoder.decodeText(126, 15, ""), Context.MODE_PRIVATE);
        String storedFirst = sp.getString(StringDecoder.decodeText(1, 25, ""), "");
        String storedSecond = sp.getString(StringDecoder.decodeText(3, 114, ""), "");
        String storedThird = sp.getString(StringDecoder.decodeText(5, 37, ""), "");

        CipherHelper tlVss = new CipherHelper();

        String key_name = StringDecoder.decodeText(2, 76, "");

        byte[] k = tlVss.toBytes(storedFirst);
        tlVss.toBytes(storedSecond);

        byte[] enc = tlVss.toBytes(storedThird);

        // The returned blob is only key material for deriveKey and is overwritten once the derived
        // key exists.
        byte[] randomKey = tlVss.encrypt(c, key_name, k, enc);

        byte[] fileIv = new byte[16];
        // Block until the shared random source has been seeded.
        while (!SecureRandomProvider.instance.isReady());
        // Sixteen bytes is one AES block, the IV length readSecret expects.
        SecureRandomProvider.instance.random.nextBytes(fileIv);

        // Derive a 128-bit key from the unwrapped key blob.
        byte[] derivedKey = deriveKey(randomKey, salt);

        byte[] secretEnc = StringDecoder.encrypt(derivedKey, fileIv, tlVss.toBytes(secretRaw));

        // Only the key material is overwritten; secretEnc survives because it is the return value.
        ByteBuilder.fillRandom(randomKey);
        ByteBuilder.fillRandom(derivedKey);
        return org.bouncycastle.util.encoders.Base64.toBase64String(secretEnc);
    }

    /**
     * The key spec takes the Mac's own algorithm name, so the key matches the chosen Mac. Any
     * exception yields "", which a real MAC never encodes to, so "" marks failure.
     */
    static public String macBase64(byte[] key, String data) {
        try {
            Mac mac = Mac.getInstance(StringDecoder.decodeString(49, 334, ""));
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, mac.getAlgorithm());
            mac.init(secretKeySpec);

            byte[] macBytes = mac.doFinal(data.getBytes(StringDecoder.decodeString(89, 2, "")));
            return org.bouncycastle.util.encoders.Base64.toBase64String(macBytes);
        } catch (Exception e) {
            return "";
        }
    }
    
    /**
     * Reverses encryptSecret and returns null only when the final charset conversion throws.
     */
    static public String readSecret(Context c, String encSecretBase64, byte[] salt) {
        SharedPreferences sp = c.getSharedPreferences(StringDecoder.decodeString(60, 4, ""), Context.MODE_PRIVATE);
        String storedFirst = sp.getString(StringDecoder.decodeString(126, 230, ""), "");
        String storedSecond = sp.getString(StringDecoder.decodeString(88, 192, ""), "");
        String storedThird = sp.getString(StringDecoder.decodeString(37, 2, ""), "");
        
        CipherHelper tlVss = new CipherHelper();

        String key_name = StringDecoder.decodeString(81, 294, "");

        byte[] k = tlVss.toBytes(storedFirst);
        tlVss.toBytes(storedSecond);

        byte[] enc = tlVss.toBytes(storedThird);

        // Repeats encryptSecret's steps, so that with the same stored values and salt deriveKey
        // gets identical input.
        byte[] decryptedSecret = tlVss.encrypt(c, key_name, k, enc);

        byte[] decryptedData = null;
        
        // Derive a 128-bit key from the unwrapped key blob.
        byte[] derivedKey = deriveKey(decryptedSecret, salt);
        byte[] receivedBlob = org.bouncycastle.util.encoders.Base64.decode(encSecretBase64);
        // The last 16 bytes of the blob hold the IV.
        byte[] iv_crypt = new byte[16];
        // Example: a 48-byte blob splits into 32 bytes of ciphertext (two AES blocks) and a
        // 16-byte IV. A blob under 16 bytes gives a negative size and throws here.
        byte[] encmsg = new byte[receivedBlob.length - 16];

        System.arraycopy(receivedBlob, 0, encmsg, 0, receivedBlob.length - 16);
        System.arraycopy(receivedBlob, receivedBlob.length - 16, iv_crypt, 0, 16);

        KeyParameter cpp = new KeyParameter(derivedKey);
        ParametersWithIV cip = new ParametersWithIV(cpp, iv_crypt);
        
        PaddedBufferedBlockCipher engine = new PaddedBufferedBlockCipher(
        new CBCBlockCipher(new AESEngine()),
        new PKCS7Padding());

        engine.init(false, cip);
        // getOutputSize is only an upper bound. The real plaintext length is the running
        // bytesWrittenOut.
        byte[] dataRec = new byte[engine.getOutputSize(encmsg.length)];
        int bytesWrittenOut = engine.processBytes(encmsg, 0, encmsg.length, dataRec, 0);
        try {
            // doFinal strips the PKCS7 padding and adds the bytes of the last block to the count.
            bytesWrittenOut += engine.doFinal(dataRec, bytesWrittenOut);
        } catch (InvalidCipherTextException e) { }

        // Copies to an exact-length array. For example, 32 ciphertext bytes carrying 5 padding
        // bytes yield 27 bytes.
        decryptedData = new byte[bytesWrittenOut];
        System.arraycopy(dataRec,0, decryptedData, 0, bytesWrittenOut);
        
        ByteBuilder.fillRandom(iv_crypt);
        ByteBuilder.fillRandom(encmsg);
        ByteBuilder.fillRandom(dataRec);
        
        ByteBuilder.fillRandom(decryptedSecret);
        ByteBuilder.fillRandom(derivedKey);
                
        try{
            return new String(decryptedData, StringDecoder.decodeString(75, 5, ""));
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Masking with 0xff keeps each byte in 0 to 255, so byte -1 becomes char 255, not 0xFFFF. The
     * key uses 1000 iterations and 128 bits, which gives a 16-byte AES-128 key. The method returns
     * null on any exception.
     */
    static public byte[] deriveKey(byte[] data, byte[] salt) {
        try {
            char[] encSecret = new char[data.length];

            for (int i = 0; i < data.length; i++)
                encSecret[i] = (char) (data[i] & 0xff);

            SecretKeyFactory factory = SecretKeyFactory.getInstance(StringDecoder.decodeName(1, ""));
            PBEKeySpec spec = new PBEKeySpec(encSecret, salt, 1000, 128);
            SecretKey tmp = factory.generateSecret(spec);
            SecureRandom rand = new SecureRandom();

            // Overwrite the password characters before returning.
            for (int i = 0; i < 3; i++)
                for (int y = 0; y < data.length; y++)
                    encSecret[y] = (char) (rand.nextInt() % 256);

            StringDecoder.clearRandom(rand);

            // The encoded key is 16 bytes long because the spec asks for 128 bits.
            return tmp.getEncoded();
        } catch (Exception e) {
            return null;
        }
    }
}
