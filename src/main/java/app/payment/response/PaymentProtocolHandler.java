/*
 * Builds the JSON header and binary data packet for a key exchange with a payment backend,
 * recovers the symmetric PIN key from that exchange to build PIN blocks, and routes backend
 * responses to a DccPaymentHandler listener. buildHeader creates the key pair and keeps it in
 * keyPair, and decryptKey (called from createPinBlock) later uses the private half, so the header
 * must be built before any PIN block is requested. Field names, labels and log tags are not
 * literal text but come from StringDecoder calls whose integer arguments are computed from local
 * constants. The counter methods persist incremented values from caller-owned int arrays into
 * SharedPreferences, and most purchase, refund and void builders return empty objects.
 */
package app.payment.response;

import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.zaldefen.pinonglass.utils.PinBlock;
import com.zaldefen.pinonglass.utils.PinBlockBuilder;
import com.zaldefen.taponphone.Data.PaymentData;
import com.zaldefen.taponphone.Enums.Environment;
import com.zaldefen.taponphone.Enums.TransactionType;
import com.zaldefen.taponphone.TapOnPhone;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.BooleanCallback;
import app.strings.StringDecoder;
import app.flow.model.CardRecord;
import app.payment.context.TransactionRecord;
import app.serial.ByteBuilder;
import app.serial.JsonWriter2;
import app.sync.KeyExchange;
import app.sync.DccPaymentHandler.Listener;

public class PaymentProtocolHandler extends PaymentProcessor {

    /**
     * Written by every buildHeader call, set to null when key generation fails, and read only by
     * decryptKey; a PIN key can only be recovered with the pair from the most recent successful
     * buildHeader.
     */
    public KeyPair keyPair = null;

    /**
     * Generates a fresh key pair, wraps its Base64 public key in an Envelope with one
     * environment-specific Item, and serialises the envelope to JSON. It returns null when key
     * generation fails, when any Item cannot be serialised, or when a JSONException occurs.
     */
    @Override
    public JSONObject buildHeader() {
        JSONObject header = null;
        KeyPair pair;
        // The three checked exceptions are caught here so that a generation failure ends in a null
        // header, not a thrown error.
        try {
            pair = StringDecoder.generateKeyPair();
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            pair = null;
        }
        // keyPair is assigned before the null check, so a failed generation also clears any pair
        // kept from an earlier call.
        keyPair = pair;
        if (pair == null) {
            return null;
        }
        String zero = "";
        int parsed = Integer.parseInt("");
        int step = 14;
        byte[] spki;
        int stage;
        if (parsed != 0) {
            spki = null;
            stage = 14;
        } else {
            // Only the encoded public half goes into the header; the private half stays in keyPair
            // for decryptKey.
            spki = pair.getPublic().getEncoded();
            stage = 6;
        }
        Envelope envelope;
        if (stage != 0) {
            // Base64.DEFAULT inserts line breaks in long output, so the receiving side must accept
            // wrapped Base64 in the envelope hash.
            String encodedKey = Base64.encodeToString(spki, Base64.DEFAULT);
            Environment environment = TapOnPhone.getInstance().getEnvironment();
            Environment production = Environment.Production;
            String pending = "";
            int seed = 1;
            String label;
            // The envelope label depends on whether TapOnPhone reports the Production environment;
            // each side builds its own unscramble arguments from fixed constants.
            if (environment == production) {
                int phase;
                int key;
                int part;
                if (Integer.parseInt("") != 0) {
                    phase = 13;
                    pending = "";
                    key = 1;
                    part = 1;
                } else {
                    part = 2;
                    key = 40;
                    phase = 10;
                }
                if (phase != 0) {
                    key += part + part;
                } else {
                    zero = pending;
                }
                // The divisor and the key are both built from literal constants in stages.
                // Changing any one constant or step changes the decoded label.
                int divisor;
                if (Integer.parseInt(zero) != 0) {
                    step = 10;
                    divisor = 1;
                } else {
                    divisor = 20;
                }
                if (step != 0) {
                    key /= divisor;
                    // headerSeed feeds the seed * 5 % divisor test below. A seed of zero would
                    // make that modulo throw ArithmeticException, and buildHeader does not catch
                    // that exception.
                    seed = StringDecoder.headerSeed();
                    divisor = seed;
                }
                label = StringDecoder.unscramble(32, key,
                        seed * 5 % divisor == 0 ? ""
                        : StringDecoder.unscramble("", 80));
            } else {
                int parsedOther = Integer.parseInt("");
                int base = 36;
                String digits;
                int first;
                int second;
                int phase;
                int third;
                if (parsedOther != 0) {
                    digits = "";
                    first = 0;
                    second = 0;
                    phase = 4;
                    third = 36;
                    base = 0;
                } else {
                    first = 104;
                    phase = 12;
                    digits = "";
                    third = 104;
                    second = 36;
                }
                int sum;
                if (phase != 0) {
                    sum = base + first;
                } else {
                    second = 0;
                    sum = 1;
                    zero = digits;
                }
                // The key for the non-production label is the sum of several literal constants.
                // Editing any of them changes the decoded label.
                int key;
                if (Integer.parseInt(zero) != 0) {
                    key = 1;
                } else {
                    seed = StringDecoder.headerSeed();
                    key = third + (sum + second);
                }
                label = StringDecoder.unscramble(71, key,
                        seed * 5 % seed != 0 ? StringDecoder.unscramble("", 16, 102)
                        : "");
            }
            // mode is fixed at 0 and the Base64 public key goes into hash. The item list starts
            // empty and is filled in the block below.
            envelope = new Envelope(label, 0, encodedKey);
        } else {
            envelope = null;
        }
        // Exactly one Item is appended on either path. Its four strings are decoded with
        // environment-specific arguments, so production and test headers differ only in the label
        // and in this item.
        if (TapOnPhone.getInstance().getEnvironment() == Environment.Production) {
            int seed = StringDecoder.baseSeed();
            String name = StringDecoder.unscramble(seed * 4 % seed != 0 ? StringDecoder.decode("", 123, 2)
                    : "", 108);
            int seed1 = StringDecoder.baseSeed();
            String value = StringDecoder.unscramble(seed1 * 3 % seed1 != 0
                    ? StringDecoder.unscramble("", 54, 11)
                    : "", 86);
            int seed2 = StringDecoder.baseSeed();
            String type = StringDecoder.unscramble(seed2 * 5 % seed2 != 0 ? StringDecoder.unscramble("", 113, 89) : "", 3);
            int seed3 = StringDecoder.baseSeed();
            String detail = StringDecoder.unscramble(seed3 * 5 % seed3 != 0 ? StringDecoder.unscramble(119, "")
                    : "", 4);
            Item item = new Item(name, value, type, detail);
            envelope.items.add(item);
        } else {
            int seed = StringDecoder.baseSeed();
            String name = StringDecoder.unscramble(seed * 3 % seed != 0 ? StringDecoder.unscramble(118, 21, "")
                    : "", 5);
            int seed1 = StringDecoder.baseSeed();
            String value = StringDecoder.unscramble(seed1 * 4 % seed1 != 0 ? StringDecoder.decode("", 47, 7)
                    : "", 248);
            int seed2 = StringDecoder.baseSeed();
            String type = StringDecoder.unscramble(seed2 * 3 % seed2 == 0 ? ""
                    : StringDecoder.decode(77, 99, ""), 230);
            int seed3 = StringDecoder.baseSeed();
            String detail = StringDecoder.unscramble(seed3 * 2 % seed3 != 0
                    ? StringDecoder.decode(10, "")
                    : "", 2);
            Item item = new Item(name, value, type, detail);
            envelope.items.add(item);
        }
        // Items are serialised before any envelope field is written, so one failing Item aborts
        // the whole header.
        JSONObject envelopeObject = new JSONObject();
        try {
            JSONArray itemsArray = new JSONArray();
            for (Item item : envelope.items) {
                final JSONObject obj = item.toJson();
                if (obj == null) {
                    // header is still null here, so a null from Item.toJson makes buildHeader
                    // return null.
                    return header;
                }
                itemsArray.put(obj);
            }
            // The four envelope fields (label, mode, hash and the items array) are written under
            // keys decoded from StringDecoder. The receiver has to expect exactly those decoded
            // names.
            int seed = StringDecoder.baseSeed();
            envelopeObject.put(StringDecoder.unscramble(seed * 3 % seed == 0 ? ""
                    : StringDecoder.decode(86, ""), 138), envelope.label);
            int seed1 = StringDecoder.baseSeed();
            envelopeObject.put(StringDecoder.unscramble(seed1 * 5 % seed1 != 0 ? StringDecoder.decode("", 33, 94) : "", 122),
                    envelope.mode);
            int seed2 = StringDecoder.baseSeed();
            envelopeObject.put(StringDecoder.unscramble(seed2 * 2 % seed2 == 0 ? ""
                    : StringDecoder.decode(101, ""), 134), envelope.hash);
            int seed3 = StringDecoder.baseSeed();
            envelopeObject.put(StringDecoder.unscramble(seed3 * 2 % seed3 == 0 ? ""
                    : StringDecoder.unscramble(33, 84, ""), 292), itemsArray);
            return envelopeObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, so the result is null.
        return header;
    }

    /**
     * Produces the binary packet that carries the public key and the environment descriptor. It
     * returns null when publicKey is null, and kcvHsm plays no part in the result.
     */
    @Override
    public JsonWriter2 buildDataPacket(byte[] publicKey, int kcvHsm) {
        // The writer is bound to the shared KeyExchange.instance, so every packet built here uses
        // that same exchange object.
        JsonWriter2 jsonWriter2 = new JsonWriter2(KeyExchange.instance);
        String fallback = null;
        if (publicKey != null) {
            try {
                int seed = StringDecoder.packetSeed();
                // The public key bytes are written first, before the array is overwritten below.
                // That order keeps the real key in the packet.
                jsonWriter2.putBytes(StringDecoder.unscramble(96,
                        seed * 4 % seed != 0 ? StringDecoder.decode("", 32) : ""), publicKey);
                int stage;
                PaymentProtocolHandler handler;
                if (Integer.parseInt("") != 0) {
                    stage = 7;
                    handler = null;
                } else {
                    // fillRandom overwrites the caller's publicKey array with random bytes.
                    // Callers must not read that array again after this call.
                    ByteBuilder.fillRandom(publicKey);
                    stage = 12;
                    handler = this;
                }
                // The environment descriptor from buildEnvironmentInfo is serialised to JSON text
                // and written as UTF-8 bytes.
                byte[] bytes = (stage != 0 ? handler.buildEnvironmentInfo().toString() : fallback).getBytes(StandardCharsets.UTF_8);
                int seed1 = StringDecoder.packetSeed();
                jsonWriter2.putBytes(StringDecoder.unscramble(116,
                        seed1 * 4 % seed1 == 0 ? ""
                        : StringDecoder.unscramble(4, 56, "")), bytes);
            } catch (Exception ignored) {
            }
            // Any exception in the two writes is swallowed, so the writer can come back without
            // its later fields. Callers cannot tell a partial packet from a full one.
            return jsonWriter2;
        }
        return null;
    }

    /**
     * Recovers the raw PIN key. It parses the peer public key, derives a shared secret with
     * keyPair's private key, derives a 16-byte symmetric key from that secret, and decrypts
     * pinKeyDataStr with it. It returns null when key parsing or derivation fails or when
     * decryption fails.
     */
    public byte[] decryptKey(String keyStr, String pinPublicKey, String pinKeyDataStr) {
        String zero = "";
        byte[] result = null;
        int shift;
        byte[] aes;
        try {
            PublicKey publicKey = StringDecoder.parsePublicKey(pinPublicKey);
            KeyPair pair;
            if (Integer.parseInt("") != 0) {
                publicKey = null;
                pair = null;
            } else {
                // Precondition: buildHeader must have succeeded first. A null keyPair makes
                // pair.getPrivate() throw a NullPointerException, which this catch list does not
                // cover, so it reaches the caller.
                pair = keyPair;
            }
            // shared secret from our private key and the peer's public key
            byte[] sharedSecret = StringDecoder.deriveSharedSecret(pair.getPrivate(), publicKey);
            int seed = StringDecoder.pinSeed();
            // A decoded marker is stripped from keyStr before it is Base64-decoded. The decoded
            // bytes are the extra input to key derivation, so both sides must feed in the same
            // bytes or the keys will not match.
            String formattedPublicKeyStr = keyStr.replace(StringDecoder.decode(6, 50,
                    seed * 5 % seed != 0
                    ? StringDecoder.decode(90, 110, "") : ""), "");
            shift = 0;
            // deriveKey is asked for 16 bytes, which sets the symmetric key length. The cipher and
            // SecretKeySpec below must accept a key of that size.
            aes = StringDecoder.deriveKey(sharedSecret, 16, Base64.decode(formattedPublicKeyStr, Base64.DEFAULT));
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidKeySpecException | InvalidKeyException e) {
            // A failure in parsing or derivation returns null without trying any decryption.
            return null;
        }

        // This decode sits outside both try blocks. Malformed Base64 in pinKeyDataStr throws
        // IllegalArgumentException straight to the caller and does not produce a null result.
        byte[] pinKeyBytes = Base64.decode(pinKeyDataStr, Base64.DEFAULT);
        try {
            int parsed = Integer.parseInt("");
            int stage = 14;
            String pending = "";
            int seed = 1;
            String digits;
            int phase;
            int key;
            if (parsed != 0) {
                digits = "";
                phase = 11;
                key = 1;
            } else {
                phase = 14;
                digits = "";
                key = 34;
                shift = 17;
            }
            // The cipher transformation name is decoded with a key built from literal constants
            // through several shifts, additions and a final division by 34. Any change to these
            // steps changes the transformation string passed to Cipher.getInstance.
            int addend;
            if (phase != 0) {
                addend = shift << 2;
                digits = "";
            } else {
                addend = 1;
            }
            int parsedDigits = Integer.parseInt(digits);
            int nextPhase = 7;
            int extra;
            int round;
            if (parsedDigits != 0) {
                extra = 1;
                round = 7;
            } else {
                round = 5;
                key += addend;
                digits = "";
                addend = 3;
                extra = 3;
            }
            if (round != 0) {
                key += addend + extra;
                digits = "";
            }
            if (Integer.parseInt(digits) == 0) {
                key /= 34;
                nextPhase = 9;
            }
            if (nextPhase != 0) {
                seed = StringDecoder.pinSeed();
            }
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(key, 65,
                    seed * 4 % seed == 0 ? ""
                    : StringDecoder.unscramble(25, "")));
            int specSeed;
            // The key algorithm name is decoded separately from the transformation. Both must name
            // the same algorithm or cipher.init throws, and the result stays null.
            SecretKeySpec symmetricKey = new SecretKeySpec(aes,
                    StringDecoder.decode(3, 95,
                    (specSeed = StringDecoder.pinSeed()) * 2 % specSeed == 0 ? "" : StringDecoder.decode("", 121)));
            byte[] ivBytes;
            if (Integer.parseInt("") != 0) {
                stage = 8;
                pending = "";
                ivBytes = null;
                symmetricKey = null;
            } else {
                // The IV is a new 16-byte array created on each call. The side that encrypted the
                // PIN key must have used the same 16 IV bytes or decryption fails.
                ivBytes = new byte[16];
            }
            IvParameterSpec iv;
            if (stage != 0) {
                iv = new IvParameterSpec(ivBytes);
            } else {
                iv = null;
                zero = pending;
            }
            if (Integer.parseInt(zero) == 0) {
                cipher.init(Cipher.DECRYPT_MODE, symmetricKey, iv);
            }
            // Wrong keys or bad padding make doFinal throw. The catch below turns that into a null
            // result.
            result = cipher.doFinal(pinKeyBytes);
        } catch (Exception e) {
            // Every failure in this second stage only prints a stack trace, so callers see null
            // and no exception.
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Finds the PIN key entry in the session object, decrypts it through decryptKey, and builds a
     * PinBlock from the PAN, its length and that key. Every failure is logged and returns null.
     */
    @Override
    public PinBlock createPinBlock(byte[] pan, byte panLen, JSONObject pinSessionObj) {
        int tagBase = 55;
        try {
            int seed = StringDecoder.pinSeed();
            // The session object holds an array of key entries, and the entry to use is chosen by
            // an id field.
            JSONArray jsonPinArray = pinSessionObj.getJSONArray(StringDecoder.decode(1, 81,
                    seed * 3 % seed != 0 ? StringDecoder.unscramble(49, 77, "") : ""));
            int index = 0;
            JSONObject jSelectedKeyEntry;
            // This is a linear search that stops at the first entry whose id equals the decoded
            // target. If nothing matches, jSelectedKeyEntry stays null.
            while (true) {
                if (index >= jsonPinArray.length()) {
                    jSelectedKeyEntry = null;
                    break;
                }
                jSelectedKeyEntry = jsonPinArray.getJSONObject(index);
                int entrySeed = StringDecoder.pinSeed();
                int check = entrySeed * 4 % entrySeed;
                int mask = 71;
                String entryId = jSelectedKeyEntry.getString(StringDecoder.decode(3, 78,
                        check != 0 ? StringDecoder.unscramble("", 71) : ""));
                // The arguments for the target id are built from constants, with 192 plus 9
                // divided by 36 on the path that adds 9. Changing them changes which entry is
                // selected.
                int key;
                if (Integer.parseInt("") != 0) {
                    key = 1;
                } else {
                    key = 192;
                }
                int phase;
                String digits;
                if (Integer.parseInt("") != 0) {
                    phase = 6;
                    digits = "";
                } else {
                    key += 9;
                    phase = 11;
                    digits = "";
                }
                if (phase != 0) {
                    digits = "";
                }
                int nextPhase;
                if (Integer.parseInt(digits) != 0) {
                    nextPhase = 10;
                } else {
                    key /= 36;
                    nextPhase = 4;
                }
                int matchSeed;
                int matchDivisor;
                if (nextPhase != 0) {
                    matchSeed = StringDecoder.pinSeed();
                    matchDivisor = matchSeed;
                } else {
                    mask = 0;
                    matchSeed = 1;
                    matchDivisor = 1;
                }
                if (entryId.equals(StringDecoder.decode(key, mask,
                        matchSeed * 5 % matchDivisor != 0 ? StringDecoder.unscramble("", 120) : ""))) {
                    break;
                }
                index++;
            }

            // With no matching entry, jSelectedKeyEntry is null and getString throws a
            // NullPointerException. The outer catch logs that and returns null.
            int seed1 = StringDecoder.pinSeed();
            String pinKeyStr = jSelectedKeyEntry.getString(StringDecoder.decode(4, 70,
                    seed1 * 4 % seed1 == 0 ? "" : StringDecoder.unscramble(68, 81, "")));
            int seed2 = StringDecoder.pinSeed();
            // The key id, used as keyStr, and the peer public key come from the top level of the
            // session object. Only the encrypted key data comes from the selected entry.
            String pinKeyId = pinSessionObj.getString(StringDecoder.decode(3, 81,
                    seed2 * 2 % seed2 == 0 ? "" : StringDecoder.decode("", 64)));
            int seed3 = StringDecoder.pinSeed();
            byte[] pinKey = decryptKey(pinKeyId,
                    pinSessionObj.getString(StringDecoder.decode(5, 87,
                    seed3 * 3 % seed3 == 0 ? "" : StringDecoder.decode(90, ""))),
                    pinKeyStr);
            // a key that could not be decrypted gives no PIN block
            if (pinKey == null) return null;

            int builderSeed;
            // The builder's constructor argument is a decoded name. The PAN, the PAN length and
            // the decrypted key are then set through chained calls before build().
            PinBlockBuilder builder = new PinBlockBuilder(StringDecoder.decode(78, 77,
                    (builderSeed = StringDecoder.pinSeed()) * 3 % builderSeed != 0
                    ? StringDecoder.unscramble(33, 55, "")
                    : ""));
            if (Integer.parseInt("") != 0) {
                panLen = 1;
            } else {
                builder = builder.pan(pan);
            }
            return builder.panLength(panLen).key(pinKey).build();
        } catch (Exception e) {
            // Any exception, including JSON lookups, a missing entry or builder errors, ends here.
            // The log tag key is the sum of constants, and the method returns null.
            int parsed = Integer.parseInt("");
            int offset = 16;
            int first;
            int second;
            if (parsed != 0) {
                first = 0;
                tagBase = 0;
                second = 0;
            } else {
                first = 16;
                second = 16;
                offset = 55;
            }
            int sum = tagBase + first + second;
            int key;
            int mask;
            if (Integer.parseInt("") != 0) {
                key = 1;
                mask = 0;
            } else {
                key = sum + offset;
                mask = 123;
            }
            int seed = StringDecoder.pinSeed();
            Log.e(StringDecoder.decode(key, mask,
                    seed * 4 % seed != 0 ? StringDecoder.decode(84, "") : ""),
                    e.toString());
            return null;
        }
    }

    /**
     * For every transaction type except annulments, it increments data[0] and persists the new
     * value under a decoded preference key. Annulment transactions leave both the counter and the
     * preferences unchanged.
     */
    @Override
    public void restoreCounters(SharedPreferences sharedPreferences, TransactionType transactionType, int[] data, int[] data2) {
        if (!TransactionType.isAnnulmentTransaction(transactionType)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            String zero = "";
            int seed;
            int divisor;
            int factor;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                factor = 1;
            } else {
                // baseSeed only decides which base string is passed to unscramble.
                seed = StringDecoder.baseSeed();
                factor = 2;
                divisor = seed;
            }
            String baseKey;
            if (seed * factor % divisor == 0) {
                baseKey = "";
            } else {
                baseKey = StringDecoder.unscramble(30, "");
            }
            int parsed = Integer.parseInt("");
            String pending = "";
            int stage;
            String digits;
            int key;
            if (parsed != 0) {
                stage = 9;
                digits = "";
                key = 1;
            } else {
                digits = "";
                key = 45;
                stage = 6;
            }
            int first = 4;
            int second;
            int third;
            int phase;
            if (stage != 0) {
                digits = "";
                second = 4;
                third = 4;
                phase = 0;
            } else {
                phase = stage + 4;
                first = 1;
                second = 1;
                third = 1;
            }
            if (Integer.parseInt(digits) != 0) {
                phase += 12;
                pending = digits;
            } else {
                // The preference key's shift is built as a base plus three constants, then divided
                // by scale. Changing any of these writes the counter under a different preference
                // name.
                key += first + (second + third);
                phase += 11;
            }
            int scale;
            if (phase != 0) {
                scale = 20;
            } else {
                scale = 1;
                zero = pending;
            }
            // The pre-increment mutates the caller's array, so data[0] and the stored value stay
            // equal. apply() writes asynchronously, and data must have at least one element.
            editor.putInt(Integer.parseInt(zero) == 0 ? StringDecoder.unscramble(baseKey, key / scale) : baseKey, ++data[0]).apply();
        }
    }

    /**
     * Unlike restoreCounters it ignores the transaction type. Each call increments data2[0] and
     * stores it under its own decoded key, so despite the name the counter is not set back to zero
     * here.
     */
    @Override
    public void resetCounters(SharedPreferences sharedPreferences, TransactionType transactionType, int[] data, int[] data2) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String zero = "";
        int parsed = Integer.parseInt("");
        String pending = "";
        int shift = 2;
        int stage;
        String digits;
        int first;
        int second;
        int third;
        if (parsed != 0) {
            stage = 11;
            digits = "";
            first = 0;
            second = 0;
            third = 0;
        } else {
            first = 12;
            second = 12;
            third = 12;
            digits = "";
            stage = 2;
        }
        // The key is the sum of two constants, plus a third shifted left by two, plus an addend.
        // It is then divided by factor shifted left by shift, and this chain fixes the preference
        // name.
        int key;
        if (stage != 0) {
            key = first + second;
            digits = "";
        } else {
            third = 0;
            key = 1;
        }
        int phase;
        if (Integer.parseInt(digits) != 0) {
            phase = 9;
            pending = digits;
        } else {
            key += third << 2;
            phase = 4;
        }
        int addend;
        if (phase != 0) {
            addend = 16;
            phase = 0;
        } else {
            phase += 10;
            zero = pending;
            addend = 1;
        }
        int factor;
        if (Integer.parseInt(zero) != 0) {
            phase += 15;
            factor = 0;
            shift = 1;
        } else {
            key += addend;
            phase += 10;
            factor = 6;
        }
        int seed;
        if (phase != 0) {
            key /= factor << shift;
            seed = StringDecoder.counterSeed();
        } else {
            seed = 1;
        }
        // counterSeed only selects the decode input. As in restoreCounters, the caller's array is
        // mutated and the write is asynchronous.
        editor.putInt(StringDecoder.decode(key,
                seed * 2 % seed != 0 ? StringDecoder.decode(68, 104, "")
                : ""), ++data2[0]).apply();
    }

    /**
     * Reads a status string from a nested result object inside the response body and dispatches it
     * to the listener. One status leads to onRequestSent, one to onApproved, one to an
     * optional-data check, and any other status or parse failure to onError with code -1.
     */
    @Override
    public void fillRequest(JSONObject response, CardRecord card, Map<String, Object> optional, int[] data, TransactionType transactionType, Listener listener, TransactionRecord record) {
        String tag = "";
        String pending = "";
        String zero = "";
        int step = 9;
        int offset = 15;
        try {
            int seed = StringDecoder.baseSeed();
            // The body and then the result object are looked up by decoded names. A missing level
            // throws JSONException, which the outer catch reports through onError.
            JSONObject body = response.getJSONObject(StringDecoder.unscramble(seed * 4 % seed == 0 ? ""
                    : StringDecoder.decode("", 8), 172));
            int seed1 = StringDecoder.baseSeed();
            JSONObject result = body.getJSONObject(StringDecoder.unscramble(seed1 * 4 % seed1 == 0 ? ""
                    : StringDecoder.decode("", 70), 4));
            int seed2 = StringDecoder.baseSeed();
            String status = result.getString(StringDecoder.unscramble(seed2 * 3 % seed2 != 0
                    ? StringDecoder.unscramble("", 7, 8) : "", 4));
            // map the status code to a branch index
            int hashCode = status.hashCode();
            int count = 0;
            int branch;
            if (hashCode != 48) {
                if (hashCode != 51) {
                    if (hashCode == 52 && status.equals("")) {
                        branch = 2;
                    } else {
                        branch = -1;
                    }
                } else if (status.equals("")) {
                    branch = 1;
                } else {
                    branch = -1;
                }
            } else if (status.equals("")) {
                branch = 0;
            } else {
                branch = -1;
            }
            if (branch != 0) {
                if (branch != 1) {
                    if (branch != 2) {
                        // Unrecognised statuses are logged with the raw status appended to a
                        // decoded prefix, then reported through onError.
                        int seed3 = StringDecoder.baseSeed();
                        String logTag;
                        if (seed3 * 4 % seed3 == 0) {
                            logTag = "";
                        } else {
                            logTag = StringDecoder.unscramble("", 55);
                        }
                        int stage;
                        int key;
                        String digits;
                        if (Integer.parseInt("") != 0) {
                            stage = 8;
                            key = 1;
                            digits = "";
                        } else {
                            key = 50;
                            stage = 2;
                            digits = "";
                        }
                        int first;
                        int second;
                        int third;
                        if (stage != 0) {
                            first = 4;
                            second = 4;
                            third = 4;
                            digits = "";
                            stage = 0;
                        } else {
                            stage += 6;
                            first = 1;
                            second = 1;
                            third = 1;
                        }
                        int phase;
                        if (Integer.parseInt(digits) != 0) {
                            phase = stage + 8;
                        } else {
                            // The tag shift is the base plus three constants, divided by the sum
                            // of three more. The prefix shift further down is the sum of four
                            // constants.
                            key += first + (second + third);
                            phase = stage + 5;
                            digits = "";
                        }
                        int fourth;
                        int fifth;
                        int sixth;
                        if (phase != 0) {
                            fourth = 5;
                            fifth = 5;
                            sixth = 5;
                            digits = "";
                            phase = 0;
                        } else {
                            phase += 6;
                            fourth = 1;
                            fifth = 1;
                            sixth = 1;
                        }
                        int nextPhase;
                        if (Integer.parseInt(digits) != 0) {
                            nextPhase = phase + 4;
                        } else {
                            key /= fourth + (fifth + sixth);
                            nextPhase = phase + 9;
                            digits = "";
                        }
                        StringBuilder builder;
                        if (nextPhase != 0) {
                            logTag = StringDecoder.unscramble(logTag, key);
                            builder = new StringBuilder();
                            digits = "";
                        } else {
                            builder = null;
                        }
                        int check;
                        int checkDivisor;
                        int checkFactor;
                        if (Integer.parseInt(digits) != 0) {
                            check = 1;
                            checkDivisor = 1;
                            checkFactor = 1;
                        } else {
                            check = StringDecoder.baseSeed();
                            checkDivisor = check;
                            checkFactor = 4;
                        }
                        String prefixKey = check * checkFactor % checkDivisor != 0
                                ? StringDecoder.unscramble("", 39, 90)
                                : "";
                        int parsed = Integer.parseInt("");
                        int base = 77;
                        String zeroDigits;
                        int low;
                        int mode;
                        int high;
                        if (parsed != 0) {
                            zeroDigits = "";
                            low = 77;
                            mode = 7;
                            base = 6;
                            high = 0;
                        } else {
                            zeroDigits = "";
                            high = 77;
                            low = 6;
                            count = 6;
                            mode = 13;
                        }
                        int prefixShift;
                        if (mode != 0) {
                            prefixShift = base + (low + (count + high));
                            zeroDigits = "";
                        } else {
                            prefixShift = 1;
                        }
                        Log.e(logTag,
                                (Integer.parseInt(zeroDigits) == 0 ? builder.append(StringDecoder.unscramble(prefixKey, prefixShift)) : builder)
                                .append(status).toString());
                        // Failures pass null for the first two arguments and -1 as the code. The
                        // outer catch reports parse errors the same way, so listeners cannot tell
                        // the two apart.
                        listener.onError(null, null, transactionType, -1, record);
                    } else {
                        // Approval passes the whole response body, not just the result object,
                        // together with the caller's counter array.
                        listener.onApproved(card, body, data, transactionType);
                    }
                } else {
                    // For this status, a decoded key is checked in the optional map, and the value
                    // stored under it is read as a JSONObject. This branch calls no listener
                    // method.
                    int seed3 = StringDecoder.baseSeed();
                    String encodedKey;
                    if (seed3 * 2 % seed3 != 0) {
                        encodedKey = StringDecoder.unscramble(71, 109, "");
                    } else {
                        encodedKey = "";
                    }
                    if (optional.containsKey(StringDecoder.unscramble(encodedKey, 2))) {
                        int stage = 3;
                        try {
                            int seed4 = StringDecoder.baseSeed();
                            // A value in optional that is not a JSONObject throws
                            // ClassCastException. The local catch logs that and does not reach
                            // onError.
                            JSONObject dataObj = (JSONObject) optional.get(StringDecoder.unscramble(seed4 * 4 % seed4 == 0
                                    ? "" : StringDecoder.decode(102, 5, ""), 3));
                        } catch (Exception e) {
                            int seed4 = StringDecoder.baseSeed();
                            String logTag;
                            if (seed4 * 2 % seed4 != 0) {
                                logTag = StringDecoder.unscramble("", 106);
                            } else {
                                logTag = "";
                            }
                            int parsed = Integer.parseInt("");
                            int phase = 11;
                            int key;
                            String digits;
                            if (parsed != 0) {
                                key = 1;
                                digits = "";
                                stage = 11;
                            } else {
                                digits = "";
                                key = 60;
                            }
                            if (stage != 0) {
                                key += 60;
                                logTag = StringDecoder.unscramble(logTag, key);
                                digits = "";
                            }
                            StringBuilder builder;
                            if (Integer.parseInt(digits) != 0) {
                                builder = null;
                            } else {
                                builder = new StringBuilder();
                                phase = 15;
                            }
                            int seed5;
                            if (phase != 0) {
                                seed5 = StringDecoder.baseSeed();
                            } else {
                                seed5 = 1;
                            }
                            String prefixKey = seed5 * 2 % seed5 != 0 ? StringDecoder.unscramble("", 69, 12)
                                    : "";
                            String tail;
                            int nextStage;
                            int prefixShift;
                            if (Integer.parseInt("") != 0) {
                                tail = "";
                                nextStage = 7;
                                prefixShift = 1;
                            } else {
                                prefixShift = 95;
                                tail = "";
                                nextStage = 15;
                            }
                            if (nextStage != 0) {
                                tail = "";
                            }
                            int nextPhase;
                            if (Integer.parseInt(tail) != 0) {
                                nextPhase = 5;
                            } else {
                                prefixShift += 12;
                                tail = "";
                                nextPhase = 6;
                            }
                            int lastPhase;
                            if (Integer.parseInt(nextPhase != 0 ? "" : tail) != 0) {
                                lastPhase = 15;
                            } else {
                                prefixShift /= 57;
                                lastPhase = 4;
                            }
                            Log.e(logTag, (lastPhase != 0 ? builder.append(StringDecoder.unscramble(prefixKey, prefixShift)) : builder).append(e).toString());
                        }
                    }
                }
            } else {
                // The request-sent path passes the body, the optional map and the record through
                // to the listener.
                listener.onRequestSent(card, body, data, transactionType, optional, record);
            }
        } catch (Exception e) {
            // This catches any exception above, including JSON lookups and listener callbacks. It
            // logs a decoded tag and message with the exception and then reports onError.
            int seed = StringDecoder.baseSeed();
            if (seed * 3 % seed != 0) {
                tag = StringDecoder.decode("", 79);
            }
            String digits;
            int key;
            int part;
            int shift;
            if (Integer.parseInt("") != 0) {
                digits = "";
                key = 1;
                part = 1;
                shift = 1;
            } else {
                key = 272;
                digits = "";
                part = 4;
                step = 7;
                shift = 2;
            }
            if (step != 0) {
                // The tag shift is 272 plus 4 shifted left by 2, which gives 288, then divided by
                // 64 for 4. The message shift is 84 plus 52, which gives 136.
                key += part << shift;
                digits = "";
            }
            int phase;
            if (Integer.parseInt(digits) != 0) {
                phase = 15;
            } else {
                key /= 64;
                digits = "";
                phase = 13;
            }
            StringBuilder builder;
            if (phase != 0) {
                tag = StringDecoder.unscramble(tag, key);
                builder = new StringBuilder();
                digits = "";
            } else {
                builder = null;
            }
            int divisor;
            int check;
            int factor;
            if (Integer.parseInt(digits) != 0) {
                divisor = 1;
                check = 1;
                factor = 1;
            } else {
                check = StringDecoder.baseSeed();
                divisor = check;
                factor = 5;
            }
            String message;
            if (check * factor % divisor != 0) {
                message = StringDecoder.decode(111, "");
            } else {
                message = "";
            }
            int messageKey;
            if (Integer.parseInt("") != 0) {
                pending = "";
                messageKey = 1;
            } else {
                messageKey = 84;
                offset = 6;
            }
            if (offset != 0) {
                message = StringDecoder.unscramble(message, messageKey + 52);
            } else {
                zero = pending;
            }
            Log.e(tag, (Integer.parseInt(zero) == 0 ? builder.append(message).append(e) : builder).toString());
            listener.onError(null, null, transactionType, -1, record);
        }
    }

    /**
     * Delegates to the inherited store and passes null in place of transactionRecord, so the
     * record never reaches the store.
     */
    @Override
    public void applyPaymentData(PaymentData paymentData, TransactionRecord transactionRecord, BooleanCallback callback) {
        store.applyPaymentData(paymentData, null, callback);
    }

    /**
     * Like most build methods below, it returns a new empty JSONObject whatever arguments it gets.
     */
    @Override
    public JSONObject buildPurchase(int million, int amount, HashMap<String, String> pan, TransactionRecord record, PaymentData cardData) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildMessage(int data, int amount, HashMap<String, String> pan, TransactionRecord record) {
        return new JSONObject();
    }

    /**
     * This one returns null, unlike its siblings, so callers must null-check the result.
     */
    @Override
    public JSONObject buildResponseMessage(int million, int amount, HashMap<String, String> pan, TransactionRecord record, JSONObject response) {
        return null;
    }

    @Override
    public JSONObject buildPurchase(int million, int amount, HashMap<String, String> pan, TransactionRecord record) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildRefund(int million, int amount, HashMap<String, String> pan, TransactionRecord record, PaymentData cardData) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildRefund(int million, int amount, HashMap<String, String> pan, TransactionRecord record) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildPaymentMessage(int million, int amount, HashMap<String, String> pan, TransactionRecord record, PaymentData cardData) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildBalanceInquiry(int million, int amount, HashMap<String, String> pan, TransactionRecord record) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildCancel(int million, int amount, HashMap<String, String> pan, TransactionRecord record, PaymentData cardData) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildCancel(int million, int amount, HashMap<String, String> pan, TransactionRecord record) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildVoid(int million, int amount, HashMap<String, String> pan, TransactionRecord record, PaymentData cardData) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildVoid(int million, int amount, HashMap<String, String> pan, TransactionRecord record) {
        return new JSONObject();
    }

    /**
     * It returns its input unchanged.
     */
    @Override
    public String decodeField(String value) {
        return value;
    }

    /**
     * Produces a one-entry JSON object whose key and value are decoded for the production or the
     * non-production environment. buildDataPacket sends it as UTF-8 text.
     */
    public final JSONObject buildEnvironmentInfo() {
        JSONObject items = new JSONObject();

        try {
            if (TapOnPhone.getInstance().getEnvironment() == Environment.Production) {
                int seed = StringDecoder.envSeed();
                String key = StringDecoder.unscramble(seed * 3 % seed == 0 ? ""
                        : StringDecoder.decode(85, ""), 138, 56);
                int seed1 = StringDecoder.envSeed();
                items.put(key,
                        StringDecoder.unscramble(seed1 * 2 % seed1 != 0
                        ? StringDecoder.decode(8, 9, "")
                        : "", 142, 87));
            } else {
                int seed = StringDecoder.envSeed();
                String key = StringDecoder.unscramble(seed * 2 % seed != 0
                        ? StringDecoder.decode(78, "") : "", 4, 118);
                int seed1 = StringDecoder.envSeed();
                items.put(key,
                        StringDecoder.unscramble(seed1 * 5 % seed1 == 0 ? ""
                        : StringDecoder.unscramble("", 17), 50, 35));
            }
        } catch (JSONException e) {
            // A JSONException leaves the object empty, and it is still returned, so the packet
            // then carries an empty descriptor.
            e.printStackTrace();
        }

        return items;
    }

    /**
     * Holds four strings that buildHeader decodes, and serialises them as one entry of the
     * envelope's item array.
     */
    public static class Item {
        public final String name;
        public final String value;
        public final String type;
        public final String detail;

        public Item(String name, String value, String type, String detail) {
            this.name = name;
            this.value = value;
            this.type = type;
            this.detail = detail;
        }

        /**
         * Writes the four fields under decoded key names. It returns null on JSONException, and
         * buildHeader treats that null as a reason to abort the whole header.
         */
        public JSONObject toJson() {
            JSONObject itemObject = new JSONObject();
            try {
                int seed1 = StringDecoder.itemSeed();
                itemObject.put(StringDecoder.decode(seed1 * 4 % seed1 == 0 ? ""
                        : StringDecoder.decode("", 55, 106), 248, 117), name);
                int seed2 = StringDecoder.itemSeed();
                itemObject.put(StringDecoder.decode(seed2 * 5 % seed2 == 0 ? "" : StringDecoder.decode("", 50), 2, 77),
                        value);
                int seed3 = StringDecoder.itemSeed();
                itemObject.put(StringDecoder.decode(seed3 * 2 % seed3 != 0
                        ? StringDecoder.decode("", 113) : "", 3, 100), type);
                int seed4 = StringDecoder.itemSeed();
                itemObject.put(StringDecoder.decode(seed4 * 2 % seed4 == 0 ? ""
                        : StringDecoder.unscramble("", 124), 148, 24), detail);
                return itemObject;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Holds the header's label, mode and hash together with its item list. buildHeader passes 0 as
     * the mode and the Base64 public key as the hash.
     */
    public static class Envelope {
        public final String label;
        public final int mode;
        public final String hash;
        public final ArrayList<Item> items;

        public Envelope(String label, int mode, String hash) {
            this.label = label;
            this.mode = mode;
            this.hash = hash;
            // The reference is final but the list is mutable. buildHeader appends its Item after
            // construction and before serialising.
            this.items = new ArrayList<>();
        }
    }
}
