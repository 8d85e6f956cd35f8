/*
 * Builds JSON request bodies for card payment operations and prepares encrypted card and PIN data
 * for a payment backend. Every build method starts from buildBaseJson, which writes fixed fields,
 * a Settings.Secure value read from the device and the current time. The refund and cancel
 * variants that take EMV data then add a payment id and an issuer script result parsed from a
 * receipt entry, and the void variant without EMV data copies one receipt value. buildHeader makes
 * a fresh key pair and stores it in keyPair; createPinBlock uses that private key through
 * decryptAes and getAesKey, so it returns null unless buildHeader has run. buildPacket combines
 * card record fields with buildEncryptedPayload, and fillRequest reads a nested status from a
 * response and routes it to the handler's success or failure callback.
 */
package app.payment.response;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.mastercard.terminalsdk.utility.ByteUtility;
import com.zaldefen.pinonglass.utils.PinBlock;
import com.zaldefen.pinonglass.utils.PinBlockBuilder;
import com.zaldefen.taponphone.Data.PaymentData;
import com.zaldefen.taponphone.Enums.TransactionType;
import com.zaldefen.taponphone.TapOnPhone;

import app.payment.context.TransactionRecord;
import app.serial.ByteBuilder;
import app.serial.JsonWriter2;
import app.flow.model.CardRecord;
import app.payment.merchant.PaymentResult;
import app.strings.StringDecoder;
import app.sync.DccPaymentHandler;
import app.sync.KeyExchange;
import app.sync.SecureRandomProvider;
import app.callbacks.BooleanCallback;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PaymentProcessor hooks for building requests, updating persisted counters and preparing card and
 * PIN data; most request builders return buildBaseJson unchanged.
 */
public class TransactionJsonBuilder  extends PaymentProcessor {

    /**
     * Envelope recorded by the latest buildHeader call; each call replaces it.
     */
    public JSONObject registration;
    /**
     * Stays null until buildHeader succeeds; getAesKey derives its shared secret from whichever
     * pair is current, so a later buildHeader changes the secret used for PIN keys.
     */
    public KeyPair keyPair = null;

    /**
     * Returns a new object on each call. The map must be non-null: only JSONException is caught,
     * so a null map makes the containsKey call below throw NullPointerException out of this
     * method.
     */
    public JSONObject buildBaseJson(HashMap<String, String> data)
    {
        JSONObject request = new JSONObject();

        try {
            // The content resolver is taken from the payment SDK singleton so that the device
            // setting can be read without a caller-supplied context.
            ContentResolver cr = TapOnPhone.getInstance().b.getContentResolver();
            String androidId = (Settings.Secure.getString(cr, StringDecoder.decrypt("", 230)));

            request.put(StringDecoder.decrypt("", 268), StringDecoder.decrypt("", 5));
            request.put(StringDecoder.decrypt("", 4), false);
            request.put(StringDecoder.decrypt("", 2), false);
            request.put(StringDecoder.decrypt("", 4), TapOnPhone.getInstance().getAidType());
            // Instant.toString gives the ISO-8601 UTC form ending in Z, so the timestamp does not
            // depend on the device time zone.
            request.put(StringDecoder.decrypt("", 4), Instant.now().toString());
            request.put(StringDecoder.decrypt("", 5), true);
            request.put(StringDecoder.decrypt("", 222), androidId);
            request.put(StringDecoder.decrypt("", 344), StringDecoder.decrypt("", 3));
            request.put(StringDecoder.decrypt("", 1), StringDecoder.decrypt("", 294));
            request.put(StringDecoder.decrypt("", 178), StringDecoder.decrypt("", 5));

            // One of two fields is written depending on whether the caller's map carries a given
            // key, so the same base serves both kinds of receipt data.
            if (data.containsKey(StringDecoder.decrypt("", 4)))
                request.put(StringDecoder.decrypt("", 352), StringDecoder.decrypt("", 90));
            else
                request.put(StringDecoder.decrypt("", 2), StringDecoder.decrypt("", 6));
        }
        catch (JSONException e) {
            // A failed put is only printed; fields written before it stay and the partly filled
            // object is still returned.
            e.printStackTrace();
        }

        return request;
    }

    @Override
    public JSONObject buildRefund(int mode, int decimals, HashMap<String, String> receiptData, TransactionRecord paymentData, PaymentData emvData)
    {
        JSONObject request = buildBaseJson(receiptData);

        // The receipt entry holds JSON text that Gson turns into a PaymentResult, whose payment id
        // and issuer script result are copied into the request.
        if (receiptData != null && receiptData.containsKey(StringDecoder.decrypt("", 3, 70))) {
            PaymentResult res = new Gson().fromJson(
                    receiptData.get(StringDecoder.decrypt("", 100, 9)),
                    PaymentResult.class);
            try {
                // If a put fails the error is printed and the request goes out with whatever
                // fields were already set.
                request.put(StringDecoder.decrypt("", 4, 48), res.getPaymentId());
                request.put(StringDecoder.decrypt("", 3, 59), res.getIssuerScriptResult());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return request;
    }

    @Override
    public JSONObject buildPurchase(int mode, int decimals, HashMap<String, String> receiptData, TransactionRecord paymentData)
    {
        // Purchases need no fields beyond the base set.
        return buildBaseJson(receiptData);
    }

    @Override
    public JSONObject buildCancel(int mode, int decimals, HashMap<String, String> receiptData, TransactionRecord paymentData)
    {
        return buildBaseJson(receiptData);
    }

    @Override
    public JSONObject buildVoid(int mode, int decimals, HashMap<String, String> receiptData, TransactionRecord paymentData, PaymentData emvData)
    {
        return buildBaseJson(receiptData);
    }

    @Override
    public JSONObject buildVoid(int mode, int decimals, HashMap<String, String> receiptData, TransactionRecord paymentData)
    {
        JSONObject request = buildBaseJson(receiptData);

        // Without EMV data, a void copies at most one receipt value, and only when its key is
        // present; an empty map leaves the base request unchanged.
        if (receiptData != null) {
            try {
                if (receiptData.containsKey(StringDecoder.decrypt("", 2))) {
                    request.put(StringDecoder.decrypt("", 280), receiptData.get(StringDecoder.decrypt("", 5)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return request;
    }

    @Override
    public JSONObject buildRefund(int mode, int decimals, HashMap<String, String> receiptData, TransactionRecord paymentData)
    {
        return buildBaseJson(receiptData);
    }

    @Override
    public JSONObject buildBalanceInquiry(int mode, int decimals, HashMap<String, String> receiptData, TransactionRecord paymentData)
    {
        return buildBaseJson(receiptData);
    }

    @Override
    public JSONObject buildPurchase(int mode, int decimals, HashMap<String, String> receiptData, TransactionRecord paymentData, PaymentData emvData)
    {
        return buildBaseJson(receiptData);
    }

    @Override
    public JSONObject buildCancel(int mode, int decimals, HashMap<String, String> receiptData, TransactionRecord paymentData, PaymentData emvData)
    {
        JSONObject request = buildBaseJson(receiptData);

        if (receiptData != null) {
            // Same enrichment as buildRefund with EMV data: a stored payment result supplies the
            // payment id and issuer script result.
            if (receiptData.containsKey(StringDecoder.decode(3, ""))) {
                PaymentResult res = new Gson().fromJson(
                        receiptData.get(StringDecoder.decode(5, "")),
                        PaymentResult.class);

                try {
                    request.put(StringDecoder.decode(4, ""), res.getPaymentId());
                    request.put(StringDecoder.decode(3, ""), res.getIssuerScriptResult());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return request;
    }

    @Override
    public JSONObject buildMessage(int mode, int decimals, HashMap<String, String> receiptData, TransactionRecord paymentData)
    {
        return buildBaseJson(receiptData);
    }

    @Override
    public JSONObject buildPaymentMessage(int mode, int decimals, HashMap<String, String> receiptData, TransactionRecord paymentData, PaymentData emvData) {
        return buildBaseJson(receiptData);
    }

    @Override
    public JSONObject buildResponseMessage(int enumCommand, int action, HashMap<String, String> params, TransactionRecord paymentData, JSONObject request) {
        // This processor builds no response messages, so callers always receive null here.
        return null;
    }

    @Override
    public String decodeField(String hexFieldData)
    {
        // Strips a marker from the field text, then shortens a three-character result to its last
        // two characters when it starts with a given prefix; other lengths pass through unchanged.
        String fixed = hexFieldData.replace("", "");

        if (fixed.length() == 3 && fixed.startsWith(""))
            fixed = fixed.substring(1);

        return fixed;
    }

    @Override
    public void restoreCounters(SharedPreferences prefs, TransactionType transType, int[] taxFlags, int[] discountFlags)
    {
        // Annulment transactions leave the counter alone. Other types pre-increment taxFlags[0],
        // so the caller's array and the stored value both hold the new count; apply writes the
        // preference asynchronously.
        if (!TransactionType.isAnnulmentTransaction(transType)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(StringDecoder.decode(306, ""),
                    (++taxFlags[0])).apply();
        }
    }

    @Override
    public void resetCounters(SharedPreferences prefs, TransactionType transType, int[] taxFlags, int[] discountFlags) {
        SharedPreferences.Editor editor = prefs.edit();

        String counter = StringDecoder.decrypt("", 3);
        // Unlike restoreCounters, this increments discountFlags[0] for every transaction type and
        // persists it under its own key.
        editor.putInt(counter, (++discountFlags[0])).apply();
    }

    @Override
    public void fillRequest(JSONObject response, CardRecord cardRecord, Map<String, Object> params,
                            int[] flags, TransactionType transType, DccPaymentHandler.Listener handler, TransactionRecord paymentData) {
        try {
            // The status is reached through three nested objects; a missing level throws
            // JSONException, which the catch below turns into a failure callback.
            JSONObject payload = response.getJSONObject(StringDecoder.decrypt(123, 5, ""));

            JSONObject cardPayload = payload.getJSONObject(StringDecoder.decrypt(49, 4, ""));

            JSONObject payment = cardPayload.getJSONObject(StringDecoder.decrypt(44, 52, ""));

            String status = payment.getString(StringDecoder.decrypt(75, 2, ""));

            if (status.equals(StringDecoder.decrypt(112, 5, ""))) {
                // On a matching status the handler receives the first nested object rather than
                // the whole response, and the method returns so the failure path is not also
                // taken.
                handler.onSuccess(cardRecord, payload, flags, transType, params, paymentData);
                return;
            }

            Log.e(StringDecoder.decrypt(24, 122, ""),
                    new StringBuilder().append(StringDecoder.decrypt(120, 346, "")).append(status).toString());
            // Any other status is logged and reported as a failure with null details and code -1.
            handler.onFailure(null, null, transType, -1, paymentData);

        } catch (Exception e) {
            Log.e(StringDecoder.decrypt(101, 5, ""),
                    new StringBuilder().append(StringDecoder.decrypt(68, 362, "")).append(e).toString());
            // Parsing errors take the same failure path as a rejected status, so the handler sees
            // every outcome exactly once.
            handler.onFailure(null, null, transType, -1, paymentData);
        }
    }

    @Override
    public JsonWriter2 buildPacket(CardRecord cardRecord, HashMap<String, String> params) {
        // The packet is tied to the shared KeyExchange instance, so it depends on that exchange
        // being set up.
        JsonWriter2 packet = new JsonWriter2(KeyExchange.instance);

        try {
            packet.putBytes(StringDecoder.decrypt("", 308, 54), cardRecord.rawData);
            packet.putBytes(StringDecoder.decrypt("", 5, 91), cardRecord.encKey);
            // Two single values are packed into one integer as first*100+second; for example 12
            // and 34 give 1234.
            packet.putInt(StringDecoder.decrypt("", 4, 119), (StringDecoder.toInt(cardRecord.macKey[0]) * 100 + StringDecoder.toInt(cardRecord.secretKey[0])));
            packet.putBytes(StringDecoder.decrypt("", 2, 47), cardRecord.sessionKey);
            packet.putBytes(StringDecoder.decrypt("", 160, 33), cardRecord.pinKey);

            // If the encrypted payload cannot be built, the whole packet is dropped and null is
            // returned; any exception while filling also yields null.
            JSONObject encPayload = buildEncryptedPayload(cardRecord);

            if (encPayload == null) {
                return null;
            }

            byte[] payload = encPayload.toString().getBytes(StandardCharsets.UTF_8);

            packet.putBytes(StringDecoder.decrypt("", 5, 2), payload);
        } catch (Exception e) {
            return null;
        }

        return packet;
    }

    /**
     * Turns raw bytes into hex text, replaces '=' with 'D', formats the text with a decoded
     * pattern and turns any padding spaces into 'F' before converting back to bytes; if the
     * pattern pads "1234" with two spaces, the result is the hex "1234FF".
     */
    public final byte[] decodeHexField(byte[] hexBytes) {
        byte[] out = null;
        try {
            String hex = ByteUtility.byteArrayToHexString(hexBytes);

            hex = hex.replace('=', 'D');

            // format the hex text, then turn padding spaces into 'F'
            String hh = String.format(StringDecoder.decrypt(316, ""), hex);
            hh = hh.replace(' ', 'F');

            out = ByteUtility.hexStringToByteArray(hh);
        } catch (Exception e) {
            // On error the message is logged and null is returned, which buildEncryptedPayload
            // treats as a failure.
            Log.e(StringDecoder.decrypt(142, ""),
                    e.toString());
        }
        return out;
    }

    @Override
    public void applyPaymentData(PaymentData config, TransactionRecord payment, BooleanCallback onDone) {
        // Delegates to the shared store without the payment record, passing null in its place.
        PaymentProcessor.store.applyPaymentData(config, null, onDone);
    }

    @Override
    public JsonWriter2 buildDataPacket(byte[] payload, int messageId) {
        JsonWriter2 packet = new JsonWriter2(KeyExchange.instance);
        // A null payload returns null before anything is written to the packet.
        if (payload == null) {
            return null;
        }
        try {
            packet.putBytes(StringDecoder.decrypt("", 222), payload);
            // Once the payload has been given to the packet, the caller's array is overwritten in
            // place with random bytes, so the caller cannot reuse its contents.
            ByteBuilder.fillRandom(payload);

            JSONObject parsed = new JSONObject();
            try {
                parsed.put(StringDecoder.decode("", 198, 51), StringDecoder.decode("", 2, 40));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            byte[] response = parsed.toString().getBytes(StandardCharsets.UTF_8);

            packet.putBytes(StringDecoder.decrypt("", 120),
                    response);
        } catch (Exception e) {
            // the packet is returned as filled so far
        }
        return packet;
    }

    @Override
    public PinBlock createPinBlock(byte[] panBytes, byte panSize, JSONObject request) {
        try {
            // createPinBlock looks up the key entry whose id matches a fixed value; if none
            // matches, the null entry throws below and the catch returns null.
            JSONArray rsaKeys = request.getJSONArray(StringDecoder.decrypt("", 2));

            JSONObject companyRsaKey = null;

            for (int keyIndex = 0; keyIndex < rsaKeys.length(); keyIndex++) {
                JSONObject rsaEntry = rsaKeys.getJSONObject(keyIndex);
                String id = rsaEntry.getString(StringDecoder.decrypt("", 1));

                if (id.equals(StringDecoder.decrypt("", 170))) {
                    companyRsaKey = rsaEntry;
                    break;
                }
            }

            String aes = companyRsaKey.getString(StringDecoder.decrypt("", 158));
            String cKey = request.getString(StringDecoder.decrypt("", 148));
            String sessionKey = request.getString(StringDecoder.decrypt("", 1));

            // Arguments map as follows: the request's first string is the wrapped AES key, its
            // second is the peer public key, and the matched entry's value is the ciphertext to
            // decrypt.
            byte[] pinSessionEnc = decryptAes(cKey, sessionKey, aes);
            // a key that could not be decrypted gives no PIN block
            if (pinSessionEnc == null) return null;

            String strI = StringDecoder.decrypt("", 170);

            ByteUtility.hexStringToByteArray(strI);

            // The PIN block is built from the given format, the PAN bytes, their length and the
            // decrypted session key.
            PinBlock pinBlock = new PinBlockBuilder(StringDecoder.decrypt("", 334)).pan(panBytes).panLength(panSize).key(pinSessionEnc).build();
            return pinBlock;
        } catch (Exception e) {
            // Any failure in the lookup, decryption or building yields null instead of a partial
            // block.
            return null;
        }
    }

    /**
     * Derives the AES key through getAesKey, Base64-decodes the data and decrypts it. Key
     * derivation errors return null at once; cipher errors are printed and also give null. A
     * Base64 error is not caught here and propagates to the caller.
     */
    public byte[] decryptAes(String aeskey, String publicKey, String data) {
        byte[] sAesDecrypted = null;
        byte[] pinSessionEnc;
        try {
            pinSessionEnc = getAesKey(aeskey, publicKey);
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidKeySpecException | InvalidKeyException e) {
            return null;
        }
        byte[] decodedData = Base64.decode(data, 0);
        try {
            Cipher cipher = Cipher.getInstance(StringDecoder.decrypt(115, 176, ""));
            SecretKeySpec secretKey = new SecretKeySpec(pinSessionEnc, StringDecoder.decrypt(94, 208, ""));
            // The IV is 16 zero bytes, so the sender must encrypt with that same IV for decryption
            // to succeed.
            IvParameterSpec ivspec = new IvParameterSpec(new byte[16]);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivspec);
            sAesDecrypted = cipher.doFinal(decodedData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sAesDecrypted;
    }

    /**
     * Parses the peer public key, derives a shared secret with this instance's private key,
     * removes a marker from the wrapped key text, Base64-decodes it and passes the secret, 16 and
     * the decoded bytes to deriveKey. keyPair must be set, otherwise a NullPointerException
     * escapes the declared exceptions.
     */
    private byte[] getAesKey(String aeskey, String publicKeyText)
            throws NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException, InvalidKeyException {
        PublicKey publicKey = StringDecoder.parsePublicKey(publicKeyText);
        byte[] secretKey = StringDecoder.deriveSharedSecret(keyPair.getPrivate(), publicKey);
        String aesKeyData = aeskey.replace(StringDecoder.decode(2, 42, ""), "");
        byte[] decodedAes = Base64.decode(aesKeyData, Base64.DEFAULT);
        return StringDecoder.deriveKey(secretKey, 16, decodedAes);
    }

    /**
     * Builds a two-level object: inner content holding the hex session key, a random index and
     * fixed fields, and an outer object that adds a slice of the card's raw data. Returns null
     * when the session key cannot be decoded or any step fails.
     */
    public final JSONObject buildEncryptedPayload(CardRecord cardRecord) {
        JSONObject obj = null;

        String sRandIndex = null;
        {
            byte[] arr = null;
            {
                // wait until the random source is ready
                while (!SecureRandomProvider.instance.isReady()) {
                }
                SecureRandom sr = SecureRandomProvider.instance.random;
                arr = new byte[8];
                // Eight random bytes become a 16-character hex index, so each payload carries a
                // different value.
                sr.nextBytes(arr);
            }
            sRandIndex = ByteUtility.byteArrayToHexString(arr);
        }
        obj = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            // A null result from decodeHexField means the session key could not be decoded, so no
            // payload is built.
            byte[] session = decodeHexField(cardRecord.sessionKey);

            if (session == null) {
                return null;
            }

            content.put(StringDecoder.decode(5, 17, ""), ByteUtility.byteArrayToHexString(session));
            content.put(StringDecoder.decode(170, 9, ""), sRandIndex);
            content.put(StringDecoder.decode(4, 86, ""), StringDecoder.decode(1, 14, ""));
            content.put(StringDecoder.decode(2, 42, ""), StringDecoder.decode(322, 58, ""));
            content.put(StringDecoder.decode(1, 103, ""), StringDecoder.decode(194, 67, ""));
            content.put(StringDecoder.decode(2, 68, ""), StringDecoder.decode(180, 60, ""));

            obj.put(StringDecoder.decode(4, 90, ""), StringDecoder.decode(4, 71, ""));
            obj.put(StringDecoder.decode(2, 60, ""), content);

            String ppan = ByteUtility.byteArrayToHexString(cardRecord.rawData);
            // Keeps 12 hex characters and drops the last one; for example "0123456789ABCDEF" gives
            // "3456789ABCDE". Raw data shorter than 7 bytes makes substring throw, and the catch
            // returns null.
            ppan = ppan.substring(ppan.length() - 13, ppan.length() - 1);

            obj.put(StringDecoder.decode(190, 33, ""), ppan);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return obj;
    }

    @Override
    public JSONObject buildHeader() {
        try {
            // Each call makes a new pair. If generation fails the error is printed and keyPair
            // keeps its previous value; when that is null, the next line throws
            // NullPointerException.
            keyPair = StringDecoder.generateKeyPair();
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }

        // Base64.DEFAULT inserts line breaks in long output and ends with a newline, so the public
        // key text sent contains them.
        String encodedPublic = Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.DEFAULT);

        RequestEnvelope request = new RequestEnvelope(
                StringDecoder.decode("", 100),
                0,
                encodedPublic
        );
        request.items.add(new PaymentDetails(
                StringDecoder.decode("", 3),
                StringDecoder.decode("", 5),
                StringDecoder.decode("", 296),
                StringDecoder.decode("", 176)
        ));
        // registration and the returned object are built by separate toJson calls, so they are
        // distinct objects and changing one does not affect the other.
        registration = request.toJson();

        return request.toJson();
    }

    /**
     * Envelope with a status, a code, a message and a growable list of items; toJson rebuilds the
     * JSON from the current list on each call.
     */
    public static class RequestEnvelope {
        public final ArrayList<PaymentDetails> items;
        public final String status;
        public final int code;
        public final String message;

        public RequestEnvelope(String status, int code, String message) {
            this.status = status;
            this.code = code;
            this.message = message;
            this.items = new ArrayList<>();
        }

        public JSONObject toJson() {
            JSONObject ctx = new JSONObject();
            try {
                JSONArray itemsArray = new JSONArray();
                for (PaymentDetails item : items) {
                    // Items are serialized in the order they were added.
                    itemsArray.put(item.toJson());
                }

                ctx.put(StringDecoder.decode("", 5), status);
                ctx.put(StringDecoder.decode("", 1), code);
                ctx.put(StringDecoder.decode("", 3), message);
                ctx.put(StringDecoder.decode("", 5), itemsArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ctx;
        }
    }

    /**
     * Four-string item that becomes one element of the envelope's items array; a failed put is
     * printed and the partly filled object is returned.
     */
    public static class PaymentDetails {
        public final String label;
        public final String value;
        public final String type;
        public final String flags;

        public PaymentDetails(String label, String value, String type, String flags) {
            this.label = label;
            this.value = value;
            this.type = type;
            this.flags = flags;
        }

        public JSONObject toJson() {
            JSONObject item = new JSONObject();
            try {
                item.put(StringDecoder.decode(92, 28, ""), label);
                item.put(StringDecoder.decode(204, 59, ""), value);
                item.put(StringDecoder.decode(4, 111, ""), type);
                item.put(StringDecoder.decode(4, 17, ""), flags);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return item;
        }
    }
}
