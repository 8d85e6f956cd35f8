package app.payment.json;

import app.payment.context.TransactionRecord;
import app.payment.response.PaymentProcessor;
import app.serial.ByteBuilder;
import app.serial.JsonWriter2;
import app.strings.StringDecoder;
import app.sync.KeyExchange;
import app.callbacks.BooleanCallback;

import android.util.Base64;
import android.util.Log;

import com.zaldefen.pinonglass.utils.PinBlock;
import com.zaldefen.pinonglass.utils.PinBlockBuilder;
import com.zaldefen.taponphone.Data.PaymentData;
import com.zaldefen.taponphone.Enums.Environment;
import com.zaldefen.taponphone.TapOnPhone;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PinEncryptionHandler extends PaymentProcessor {


    @Override
    public void applyPaymentData(PaymentData request, TransactionRecord transaction, BooleanCallback callback) {
        store.applyPaymentData(request, null, callback);
    }

    public final JSONObject buildEnvironmentJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (TapOnPhone.getInstance().getEnvironment() == Environment.Production) {
                int guard = StringDecoder.factor();
                String key = StringDecoder.decode((guard * 4 % guard == 0 ? "" : StringDecoder.unscramble("", 120)), 4);
                guard = StringDecoder.factor();
                jsonObject.put(key,
                        StringDecoder.decode((guard * 5 % guard == 0 ? "" : StringDecoder.decipher(79, "")), 2));
            } else {
                int guard = StringDecoder.factor();
                String key = StringDecoder.decode((guard * 4 % guard == 0 ? "" : StringDecoder.deobfuscate(23, "")), 5);
                guard = StringDecoder.factor();
                jsonObject.put(key,
                        StringDecoder.decode((guard * 2 % guard == 0 ? "" : StringDecoder.restore(109, 92, "")), 158));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public JsonWriter2 buildDataPacket(byte[] creationContext, int serialNumber) {
        JsonWriter2 packet = new JsonWriter2(KeyExchange.instance);
        String fallback = null;
        if (creationContext == null) return null;
        try {
            int guard = StringDecoder.modulus();
            String keyPrefix = guard * 4 % guard == 0 ? "" : StringDecoder.resolve(17, 8, "");
            int mode = 3;
            packet.putBytes(StringDecoder.unmask(keyPrefix, 3, 66), creationContext);
            PinEncryptionHandler handler;
            if (Integer.parseInt("") != 0) {
                mode = 10;
                handler = null;
            } else {
                ByteBuilder.fillRandom(creationContext);
                handler = this;
            }
            byte[] environmentBytes = (mode != 0 ? handler.buildEnvironmentJson().toString() : fallback).getBytes(StandardCharsets.UTF_8);
            guard = StringDecoder.modulus();
            packet.putBytes(StringDecoder.unmask((guard * 3 % guard == 0 ? "" : StringDecoder.decode("", 54)), 170, 70), environmentBytes);
        } catch (Exception ignored) {
        }
        return packet;
    }

    @Override
    public PinBlock createPinBlock(byte[] context, byte argType, JSONObject json) {
        String digits = "";
        String fallbackDigits = "";
        int extra = 0;
        try {
            int guard = StringDecoder.seed();
            JSONArray array = json.getJSONArray(StringDecoder.resolve(53, 116, (guard * 4 % guard == 0 ? "" : StringDecoder.resolve(73, 12, ""))));
            int index = 0;
            JSONObject entry;
            while (true) {
                if (index >= array.length()) {
                    entry = null;
                    break;
                }
                entry = array.getJSONObject(index);
                guard = StringDecoder.seed();
                String namePrefix = guard * 3 % guard == 0 ? "" : StringDecoder.unmask("", 106, 38);
                int divideFlag = 14;
                int multiplier = 2;
                String name = entry.getString(StringDecoder.resolve(14, 2, namePrefix));
                int parsed = Integer.parseInt("");
                int shift = 20;
                String text;
                int first;
                int left;
                int right;
                int productFlag;
                if (parsed != 0) {
                    text = "";
                    first = 0;
                    left = 0;
                    right = 0;
                    productFlag = 14;
                } else {
                    text = "";
                    productFlag = 12;
                    left = 20;
                    right = 20;
                    first = 21;
                }
                int second;
                if (productFlag != 0) {
                    second = left * right;
                    text = "";
                } else {
                    second = 1;
                }
                if (Integer.parseInt(text) != 0) {
                    divideFlag = 8;
                    shift = 0;
                } else {
                    second += 16;
                    text = "";
                }
                if (divideFlag != 0) {
                    second /= shift << 2;
                    text = "";
                }
                if (Integer.parseInt(text) != 0) {
                    multiplier = 1;
                    guard = 1;
                } else {
                    guard = StringDecoder.seed();
                }
                if (name.equals(StringDecoder.resolve(first, second, (guard * multiplier % guard == 0 ? "" : StringDecoder.unmask("", 32, 6))))) {
                    break;
                }
                index++;
            }

            guard = StringDecoder.seed();
            String payload = entry.getString(StringDecoder.resolve(41, 118, (guard * 4 % guard == 0 ? "" : StringDecoder.restore(125, 71, ""))));
            guard = StringDecoder.seed();
            String keyMaterial = json.getString(StringDecoder.resolve(109, 248, (guard * 4 % guard == 0 ? "" : StringDecoder.decipher(60, ""))));
            guard = StringDecoder.seed();
            String publicKeyText = json.getString(StringDecoder.resolve(43, 4, (guard * 5 % guard == 0 ? "" : StringDecoder.restore(41, 22, ""))));

            byte[] decryptionKey = this.decryptSessionKey(keyMaterial, publicKeyText, payload);
            // a key that could not be decrypted gives no PIN block
            if (decryptionKey == null) return null;

            guard = StringDecoder.seed();
            PinBlockBuilder builder = new PinBlockBuilder(StringDecoder.resolve(105, 4, (guard * 2 % guard == 0 ? "" : StringDecoder.unmask("", 110, 69))));
            if (Integer.parseInt("") != 0) {
                argType = 1;
            } else {
                builder = builder.pan(context);
            }
            return builder
                    .panLength(argType)
                    .key(decryptionKey)
                    .build();
        } catch (Exception e) {
            int stage;
            int start;
            int tail;
            int increment;
            if (Integer.parseInt("") != 0) {
                stage = 11;
                digits = "";
                start = 0;
                tail = 0;
                increment = 0;
            } else {
                start = 115;
                tail = 115;
                increment = 33;
                stage = 12;
            }
            int sum;
            if (stage != 0) {
                sum = start + 33;
                extra = increment;
            } else {
                fallbackDigits = digits;
                sum = 1;
            }
            int logFlag;
            int tagShift;
            if (Integer.parseInt(fallbackDigits) != 0) {
                logFlag = 9;
                tagShift = 1;
            } else {
                tagShift = sum + extra + tail;
                logFlag = 13;
            }
            int logGuard;
            if (logFlag != 0) {
                logGuard = StringDecoder.seed();
            } else {
                logGuard = 1;
            }
            Log.e(StringDecoder.resolve(21, tagShift, (logGuard * 3 % logGuard == 0 ? "" : StringDecoder.reveal("", 1, 28))), e.toString());
        }
        return null;
    }

    public KeyPair keyPair = null;

    // Derives the session key from the shared secret, then decrypts the payload with it.
    public byte[] decryptSessionKey(String keyMaterial, String publicKeyText, String cipherText) {
        String digits = "";
        byte[] result = null;
        byte[] decryptionKey;
        PublicKey publicKey;

        try {
            publicKey = StringDecoder.parsePublicKey(publicKeyText);
            KeyPair pair;
            if (Integer.parseInt("") != 0) {
                publicKey = null;
                pair = null;
            } else {
                pair = keyPair;
            }

            byte[] secret = StringDecoder.deriveSharedSecret(pair.getPrivate(), publicKey);
            int guard = StringDecoder.step();
            byte[] encodedKey = Base64.decode(keyMaterial.replace(StringDecoder.restore(6, 10, (guard * 4 % guard == 0 ? "" : StringDecoder.decode("", 46))), ""), Base64.DEFAULT);
            decryptionKey = StringDecoder.deriveKey(secret, 16, encodedKey);

        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidKeySpecException |
                 InvalidKeyException ignored) {
            return null;
        }

        byte[] encrypted = Base64.decode(cipherText, Base64.DEFAULT);

        try {
            int guard = StringDecoder.factor();
            String algorithmPrefix = guard * 2 % guard == 0 ? "" : StringDecoder.restore(80, 119, "");
            int parsed = Integer.parseInt("");
            String ivDigits = "";
            int shiftBase = 4;
            int total = 1;
            int stage;
            String text;
            int step;
            int sum;
            if (parsed != 0) {
                stage = 11;
                text = "";
                step = 1;
                sum = 1;
            } else {
                step = 34;
                sum = 34;
                text = "";
                stage = 4;
            }
            int scale = 7;
            if (stage != 0) {
                sum = sum + step + step;
                text = "";
                stage = 0;
            } else {
                stage += 7;
            }
            int exponent;
            if (Integer.parseInt(text) != 0) {
                stage += 6;
                exponent = 1;
                shiftBase = 1;
            } else {
                total = sum + 17;
                stage += 3;
                exponent = 2;
                text = "";
            }
            if (stage != 0) {
                total += shiftBase << exponent;
                text = "";
            } else {
                scale = 0;
            }
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(algorithmPrefix, Integer.parseInt(text) == 0 ? total / (scale << 2) : total));
            int specFlag = 5;
            guard = StringDecoder.factor();
            SecretKeySpec secretKeySpec = new SecretKeySpec(decryptionKey, StringDecoder.decode((guard * 2 % guard == 0 ? "" : StringDecoder.deobfuscate(9, "")), 5));
            byte[] iv;
            if (Integer.parseInt("") != 0) {
                specFlag = 12;
                ivDigits = "";
                iv = null;
                secretKeySpec = null;
            } else {
                iv = new byte[16];
            }
            IvParameterSpec ivSpec;
            if (specFlag != 0) {
                ivSpec = new IvParameterSpec(iv);
            } else {
                ivSpec = null;
                digits = ivDigits;
            }
            if (Integer.parseInt(digits) == 0) {
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);
            }
            result = cipher.doFinal(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    // Generates a fresh key pair and wraps its public key in the request payload.
    @Override
    public JSONObject buildHeader() {
        PaymentPayload payload = null;
        KeyPair pair;
        try {
            pair = StringDecoder.generateKeyPair();
        } catch (NoSuchAlgorithmException | NoSuchProviderException |
                 InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            pair = null;
        }
        keyPair = pair;

        if (pair == null) return null;

        String digits = "";
        int parsed = Integer.parseInt("");
        int divideFlag = 9;
        byte[] encoded;
        int encodeFlag;
        if (parsed != 0) {
            encoded = null;
            encodeFlag = 5;
        } else {
            encoded = pair.getPublic().getEncoded();
            encodeFlag = 9;
        }
        if (encodeFlag != 0) {
            String publicKeyText = Base64.encodeToString(encoded, Base64.DEFAULT);
            Environment environment = TapOnPhone.getInstance().getEnvironment();
            Environment production = Environment.Production;
            int modifier = 1;
            String name;
            if (environment == production) {
                int stage;
                String text;
                int value;
                if (Integer.parseInt("") != 0) {
                    stage = 10;
                    text = "";
                    value = 1;
                } else {
                    text = "";
                    value = 80;
                    stage = 9;
                }
                int guard;
                if (Integer.parseInt(stage == 0 ? text : digits) != 0) {
                    guard = 16;
                } else {
                    value += 16;
                    divideFlag = 8;
                    guard = 5;
                    modifier = 2;
                }
                if (divideFlag != 0) {
                    value /= guard << modifier;
                    guard = StringDecoder.divisor();
                }
                name = StringDecoder.deobfuscate(value, (guard * 3 % guard == 0 ? "" : StringDecoder.deobfuscate(31, "")));
            } else {
                int stage;
                int low;
                int high;
                if (Integer.parseInt("") != 0) {
                    stage = 14;
                    low = 0;
                    high = 1;
                } else {
                    low = 21;
                    stage = 11;
                    high = 45;
                }
                int value;
                if (stage != 0) {
                    modifier = StringDecoder.divisor();
                    value = high + low + 24;
                } else {
                    value = 1;
                }
                name = StringDecoder.deobfuscate(value, (modifier * 3 % modifier == 0 ? "" : StringDecoder.reveal("", 103, 27)));
            }
            payload = new PaymentPayload(name, 0, publicKeyText);
        }

        if (TapOnPhone.getInstance().getEnvironment() == Environment.Production) {
            int guard = StringDecoder.base();
            String tag = StringDecoder.reveal((guard * 2 % guard == 0 ? "" : StringDecoder.reveal("", 18, 22)), 5, 109);
            guard = StringDecoder.base();
            String label = StringDecoder.reveal((guard * 5 % guard == 0 ? "" : StringDecoder.decode("", 96)), 172, 126);
            guard = StringDecoder.base();
            String dataType = StringDecoder.reveal((guard * 4 % guard == 0 ? "" : StringDecoder.resolve(97, 33, "")), 280, 47);
            guard = StringDecoder.base();
            String data = StringDecoder.reveal((guard * 3 % guard == 0 ? "" : StringDecoder.deobfuscate(81, "")), 3, 55);
            PaymentItem item = new PaymentItem(tag, label, dataType, data);
            payload.transactions.add(item);
        } else {
            int guard = StringDecoder.base();
            String tag = StringDecoder.reveal((guard * 2 % guard == 0 ? "" : StringDecoder.decipher(125, "")), 2, 118);
            guard = StringDecoder.base();
            String label = StringDecoder.reveal((guard * 3 % guard == 0 ? "" : StringDecoder.restore(83, 124, "")), 192, 18);
            guard = StringDecoder.base();
            String dataType = StringDecoder.reveal((guard * 3 % guard != 0 ? StringDecoder.restore(121, 18, "") : ""), 316, 104);
            guard = StringDecoder.base();
            String data = StringDecoder.reveal((guard * 2 % guard != 0 ? StringDecoder.decode("", 24) : ""), 148, 31);
            PaymentItem item = new PaymentItem(tag, label, dataType, data);
            payload.transactions.add(item);
        }

        return payload.toJson();
    }
}
