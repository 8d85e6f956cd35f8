/*
 * Builds payment messages, PIN blocks and sale counters for one kind of payment processor, and
 * routes a host response to listener callbacks. Nearly every message builder hands back an empty
 * JSON object, and only buildResponseMessage returns null. The two counter methods each bump one
 * element of a caller-owned array and save the new value to SharedPreferences. fillRequest reads a
 * response code from a nested JSON object, maps it to a branch, and ends with exactly one listener
 * call or, in some paths, only a log line.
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

public class TransactionMessageHandler extends PaymentProcessor {

    @Override
    public String decodeField(String data) {
        // Hands the input back unchanged, so a null argument comes back as null.
        return data;
    }

    @Override
    public PinBlock createPinBlock(byte[] pan, byte panLength, JSONObject message) {
        int check;
        // The PIN block is built from the PAN bytes, their length and a zero-length key, with a
        // format string decoded at call time.
        return new PinBlockBuilder(StringDecoder.decode((check = StringDecoder.seed()) * 3 % check == 0 ? "" : StringDecoder.decodeOffset(116, 66, ""), 270)).pan(pan).panLength(panLength).key(new byte[0]).build();
    }

    @Override
    public JSONObject buildRefund(int value, int amount, HashMap<String, String> additionalOutData, TransactionRecord originalTransaction, PaymentData paymentData) {
        // Each call returns a new empty object, so callers can fill it in without touching any
        // other request.
        return new JSONObject();
    }

    @Override
    public JSONObject buildPurchase(int value, int amount, HashMap<String, String> additionalOutData, TransactionRecord originalTransaction, PaymentData paymentData) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildCancel(int value, int amount, HashMap<String, String> additionalOutData, TransactionRecord originalTransaction, PaymentData paymentData) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildVoid(int value, int amount, HashMap<String, String> additionalOutData, TransactionRecord originalTransaction, PaymentData paymentData) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildResponseMessage(int value, int amount, HashMap<String, String> additionalOutData, TransactionRecord originalTransaction, JSONObject data) {
        // Unlike the other builders this returns null, so callers must check for null before using
        // the result.
        return null;
    }

    @Override
    public void restoreCounters(SharedPreferences preferences, TransactionType transactionType, int[] result, int[] resultPaidOut) {
        // Annulment transactions leave the counter untouched; every other type adds one to it.
        if(!TransactionType.isAnnulmentTransaction(transactionType)) {
            SharedPreferences.Editor editor = preferences.edit();
            int check;
            String counterName = StringDecoder.decodeKeyed(292, (check = StringDecoder.base()) * 5 % check == 0 ? "" : StringDecoder.transform(40, ""));
            // The pre-increment changes result[0] in place, so the caller's array holds the same
            // value that is stored. For example, 4 becomes 5 and 5 is written. The array must have
            // at least one element, or an ArrayIndexOutOfBoundsException is thrown.
            int totalSales = ++result[0];
            // apply() writes in the background and reports no failure, so the stored value may lag
            // a moment behind the array.
            editor.putInt(counterName, totalSales).apply();
        }
    }

    @Override
    public JSONObject buildHeader() {
        return new JSONObject();
    }

    @Override
    public JSONObject buildPaymentMessage(int value, int amount, HashMap<String, String> additionalOutData, TransactionRecord originalTransaction, PaymentData paymentData) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildMessage(int value, int amount, HashMap<String, String> additionalOutData, TransactionRecord originalTransaction) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildBalanceInquiry(int value, int amount, HashMap<String, String> additionalOutData, TransactionRecord originalTransaction) {

        return new JSONObject();
    }

    @Override
    public JSONObject buildRefund(int value, int amount, HashMap<String, String> additionalOutData, TransactionRecord originalTransaction) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildPurchase(int value, int amount, HashMap<String, String> additionalOutData, TransactionRecord originalTransaction) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildCancel(int value, int amount, HashMap<String, String> additionalOutData, TransactionRecord originalTransaction) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildVoid(int value, int amount, HashMap<String, String> additionalOutData, TransactionRecord originalTransaction) {
        return new JSONObject();

    }

    @Override
    public void applyPaymentData(PaymentData paymentData, TransactionRecord originalTransaction, BooleanCallback callback) {
        // Hands the work to the shared static store, passing null in place of the original
        // transaction, so that record is not sent on.
        PaymentProcessor.store.applyPaymentData(paymentData, null, callback);
    }

    @Override
    public void resetCounters(SharedPreferences preferences, TransactionType transactionType, int[] result, int[] resultPaidOut) {
            // There is no transaction-type check here, so annulments increment this counter too.
            SharedPreferences.Editor editor = preferences.edit();
            int check;
            String counterName = StringDecoder.decodeKeyed(2, (check = StringDecoder.base()) * 5 % check != 0 ? StringDecoder.transform(53, "") : "");
            // This increments rather than clears: resultPaidOut[0] going from 2 to 3 stores 3
            // under the decoded key.
            int totalSales = ++resultPaidOut[0];
            editor.putInt(counterName, totalSales).apply();

    }

    @Override
    public void fillRequest(JSONObject response, CardRecord cardRecord, Map<String, Object> settings, int[] repeats, TransactionType transaction, DccPaymentHandler.Listener listener, TransactionRecord transactionRecord) {
        int check;
        try {
            // getJSONObject throws if the key is missing or is not an object. The outer catch then
            // logs the error and calls onError.
            JSONObject message = response.getJSONObject(StringDecoder.decodeOffset(89, 1, (check = StringDecoder.divisor()) * 5 % check == 0 ? "" : StringDecoder.transformOffset(40, 68, "")));
            // The response code sits two levels down: the inner object of the message, then a
            // string field.
            String responseCode = message.getJSONObject(StringDecoder.decodeOffset(88, 152, (check = StringDecoder.divisor()) * 2 % check == 0 ? "" : StringDecoder.transform(71, ""))).getString(StringDecoder.decodeOffset(118, 108, (check = StringDecoder.divisor()) * 5 % check != 0 ? StringDecoder.decodeKeyed(76, "") : ""));
            // map the response code to the branch that handles it
            int hashCode = responseCode.hashCode();
            // If no comparison matches, branch stays -1 and the switch falls to the default error
            // path.
            int branch = -1;
            // Comparing the hash first is cheap, and equals then confirms the match, because
            // different strings can share a hash code.
            if (hashCode == 48 && responseCode.equals("")) {
                branch = 0;
            } else if (hashCode == 51 && responseCode.equals("")) {
                branch = 1;
            } else if (hashCode == 52 && responseCode.equals("")) {
                branch = 2;
            }
            switch (branch) {
                case 0:
                                // The extracted message goes to onRequestSent along with repeats,
                                // settings and the transaction record.
                                listener.onRequestSent(cardRecord, message, repeats, transaction, settings, transactionRecord);
                                return;
                case 1:
                                // If settings does not hold the stored-request key, the method
                                // returns without calling the listener at all.
                                if(!settings.containsKey(StringDecoder.decodeOffset(29, 130, (check = StringDecoder.divisor()) * 4 % check != 0 ? StringDecoder.shuffle("", 64, 37) : ""))) {
                                    return;
                                }
                                try {
                                    // the cast fails when the stored request is not a JSON object
                                    JSONObject newRequest = (JSONObject) settings.get(StringDecoder.decodeOffset(54, 1, (check = StringDecoder.divisor()) * 2 % check != 0 ? StringDecoder.reorder("", 29, 60) : ""));
                                    // After the stored request is read, the method returns without
                                    // notifying the listener.
                                    return;
                                } catch (Exception e1) {
                                    // A failed cast is only logged here. Unlike the other error
                                    // paths, onError is not called.
                                    Log.e(StringDecoder.decodeOffset(1, 5, (check = StringDecoder.divisor()) * 4 % check == 0 ? "" : StringDecoder.decodeKeyed(67, "")), StringDecoder.decodeOffset(7, 2, (check = StringDecoder.divisor()) * 3 % check == 0 ? "" : StringDecoder.reorder("", 124, 120)) + e1);
                                    return;
                                }
                case 2:
                                // The approved path passes the card, the message, repeats and the
                                // transaction type to onApproved.
                                listener.onApproved(cardRecord, message, repeats, transaction);
                                return;
                default:
                                // An unrecognised code is logged with the code itself added to the
                                // message, so it can be traced.
                                Log.e(StringDecoder.decodeOffset(126, 138, (check = StringDecoder.divisor()) * 4 % check != 0 ? StringDecoder.transform(31, "") : ""), StringDecoder.decodeOffset(88, 174, (check = StringDecoder.divisor()) * 3 % check == 0 ? "" : StringDecoder.decodeOffset(102, 27, "")) + responseCode);
                                // The card and message are passed as null and the error code as
                                // -1, so the listener must cope with null arguments.
                                listener.onError(null, null, transaction, -1, transactionRecord);
                                return;
            }

        } catch (Exception e) {
            // This catches JSON errors and any runtime failure, such as a null response, and turns
            // each into the same -1 onError call.
            Log.e(StringDecoder.decodeOffset(88, 238, (check = StringDecoder.divisor()) * 4 % check == 0 ? "" : StringDecoder.shuffle("", 33, 42)), StringDecoder.decodeOffset(36, 182, (check = StringDecoder.divisor()) * 3 % check != 0 ? StringDecoder.shift("", 35) : "") + e);
            listener.onError(null, null, transaction, -1, transactionRecord);

        }

    }
}
