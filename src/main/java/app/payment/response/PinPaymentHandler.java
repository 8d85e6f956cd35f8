/*
 * Handles the PIN-on-glass variant of the payment processor. It builds the PIN block from the card
 * number, keeps transaction and record counters in SharedPreferences, and turns a response object
 * into a call on a DccPaymentHandler.Listener. Most message builders hand back new JSON objects of
 * their own. fillRequest is where control branches: it reads a status string from a nested section
 * and routes to onRequestSent, onApproved or onError. Counters are passed as one-element int
 * arrays, so each increment is seen both by the caller and in the stored preference.
 */
package app.payment.response;

import android.content.SharedPreferences;
import android.util.Log;

import app.callbacks.BooleanCallback;
import app.flow.model.CardRecord;
import app.payment.context.TransactionRecord;
import app.strings.StringDecoder;
import app.sync.DccPaymentHandler;

import com.zaldefen.pinonglass.utils.PinBlock;
import com.zaldefen.pinonglass.utils.PinBlockBuilder;
import com.zaldefen.taponphone.Data.PaymentData;
import com.zaldefen.taponphone.Enums.TransactionType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PinPaymentHandler extends PaymentProcessor {

    /**
     * Chains the card number and its length into PinBlockBuilder and returns the built block; the
     * settings argument is not read.
     */
    @Override
    public PinBlock createPinBlock(byte[] cardNumber, byte cardNumberLength, JSONObject settings) {
        String key = StringDecoder.decode("", 4);
        return new PinBlockBuilder(key)
                .pan(cardNumber)
                .panLength(cardNumberLength)
                .key(new byte[]{})
                .build();
    }

    /**
     * Each builder below returns a newly created JSONObject, so fields a caller adds to one result
     * never appear in another call's result.
     */
    @Override
    public JSONObject buildRefund(int dccLevel, int serial, HashMap<String, String> ignored, TransactionRecord transactionRecord, PaymentData data) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildPurchase(int dccLevel, int serial, HashMap<String, String> ignored, TransactionRecord transactionRecord, PaymentData data) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildCancel(int dccLevel, int serial, HashMap<String, String> ignored, TransactionRecord transactionRecord, PaymentData data) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildVoid(int dccLevel, int serial, HashMap<String, String> ignored, TransactionRecord transactionRecord, PaymentData data) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildRefund(int dccLevel, int serial, HashMap<String, String> ignored, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildPurchase(int dccLevel, int serial, HashMap<String, String> ignored, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildCancel(int dccLevel, int serial, HashMap<String, String> ignored, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildVoid(int dccLevel, int serial, HashMap<String, String> ignored, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildBalanceInquiry(int dccLevel, int serial, HashMap<String, String> ignored, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    /**
     * Bumps the shared transaction counter and saves it, but only for types that
     * TransactionType.isAnnulmentTransaction rejects; annulments leave both the array and the
     * preference unchanged.
     */
    @Override
    public void restoreCounters(SharedPreferences preferences, TransactionType transactionType, int[] transactionCounter, int[] recordCounter) {
        if (!TransactionType.isAnnulmentTransaction(transactionType)) {
            SharedPreferences.Editor editor = preferences.edit();
            String key = StringDecoder.decodeIndexed(264, 34, "");
            // Pre-increment stores the new value: with transactionCounter[0] at 5, the array
            // becomes 6 and 6 is written. apply() queues the write without waiting for it to
            // finish.
            editor.putInt(key, ++transactionCounter[0]).apply();
        }

    }

    @Override
    public JSONObject buildHeader() {
        return new JSONObject();
    }

    @Override
    public JSONObject buildPaymentMessage(int providerId, int serial, HashMap<String, String> ignored, TransactionRecord transactionRecord, PaymentData data) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildMessage(int providerId, int serial, HashMap<String, String> ignored, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    /**
     * Unlike restoreCounters, this increments the record counter for every transaction type,
     * annulments included.
     */
    @Override
    public void resetCounters(SharedPreferences preferences, TransactionType transactionType, int[] transactionCounters, int[] recordCounters) {
        SharedPreferences.Editor editor = preferences.edit();
        String key = StringDecoder.decodeKeyed(56, 4, "");
        editor.putInt(key, ++recordCounters[0]).apply();
    }

    /**
     * Forwards to the inherited store, passing null instead of the given transaction record;
     * completing the callback is left to the store.
     */
    @Override
    public void applyPaymentData(PaymentData parsedData, TransactionRecord transactionRecord, BooleanCallback callback) {
        store.applyPaymentData(parsedData, null, callback);
    }

    /**
     * Expects the response nested two objects deep with a status string inside. A missing object
     * or field throws from the org.json getters and lands in the outer catch, which logs and
     * reports onError with code -1.
     */
    @Override
    public void fillRequest(JSONObject requestObject, CardRecord card, Map<String, Object> messageFields, int[] transactionCounter, TransactionType type, DccPaymentHandler.Listener callback, TransactionRecord transactionRecord) {
        try {
            JSONObject result = requestObject.getJSONObject(StringDecoder.decode("", 242));
            JSONObject responseSection = result.getJSONObject(StringDecoder.decode("", 298));
            String status = responseSection.getString(StringDecoder.decode("", 3));

            // status codes are matched by hash first, then by value
            int statusCase;
            // Any status that fails either check gets -1, which the second switch treats the same
            // way as an unrecognised status.
            switch (status.hashCode()) {
                case 48:
                    statusCase = status.equals("") ? 0 : -1;
                    break;
                case 51:
                    statusCase = status.equals("") ? 1 : -1;
                    break;
                case 52:
                    statusCase = status.equals("") ? 2 : -1;
                    break;
                default:
                    statusCase = -1;
                    break;
            }

            switch (statusCase) {
                case 0:
                    // Case 0 hands the listener the result section along with the card, counter
                    // array, message fields and transaction record.
                    callback.onRequestSent(card, result, transactionCounter, type, messageFields, transactionRecord);
                    break;

                case 1:
                    // A failed cast of the message-field value is caught and logged here, so it
                    // neither reaches the outer handler nor triggers onError, and this branch ends
                    // without any listener call.
                    if (messageFields.containsKey(StringDecoder.decode("", 294))) {
                        try {
                            JSONObject data = (JSONObject) messageFields.get(StringDecoder.decode("", 3));
                        } catch (Exception parseException) {
                            Log.e(StringDecoder.decode("", 2), StringDecoder.decode("", 3) + parseException);
                        }
                    }
                    break;

                case 2:
                    // Case 2 reports approval with fewer arguments than case 0; the message fields
                    // and transaction record are not passed.
                    callback.onApproved(card, result, transactionCounter, type);
                    break;

                default:
                    Log.e(StringDecoder.decode("", 3), StringDecoder.decode("", 6) + status);
                    // A null card and result with code -1 mark an unrecognised status, the same
                    // signal the outer catch sends on a parse failure.
                    callback.onError(null, null, type, -1, transactionRecord);
                    break;
            }
        } catch (Exception exception) {
            Log.e(StringDecoder.decode("", 2), StringDecoder.decode("", 1) + exception);
            callback.onError(null, null, type, -1, transactionRecord);
        }
    }

    /**
     * Returns the key unchanged, with no lookup.
     */
    @Override
    public String decodeField(String key) {
        return key;
    }

    /**
     * Returns null rather than an object, so callers must check the result before reading from it.
     */
    @Override
    public JSONObject buildResponseMessage(int providerId, int serial, HashMap<String, String> ignored, TransactionRecord transactionRecord, JSONObject responseBody) {
        return null;
    }

}
