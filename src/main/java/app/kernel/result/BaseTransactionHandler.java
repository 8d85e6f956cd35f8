/*
 * Builds the JSON requests, security blocks and binary packets for a tap-on-phone payment flow,
 * and recovers the session key used to build PIN blocks. buildRequestJson supplies the common base
 * that every purchase, cancel, void, refund, message and balance builder starts from, and some
 * builders add fields taken from the ext map. buildHeader creates a fresh key pair and publishes
 * its public half. decryptSessionKey later combines that pair's private half with a server public
 * key, so buildHeader must succeed before createPinBlock can return a block. buildPacket and
 * buildDataPacket wrap card and device data in JsonWriter2 objects bound to KeyExchange.instance.
 */
package app.kernel.result;

import app.payment.context.TransactionRecord;
import app.flow.model.CardRecord;
import app.payment.response.PaymentProcessor;
import app.serial.JsonWriter2;
import app.strings.StringDecoder;
import app.sync.DccPaymentHandler;
import app.sync.KeyExchange;
import app.sync.SecureRandomProvider;
import app.callbacks.BooleanCallback;
import app.payment.json.PaymentItem;
import app.payment.json.PaymentPayload;
import app.payment.merchant.PaymentResult;
import app.serial.ByteBuilder;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.mastercard.terminalsdk.utility.ByteUtility;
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
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseTransactionHandler extends PaymentProcessor {
    /**
     * Holds the pair from the most recent buildHeader call, and each call replaces it. Its value
     * is null until then, or after a failed generation, and decryptSessionKey dereferences it
     * without a check.
     */
    public KeyPair keyPair;

    public BaseTransactionHandler() {
        // The decoded values are discarded; only the decoder calls run here.
        StringDecoder.decode(3, 81, "");
        StringDecoder.decode(248, 76, "");
        StringDecoder.decode(62, 10, "");
        StringDecoder.decode(152, 35, "");
        StringDecoder.decode(5, 47, "");
        StringDecoder.decode(2, 2, "");
        keyPair = null;
    }

    /**
     * Base request shared by the builders below. Fixed entries, the Android secure setting, the
     * AID type from TapOnPhone and the current time are written first. The time is
     * Instant.toString, so it is ISO-8601 in UTC, e.g. 2024-01-01T10:00:00Z style. JSONObject.put
     * replaces an existing key, so where two decoded keys are equal only the later value survives.
     * A JSONException stops filling and returns the object as built so far, never null.
     */
    public JSONObject buildRequestJson(HashMap<String, String> additionalFields) {
        JSONObject json = new JSONObject();

        try {
            Context context = TapOnPhone.getInstance().context;
            ContentResolver resolver = context.getContentResolver();
            // Reads a value from Settings.Secure through the app context held by the TapOnPhone
            // singleton, so that singleton must already have a context.
            String secureSetting = Settings.Secure.getString(resolver, StringDecoder.decode(2, ""));
            json.put(StringDecoder.decode(96, ""), StringDecoder.decode(5, ""));
            json.put(StringDecoder.decode(3, ""), false);
            json.put(StringDecoder.decode(276, ""), false);
            json.put(StringDecoder.decode(200, ""), TapOnPhone.getInstance().getAidType());
            json.put(StringDecoder.decode(6, ""), Instant.now().toString());
            json.put(StringDecoder.decode(3, ""), true);
            json.put(StringDecoder.decode(3, ""), secureSetting);
            json.put(StringDecoder.decode(142, ""), StringDecoder.decode(82, ""));
            json.put(StringDecoder.decode(3, ""), StringDecoder.decode(180, ""));
            json.put(StringDecoder.decode(294, ""), StringDecoder.decode(5, ""));

            // With a null map only the fixed entries above are sent. Otherwise up to three values
            // are copied across when their keys are present, and exactly one of the two closing
            // entries is added depending on the last containsKey test.
            if (additionalFields != null) {
                if (additionalFields.containsKey(StringDecoder.decode(86, "")))
                    json.put(StringDecoder.decode(278, ""), additionalFields.get(StringDecoder.decode(158, "")));

                if (additionalFields.containsKey(StringDecoder.decode(220, "")))
                    json.put(StringDecoder.decode(172, ""), additionalFields.get(StringDecoder.decode(3, "")));

                if (additionalFields.containsKey(StringDecoder.decode(58, "")))
                    json.put(StringDecoder.decode(3, ""), additionalFields.get(StringDecoder.decode(5, "")));

                if (additionalFields.containsKey(StringDecoder.decode(3, "")))
                    json.put(StringDecoder.decode(5, ""), StringDecoder.decode(6, ""));
                else
                    json.put(StringDecoder.decode(344, ""), StringDecoder.decode(3, ""));
            }
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        
        return json;
    }

    /**
     * Holds a single entry whose key and value are chosen by whether TapOnPhone reports the
     * Production environment. Every other environment takes the second branch.
     */
    public final JSONObject buildEnvironmentJson() {
        JSONObject environmentJson = new JSONObject();
        try {
            if (TapOnPhone.getInstance().getEnvironment() == Environment.Production)
                environmentJson.put(StringDecoder.decodeWith(84, 5, ""), StringDecoder.decodeWith(88, 3, ""));
            else
                environmentJson.put(StringDecoder.decodeWith(108, 80, ""), StringDecoder.decodeWith(88, 4, ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return environmentJson;
    }

    /**
     * Spins on isReady with no sleep or timeout, so the calling thread blocks until
     * SecureRandomProvider is ready. This must not run on a thread that the readiness depends on.
     */
    public final JSONObject buildSecurityJson(CardRecord card) {
        // Busy-waits until the random source is ready.
        while (!SecureRandomProvider.instance.isReady()) {
        }
        SecureRandom random = SecureRandomProvider.instance.random;

        // Eight random bytes give a 16-character hex nonce.
        byte[] values = new byte[8];
        random.nextBytes(values);

        String nonce = ByteUtility.byteArrayToHexString(values);

        JSONObject securityJson = new JSONObject();
        JSONObject securityData = new JSONObject();
        try {
            // The session key goes through hexToBytes, which applies its character substitutions
            // and format pattern, and is then turned back into hex text.
            securityData.put(StringDecoder.decode(232, ""), ByteUtility.byteArrayToHexString(hexToBytes(card.sessionKey)));
            securityData.put(StringDecoder.decode(6, ""), nonce);
            securityData.put(StringDecoder.decode(124, ""), StringDecoder.decode(320, ""));
            securityData.put(StringDecoder.decode(98, ""), StringDecoder.decode(188, ""));
            securityData.put(StringDecoder.decode(104, ""), StringDecoder.decode(76, ""));
            securityData.put(StringDecoder.decode(4, ""), StringDecoder.decode(140, ""));

            securityJson.put(StringDecoder.decode(5, ""), StringDecoder.decode(4, ""));
            securityJson.put(StringDecoder.decode(298, ""), securityData);

            String cardrawData = ByteUtility.byteArrayToHexString(card.rawData);
            // Keeps 12 hex characters and drops the final one. For a 20-character hex string this
            // is substring(7, 19). rawData must yield at least 13 hex characters, which means at
            // least 7 bytes. A shorter value throws an index exception, and the JSONException
            // catch does not handle it.
            String celanRawData = cardrawData.substring(cardrawData.length() - 13, cardrawData.length() - 1);
            securityJson.put(StringDecoder.decode(134, ""), celanRawData);

        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        
        return securityJson;
    }

    /**
     * Derives a shared secret from this handler's private key and the server public key. deriveKey
     * then produces 16 key bytes from that secret and the Base64-decoded encrypted key, and those
     * bytes drive a decryption with the named cipher. A failure in parsing or key derivation
     * returns null at once. A failure in the cipher step is printed and also gives null, so
     * callers only need to check for null.
     */
    public byte[] decryptSessionKey(String encryptedSessionKey, String publicKeyBase64, String iv) {
        byte[] decrypted = null;
        byte[] aesKey;
        try {
            PublicKey peerPublicKey = StringDecoder.parsePublicKey(publicKeyBase64);

            byte[] sharedSecret = StringDecoder.deriveSharedSecret(keyPair.getPrivate(), peerPublicKey);

            // Removes every occurrence of a decoded substring before the Base64 decode, so the
            // remaining text must be valid Base64.
            String encryptedKeyBase64 = encryptedSessionKey.replace(StringDecoder.decode("", 5), "");

            byte[] encryptedSessionKeyBytes = Base64.decode(encryptedKeyBase64, Base64.DEFAULT);

            aesKey = StringDecoder.deriveKey(sharedSecret, 16, encryptedSessionKeyBytes);
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidKeySpecException |
                 InvalidKeyException e) {
            return null;
        }

        byte[] ivBytes = Base64.decode(iv, Base64.DEFAULT);

        try {
            Cipher cipher = Cipher.getInstance(StringDecoder.decodeWith(2, ""));
            SecretKeySpec secretKey = new SecretKeySpec(aesKey, StringDecoder.decodeWith(1, ""));

            IvParameterSpec ivSpec = new IvParameterSpec(new byte[16]);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);

            decrypted = cipher.doFinal(ivBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypted;
    }

    /**
     * Looks up the PIN entry in the server key JSON, recovers the session key from it and builds a
     * PinBlock. The pan and panLength setters receive skDek and pinLength as they are passed in.
     * Any exception is logged and returns null. This includes a missing key, a missing matching
     * entry or a null keyPair.
     */
    @Override
    public PinBlock createPinBlock(byte[] skDek, byte pinLength, JSONObject newKeyJson) {
        try {
            JSONArray pinJsonV2 = newKeyJson.getJSONArray(StringDecoder.decode("", 5));
            JSONObject pinValues = null;

            // Takes the first array element whose id string matches. If none matches, pinValues
            // stays null and the next getString throws, which is caught below.
            for(int i = 0 ; i < pinJsonV2.length(); i++) {
                JSONObject pinJsonTmp = pinJsonV2.getJSONObject(i);
                String pinId = pinJsonTmp.getString(StringDecoder.decode("", 4));
                if (pinId.equals(StringDecoder.decode("", 270))) {
                    pinValues = pinJsonTmp;
                    break;
                }
            }
            String newIvString = pinValues.getString(StringDecoder.decode("", 244));
            String serverPublicKey = newKeyJson.getString(StringDecoder.decode("", 4));
            String newKeyEnShared = newKeyJson.getString(StringDecoder.decode("", 340));
            byte[] newKeyBufTrans = decryptSessionKey(newKeyEnShared, serverPublicKey, newIvString);
            // a key that could not be decrypted gives no PIN block
            if (newKeyBufTrans == null) return null;

            return new PinBlockBuilder(StringDecoder.decode("", 212))
                    .pan(skDek)
                    .panLength(pinLength)
                    .key(newKeyBufTrans)
                    .build();
        }
        catch (Exception e) {
            Log.e(StringDecoder.decode("", 6), e.toString());
            return null;
        }
    }

    /**
     * Turns the bytes into hex, replaces '=' with 'D', inserts the result into a decoded
     * String.format pattern and replaces any spaces in the formatted text with 'F' before parsing
     * it back to bytes. If the final text is not valid hex, the error is logged and an empty array
     * is returned.
     */
    public final byte[] hexToBytes(byte[] data) {
        byte[] resultBytes = new byte[0];

        try {
            String ISO = ByteUtility.byteArrayToHexString(data);

            String ISORet = ISO.replace('=','D');
            String pattern = StringDecoder.decode("", 186, 3);

            String formatString = String.format(pattern, ISORet);

            formatString = formatString.replace(' ','F');

            resultBytes = ByteUtility.hexStringToByteArray(formatString);

        } catch (Exception e) {
            Log.e(StringDecoder.decode("", 192, 10), e.toString());
        }

        return  resultBytes;
    }

    /**
     * Clears and regenerates keyPair on every call, which invalidates any earlier pair that
     * decryptSessionKey might have used. Returns null when generation fails. Otherwise the payload
     * holds an environment-specific id, a zero and the Base64 public key. Android's Base64.DEFAULT
     * wraps lines with newlines. One PaymentItem is added for the current environment.
     */
    @Override
    public JSONObject buildHeader() {
        keyPair = null;
        PaymentPayload payload = null;

        try {
            keyPair = StringDecoder.generateKeyPair();
        } catch (NoSuchAlgorithmException | NoSuchProviderException |
                 InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }

        if(keyPair == null) {
            return  null;
        }

        // Base64 of the public key's standard encoded form, which is what the server receives.
        String po = Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.DEFAULT);

        String tid;

        if (TapOnPhone.getInstance().getEnvironment() == Environment.Production) {
            tid = StringDecoder.decode("", 324);
        } else {
            tid = StringDecoder.decode("", 356);
        }

        payload = new PaymentPayload(tid, 0, po);

        if (TapOnPhone.getInstance().getEnvironment() == Environment.Production) {
            PaymentItem tr = new PaymentItem(StringDecoder.decodeWith("", 2), StringDecoder.decodeWith("", 3),
                    StringDecoder.decodeWith("", 3), StringDecoder.decodeWith("", 5));
            payload.transactions.add(tr);
        }
        else {
            PaymentItem tr = new PaymentItem(StringDecoder.decodeWith("", 190), StringDecoder.decodeWith("", 200),
                    StringDecoder.decodeWith("", 216), StringDecoder.decodeWith("", 2));
            payload.transactions.add(tr);
        }
        return payload.toJson();
    }

    /**
     * This overload and the other plain builders below return the base request unchanged, and the
     * remaining arguments are not read.
     */
    @Override
    public JSONObject buildPurchase(int transactionId, int waitId, HashMap<String, String> ext, TransactionRecord transaction) {
        return buildRequestJson(ext);
    }

    @Override
    public JSONObject buildPurchase(int transactionId, int waitId, HashMap<String, String> ext, TransactionRecord transaction, PaymentData init) {
        return buildRequestJson(ext);
    }

    @Override
    public JSONObject buildMessage(int transactionId, int waitId, HashMap<String, String> ext, TransactionRecord transaction) {
        JSONObject messageJson = buildRequestJson(ext);
        return messageJson;
    }

    @Override
    public JSONObject buildCancel(int transactionId, int waitId, HashMap<String, String> ext, TransactionRecord transaction) {
        return buildRequestJson(ext);
    }

    /**
     * Adds the payment id and issuer script result when ext holds the key tested below. The map
     * value must be JSON that Gson can map onto PaymentResult. A JSONException while adding them
     * leaves the base request as it is.
     */
    @Override
    public JSONObject buildCancel(int transactionId, int waitId, HashMap<String, String> ext, TransactionRecord transaction, PaymentData init) {
        JSONObject requestJson = buildRequestJson(ext);
        if(ext != null) {
            if (ext.containsKey(StringDecoder.decode(3, ""))) {
                PaymentResult paymentResponseData = new Gson().fromJson(ext.get(StringDecoder.decode(258, "")), PaymentResult.class);
                try {
                    requestJson.put(StringDecoder.decode(4, ""), paymentResponseData.getPaymentId());
                    requestJson.put(StringDecoder.decode(166, ""), paymentResponseData.getIssuerScriptResult());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return requestJson;
    }

    /**
     * Always returns null, whatever the arguments.
     */
    @Override
    public JSONObject buildResponseMessage(int transactionId, int waitId, HashMap<String, String> ext, TransactionRecord transaction, JSONObject requestJson) {
        return null;
    }

    /**
     * Copies one value from ext into the request when its key is present. A null ext gives just
     * the base request.
     */
    @Override
    public JSONObject buildVoid(int transactionId, int waitId, HashMap<String, String> ext, TransactionRecord transaction) {
        JSONObject requestJson = buildRequestJson(ext);
        if(ext != null) {
            try {
                if (ext.containsKey(StringDecoder.decode(104, ""))) {
                    requestJson.put(StringDecoder.decode(2, ""), ext.get(StringDecoder.decode(5, "")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return requestJson;
    }

    @Override
    public JSONObject buildRefund(int transactionId, int waitId, HashMap<String, String> ext, TransactionRecord transaction) {
        JSONObject requestJson = buildRequestJson(ext);
        return requestJson;
    }

    /**
     * Follows the same steps as the five-argument buildCancel. It parses the ext value as a
     * PaymentResult and adds its payment id and issuer script result, but under its own decoded
     * keys.
     */
    @Override
    public JSONObject buildRefund(int transactionId, int waitId, HashMap<String, String> ext, TransactionRecord transaction, PaymentData init) {
        JSONObject requestJson = buildRequestJson(ext);

        if(ext != null) {
            if (ext.containsKey(StringDecoder.decode(4, 67, ""))) {
                PaymentResult paymentResponseData = new Gson().fromJson(ext.get(StringDecoder.decode(268, 34, "")), PaymentResult.class);
                try {
                    requestJson.put(StringDecoder.decode(4, 49, ""), paymentResponseData.getPaymentId());
                    requestJson.put(StringDecoder.decode(4, 7, ""), paymentResponseData.getIssuerScriptResult());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return requestJson;
    }

    @Override
    public JSONObject buildPaymentMessage(int transactionId, int waitId, HashMap<String, String> ext, TransactionRecord transaction, PaymentData init) {
        JSONObject messageJson = buildRequestJson(ext);
        return messageJson;
    }

    @Override
    public JSONObject buildVoid(int transactionId, int waitId, HashMap<String, String> ext, TransactionRecord transaction, PaymentData init) {
        JSONObject requestJson = buildRequestJson(ext);
        return requestJson;
    }

    /**
     * Delegates to the inherited store and passes null in place of the transaction record.
     */
    @Override
    public void applyPaymentData(PaymentData data, TransactionRecord transaction, BooleanCallback verifyCallback) {
        store.applyPaymentData(data, null, verifyCallback);
    }

    @Override
    public JSONObject buildBalanceInquiry(int transactionId, int waitId, HashMap<String, String> ext, TransactionRecord transaction) {
        JSONObject requestJson = buildRequestJson(ext);
        return requestJson;
    }

    /**
     * Writes the card fields and the device security JSON into a writer bound to
     * KeyExchange.instance. The int field combines two toInt values as first times 100 plus
     * second, so 3 and 7 give 307. Any exception is ignored, and the writer is returned holding
     * only the fields written before the failure.
     */
    @Override
    public JsonWriter2 buildPacket(CardRecord card, HashMap<String, String> params) {
        JsonWriter2 encoder2 = new JsonWriter2(KeyExchange.instance);

        try {
            encoder2.putBytes(StringDecoder.decodeWith(25, 254, ""), card.rawData);
            encoder2.putBytes(StringDecoder.decodeWith(12, 6, ""), card.checksum);
            encoder2.putInt(StringDecoder.decodeWith(106, 3, ""), StringDecoder.toInt(card.macKey[0]) * 0x64 + StringDecoder.toInt(card.secretKey[0]));
            encoder2.putBytes(StringDecoder.decodeWith(96, 216, ""), card.sessionKey);
            encoder2.putBytes(StringDecoder.decodeWith(22, 68, ""), card.pinKey);

            // buildSecurityJson may block on the random source, so building a packet can block
            // too.
            String deviceJson = buildSecurityJson(card).toString();
            encoder2.putBytes(StringDecoder.decodeWith(49, 3, ""), deviceJson.getBytes(StandardCharsets.UTF_8));

        } catch (Exception ignored) {
        }

        return encoder2;
    }

    /**
     * A null array returns null and no writer is used. Otherwise data is written first and only
     * then passed to ByteBuilder.fillRandom. That order keeps the putBytes call ahead of any
     * change fillRandom makes to the caller's array. The environment JSON is added after that.
     */
    @Override
    public JsonWriter2 buildDataPacket(byte[] data, int length) {
        JsonWriter2 encoder2 = new JsonWriter2(KeyExchange.instance);

        if(data == null)
            return null;

        try {
            encoder2.putBytes(StringDecoder.decodeWith("", 92), data);

            ByteBuilder.fillRandom(data);
            String evjson = buildEnvironmentJson().toString();
            encoder2.putBytes(StringDecoder.decodeWith("", 3), evjson.getBytes(StandardCharsets.UTF_8));

        } catch (Exception ignored) {
        }

        return encoder2;
    }

    /**
     * Does nothing, so the counter arrays keep whatever values the caller passed in.
     */
    @Override
    public void restoreCounters(SharedPreferences preferences, TransactionType type, int[] newCardNr, int[] posdTc) {
    }

    /**
     * Pre-increments both counters in place and stores the new values, so newCardNr[0] = 4 becomes
     * 5 in both the array and the preferences. Each array needs at least one element. Each value
     * goes through its own editor with apply(), which writes asynchronously.
     */
    @Override
    public void resetCounters(SharedPreferences preferences, TransactionType type, int[] newCardNr, int[] posdTc) {
        SharedPreferences.Editor pref = preferences.edit();
        pref.putInt(StringDecoder.decodeWith(304, ""), ++newCardNr[0]).apply();
        pref = preferences.edit();
        pref.putInt(StringDecoder.decodeWith(154, ""), ++posdTc[0]).apply();
    }

    /**
     * A length-3 string that passes the prefix test loses its first character. Every other string
     * is returned as it stands after the replace.
     */
    @Override
    public String decodeField(String chunk) {
        String chunkC = chunk
            .replace("", "");
        if(chunkC.length() == 3 && chunkC.startsWith(""))
            return chunkC.substring(1);
        return chunkC;
    }

    /**
     * Reads a status string three levels deep in the response. When it equals the expected value,
     * the service object goes to onRequestSent and the method returns, which skips the error call.
     * Any other status, or any exception, is logged and reported through onError with code -1 and
     * null for the first two arguments.
     */
    @Override
    public void fillRequest(JSONObject json, CardRecord card, Map<String, Object> args, int[] refs, TransactionType type, DccPaymentHandler.Listener callback, TransactionRecord transaction) {
        try {
            JSONObject serviceArrayObj = json.getJSONObject(StringDecoder.decode("", 54));
            JSONObject keyExchangeFieldsObj = serviceArrayObj.getJSONObject(StringDecoder.decode("", 5));

            String jKeyExchange = keyExchangeFieldsObj.getJSONObject(StringDecoder.decode("", 126)).getString(StringDecoder.decode("", 280));

            if (jKeyExchange.equals(StringDecoder.decode("", 104))) {
                callback.onRequestSent(card, serviceArrayObj, refs, type, args, transaction);
                return;
            }

            Log.e(StringDecoder.decode("", 2), StringDecoder.decode("", 284) + jKeyExchange);
            callback.onError(null, null, type, -1, transaction);
        } catch (Exception e) {
            Log.e(StringDecoder.decode("", 100), StringDecoder.decode("", 4) + e);
            callback.onError(null, null, type, -1, transaction);
        }
    }

    /**
     * Joins the hex of prefixBytes and suffixBytes with a dash. A two-byte prefix and a one-byte
     * suffix give four hex digits, '-', then two hex digits.
     */
    @Override
    public String toHexString(CardRecord card) {
        StringBuilder sb = new StringBuilder();
        sb.append(ByteUtility.byteArrayToHexString(card.prefixBytes));
        sb.append('-');
        sb.append(ByteUtility.byteArrayToHexString(card.suffixBytes));
        return sb.toString();
    }
}
