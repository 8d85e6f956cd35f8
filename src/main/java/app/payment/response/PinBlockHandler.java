/*
 * Runs a key-agreement handshake for PIN entry. buildHeader makes a fresh key pair, stores it in
 * keyPair and sends the upper-case hex public key with a device id built from stored preferences.
 * createPinBlock later reads a session id, a server public key and an encrypted PIN key from the
 * response, derives a 16-byte shared key, decrypts the PIN key and builds a PinBlock from it and
 * the PAN. createPinBlock reads keyPair, so it must follow the buildHeader whose key the server
 * answered. buildPurchase reuses deviceId from buildHeader, and fillRequest sends a response
 * status to a listener.
 */
package app.payment.response;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zaldefen.pinonglass.utils.Crypto;
import com.zaldefen.pinonglass.utils.PinBlock;
import com.zaldefen.pinonglass.utils.PinBlockBuilder;
import com.zaldefen.taponphone.Data.PaymentData;
import com.zaldefen.taponphone.Enums.TransactionType;
import com.zaldefen.taponphone.TapOnPhone;

import app.callbacks.BooleanCallback;
import app.codec.HexCodec;
import app.crypto.EncryptedPayload;
import app.flow.model.CardRecord;
import app.payment.context.TransactionRecord;
import app.serial.ByteBuilder;
import app.strings.StringDecoder;
import app.sync.DccPaymentHandler;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment processor that sends a freshly generated public key in the header
 * and recovers the PIN key from the server response.
 */
public class PinBlockHandler extends PaymentProcessor {

    /**
     * Set by buildHeader and read by buildPurchase, so a purchase built before any header carries
     * whatever value this field already holds.
     */
    public String deviceId;
    /**
     * Replaced on each buildHeader call; createPinBlock uses its private half for key agreement
     * and then fills the encoded key bytes with random data.
     */
    public KeyPair keyPair = null;


    /**
     * Any missing JSON field wipes the PAN buffer and throws JSONException, and each crypto
     * exception is rethrown as a JSONException carrying the original exception text, so callers
     * handle a single exception type.
     */
    @Override
    public PinBlock createPinBlock(byte[] decryptedPAN, byte decryptedPANLength, JSONObject payload) throws JSONException {
        // Collecting the fields in one holder lets a parse failure be signalled by setting it to
        // null, checked once below.
        ResponseData data = new ResponseData();

        try {
            // Hex text that is decoded to bytes later and passed to deriveKey, so both sides must
            // hold the same session id to reach the same key.
            data.sessionId = payload.getString(StringDecoder.decodeRange(260, 29, ""));
            final String serverKey = payload.getString(StringDecoder.decodeRange(4, 89, ""));
            data.serverKey = serverKey;
            // decoded value is not used
            StringDecoder.decodeRange(2, 25, "");
            // The PIN fields sit two levels deep: payload, then this object, then the nested pin
            // object.
            final JSONObject eSign = payload.getJSONObject(StringDecoder.decodeRange(6, 105, ""));
            // decoded value is not used
            StringDecoder.decodeRange(2, 75, "");
            final JSONObject pin = eSign.getJSONObject(StringDecoder.decodeRange(272, 119, ""));
            data.encryptedPin = pin.getString(StringDecoder.decodeRange(5, 109, ""));
            // only required to be present
            pin.getString(StringDecoder.decodeRange(340, 115, ""));
            pin.getString(StringDecoder.decodeRange(6, 41, ""));
        } catch (JSONException e) {
            e.printStackTrace();
            data = null;
        }
        // The caller's PAN buffer is passed to Crypto.wipeArray before throwing, so the failing
        // parse path does not leave the PAN in memory as given.
        if (data == null) {
            Crypto.wipeArray(decryptedPAN);
            Crypto.randomByte();
            throw new JSONException(StringDecoder.unmaskShift("", 280));
        }

        byte[] sharedData;
        try {
            // Our private key and the parsed server key give a shared secret, which deriveKey
            // reduces to 16 bytes using the session id bytes.
            final PublicKey pk = StringDecoder.parsePublicKey(data.serverKey);
            byte[] key = StringDecoder.deriveSharedSecret(keyPair.getPrivate(), pk);
            sharedData = StringDecoder.deriveKey(key, 16, HexCodec.decode(data.sessionId));
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidKeySpecException | InvalidKeyException e) {
            e.printStackTrace();
            throw new JSONException(e.toString());
        }

        // The wrapper is built from the encrypted PIN text and the derived key, and exposes the
        // key, iv and data that decrypt takes.
        final EncryptedPayload permutations = new EncryptedPayload(
                data.encryptedPin,
                sharedData);

        // decrypt the PIN key
        byte[] decryptedData;
        try {
            decryptedData = EncryptedPayload.decrypt(permutations.key, permutations.iv, permutations.data);
        } catch (InvalidAlgorithmParameterException | NoSuchAlgorithmException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException | InvalidKeyException e) {
            e.printStackTrace();
            throw new JSONException(e.toString());
        }

        // These random fills run only after decryption succeeds; every exception above leaves the
        // method before reaching them.
        ByteBuilder.fillRandom(keyPair.getPublic().getEncoded());
        ByteBuilder.fillRandom(keyPair.getPrivate().getEncoded());
        ByteBuilder.fillRandom(sharedData);

        // clean sensitive data
        data.serverKey = null;
        data.sessionId = null;
        data.encryptedPin = null;
        ByteBuilder.fillRandom(permutations.iv);
        ByteBuilder.fillRandom(permutations.key);
        ByteBuilder.fillRandom(permutations.data);
        ByteBuilder.fillRandom(permutations.data);

        PinBlockBuilder builder = new PinBlockBuilder(StringDecoder.unmaskShift("", 2));

        // The decrypted PIN key goes to the builder together with the PAN and its length;
        // decryptedData is not wiped here because the builder receives it.
        return builder.pan(decryptedPAN)
                .panLength(decryptedPANLength)
                .key(decryptedData)
                .build();
    }

    /**
     * Returns the input unchanged; this processor applies no field decoding.
     */
    @Override
    public String decodeField(String s) {
        return s;
    }

    @Override
    public JSONObject buildMessage(int requestId, int encoding, HashMap<String, String> paths, final TransactionRecord ctx) {
        return null;
    }


    /**
     * Each int becomes upper-case hex, is formatted with its own pattern, and then has spaces
     * replaced by '0'; for example 255 becomes "FF" before padding, and the two parts are joined
     * with first ahead of second.
     */
    public final String toHexPadded(int first, int second) {
        String firstHex = Integer.toHexString(first).toUpperCase();
        // A width in a %s-style format pads with spaces, so the replace turns that padding into
        // leading zeros.
        String firstPart = String.format(StringDecoder.decodeOffset("", 2, 23), firstHex).replace(' ', '0');
        String secondHex = Integer.toHexString(second).toUpperCase();
        String secondPart = String.format(StringDecoder.decodeOffset("", 240, 49), secondHex).replace(' ', '0');
        return firstPart + secondPart;
    }

    /**
     * Same scheme as toHexPadded with other patterns; buildHeader uses it for deviceId. A missing
     * id of -1 yields "FFFFFFFF", because toHexString prints negative ints as unsigned.
     */
    public final String buildDeviceId(int id, int counter) {
        String idHex = Integer.toHexString(id).toUpperCase();
        String idPart = String.format(StringDecoder.unmaskIndexed(144, ""), idHex).replace(' ', '0');
        String counterHex = Integer.toHexString(counter).toUpperCase();
        String counterPart = String.format(StringDecoder.unmaskIndexed(4, ""), counterHex).replace(' ', '0');
        return idPart + counterPart;
    }

    /**
     * Each call makes a new key pair and replaces keyPair, so only the response to the latest
     * header can be opened by createPinBlock.
     */
    @Override
    public JSONObject buildHeader() {
        String key = null;
        try {
            keyPair = StringDecoder.generateKeyPair();
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
        PublicKey publicKey = keyPair.getPublic();
        // The public key goes out as the upper-case hex of its encoded form.
        key = HexCodec.encode(publicKey.getEncoded());
        key = key.toUpperCase();
        final JSONObject header = new JSONObject();

        try {
            final SharedPreferences sp = TapOnPhone.getInstance().b.getSharedPreferences(StringDecoder.unmaskOffset("", 1, 106), Context.MODE_PRIVATE);

            // A missing id stays -1 and is formatted as is, while a missing counter is replaced by
            // 1 just below.
            final int id = sp.getInt(StringDecoder.unmaskOffset("", 202, 44), -1);
            final int[] counter = new int[1];
            counter[0] = sp.getInt(StringDecoder.unmaskOffset("", 148, 111), -1);

            // Defaults the counter to 1 when the preference is absent, so a device id is still
            // built before any counter has been saved.
            if (counter[0] == -1) {
                counter[0] = 1;
            }

            deviceId = buildDeviceId(id, counter[0]);

            header.put(StringDecoder.unmaskOffset("", 208, 67), deviceId);
            header.put(StringDecoder.unmaskOffset("", 68, 64), key);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON failure the caller gets null instead of a partial header.
            return null;
        }

        return header;

    }

    /**
     * Puts deviceId from the last buildHeader and a reference made by toHexPadded from a stored
     * int and requestId; a missing stored int of -1 contributes "FFFFFFFF".
     */
    @Override
    public JSONObject buildPurchase(int requestId, int encoding, HashMap<String, String> paths, final TransactionRecord ctx) {
        final JSONObject purchase = new JSONObject();
        try {
            final SharedPreferences sharedPreferences = TapOnPhone.getInstance().b.getSharedPreferences(StringDecoder.decodeOffset("", 178, 97), Context.MODE_PRIVATE);
            final int s = sharedPreferences.getInt(StringDecoder.decodeOffset("", 184, 49), -1);


            purchase.put(StringDecoder.decodeOffset("", 126, 95), deviceId);
            String sImageSource = toHexPadded(s, requestId);
            purchase.put(StringDecoder.decodeOffset("", 3, 86), sImageSource);


        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return purchase;
    }

    @Override
    public JSONObject buildPaymentMessage(int requestId, int encoding, HashMap<String, String> paths, final TransactionRecord ctx, final PaymentData data) {
        return null;
    }

    @Override
    public JSONObject buildResponseMessage(int requestId, int encoding, HashMap<String, String> paths, final TransactionRecord ctx, final JSONObject json) {
        return null;
    }

    @Override
    public JSONObject buildRefund(int requestId, int encoding, HashMap<String, String> paths, final TransactionRecord ctx) {
        return null;
    }

    @Override
    public JSONObject buildRefund(int requestId, int encoding, HashMap<String, String> paths, final TransactionRecord ctx, final PaymentData data) {
        return null;
    }

    @Override
    public JSONObject buildPurchase(int requestId, int encoding, HashMap<String, String> paths, final TransactionRecord ctx, final PaymentData data) {
        return null;
    }

    @Override
    public JSONObject buildCancel(int requestId, int encoding, HashMap<String, String> paths, final TransactionRecord ctx) {
        return null;
    }

    @Override
    public JSONObject buildCancel(int requestId, int encoding, HashMap<String, String> paths, final TransactionRecord ctx, final PaymentData data) {
        return null;
    }

    @Override
    public JSONObject buildVoid(int requestId, int encoding, HashMap<String, String> paths, final TransactionRecord ctx) {
        return null;
    }

    @Override
    public JSONObject buildVoid(int requestId, int encoding, HashMap<String, String> paths, final TransactionRecord ctx, final PaymentData data) {
        return null;
    }

    @Override
    public JSONObject buildBalanceInquiry(int requestId, int encoding, HashMap<String, String> paths, final TransactionRecord ctx) {
        return null;
    }

    /**
     * Forwards to store with a null record, so the record argument is not passed on.
     */
    @Override
    public void applyPaymentData(final PaymentData data, final TransactionRecord record, final BooleanCallback ok) {
        store.applyPaymentData(data, null, ok);
    }


    /**
     * Pre-increments last[0] in place and saves the new value; for example last[0] = 5 stores 6
     * and leaves the caller's array holding 6. The type and next arguments are unused.
     */
    @Override
    public void resetCounters(final SharedPreferences sp, final TransactionType type, final int[] next, final int[] last) {

        SharedPreferences.Editor editor = sp.edit();
        String s = StringDecoder.unmaskOffset("", 218, 38);
        // apply writes the preference asynchronously, so the caller relies on the incremented
        // array value rather than reading it back.
        editor.putInt(s, ++last[0]).
                apply();
    }

    /**
     * Mirrors resetCounters but advances next[0]; for example next[0] = 1 stores 2 and leaves 2 in
     * the array.
     */
    @Override
    public void restoreCounters(final SharedPreferences sp, final TransactionType type, final int[] next, final int[] last) {

        SharedPreferences.Editor edit = sp.edit();
        String s = StringDecoder.decodeShift("", 186);
        edit.putInt(s, ++next[0]).
                apply();
    }

    /**
     * Walks three nested objects to a status string. One value continues the flow with onContinue
     * and the first-level object, a second reports result code 0, and any other reports -1. Any
     * exception, including a missing field, reports -1 with null card and response.
     */
    @Override
    public void fillRequest(final JSONObject response, final CardRecord card, final Map<String, Object> preResult, final int[] counter, final TransactionType type, final DccPaymentHandler.Listener listener, final TransactionRecord ctx) {
        try {
            JSONObject capacity = response.getJSONObject(StringDecoder.decodeIndexed(4, ""));
            JSONObject dishes = capacity.getJSONObject(StringDecoder.decodeIndexed(2, ""));
            JSONObject visitor = dishes.getJSONObject(StringDecoder.decodeIndexed(3, ""));
            String status = visitor.getString(StringDecoder.decodeIndexed(222, ""));
            if (status.equals(StringDecoder.decodeIndexed(242, ""))) {
                listener.onContinue(card, capacity, counter, type, preResult, ctx);
            } else if (status.equals(StringDecoder.decodeIndexed(2, ""))) {
                Log.e(StringDecoder.decodeIndexed(78, ""), StringDecoder.decodeIndexed(124, "") + status);
                listener.onResult(card, capacity, type, 0, ctx);
            } else {
                Log.e(StringDecoder.decodeIndexed(5, ""), StringDecoder.decodeIndexed(98, "") + status);
                listener.onResult(card, capacity, type, -1, ctx);
            }

        } catch (Exception e) {
            Log.e(StringDecoder.decodeIndexed(274, ""), StringDecoder.decodeIndexed(4, "") + e.toString());
            listener.onResult(null, null, type, -1, ctx);
        }
    }

    /**
     * Plain holder for the parsed response fields; createPinBlock sets each field to null once
     * decryption is done.
     */
    public static class ResponseData {
        public String sessionId;
        public String serverKey;
        public String encryptedPin;
    }
}
