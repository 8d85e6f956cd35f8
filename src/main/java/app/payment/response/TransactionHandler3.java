/*
 * Implements the PaymentProcessor hooks with nearly every message builder stubbed. The build
 * methods return either a fresh empty JSONObject or null, and decodeField passes its input
 * through. The real work is in two methods. fillRequest walks a nested host response down to one
 * code string and hands control to the DCC listener, calling proceed on the accepted code and
 * onFailure otherwise. resetCounters bumps two caller-held counters and persists them to
 * SharedPreferences. Callers get null, not an empty object, from buildResponseMessage, buildHeader
 * and createPinBlock.
 */
package app.payment.response;

import android.content.SharedPreferences;
import android.util.Log;

import com.zaldefen.pinonglass.utils.PinBlock;
import com.zaldefen.taponphone.Data.PaymentData;
import com.zaldefen.taponphone.Enums.TransactionType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.callbacks.BooleanCallback;
import app.flow.model.CardRecord;
import app.payment.context.TransactionRecord;
import app.strings.StringDecoder;
import app.sync.DccPaymentHandler;

public class TransactionHandler3 extends PaymentProcessor {
    /**
     * Returns a new empty object on every call, whatever the arguments, so callers get {} rather
     * than null. The other build methods here behave the same, except buildResponseMessage and
     * buildHeader.
     */
    @Override
    public JSONObject buildVoid(int n, int n2, HashMap<String, String> hashMap, TransactionRecord transactionRecord, PaymentData paymentData) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildRefund(int n, int n2, HashMap<String, String> hashMap, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildRefund(int n, int n2, HashMap<String, String> hashMap, TransactionRecord transactionRecord, PaymentData paymentData) {
        return new JSONObject();
    }

    /**
     * Identity mapping: returns the argument unchanged, including null.
     */
    @Override
    public String decodeField(String string) {
        return string;
    }

    @Override
    public JSONObject buildPurchase(int n, int n2, HashMap<String, String> hashMap, TransactionRecord transactionRecord, PaymentData paymentData) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildPurchase(int n, int n2, HashMap<String, String> hashMap, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildCancel(int n, int n2, HashMap<String, String> hashMap, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildVoid(int n, int n2, HashMap<String, String> hashMap, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    /**
     * Forwards to the inherited store, passing null where the transaction record would go, so
     * transactionRecord is not passed on. The callback is handed through unchanged and is what
     * answers the caller.
     */
    @Override
    public void applyPaymentData(PaymentData paymentData, TransactionRecord transactionRecord, BooleanCallback booleanCallback) {
        store.applyPaymentData(paymentData, null, booleanCallback);
    }

    /**
     * No PIN block is produced: returns null for any input.
     */
    @Override
    public PinBlock createPinBlock(byte[] byArray, byte by, JSONObject jSONObject) {
        return null;
    }

    @Override
    public JSONObject buildMessage(int n, int n2, HashMap<String, String> hashMap, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildCancel(int n, int n2, HashMap<String, String> hashMap, TransactionRecord transactionRecord, PaymentData paymentData) {
        return new JSONObject();
    }

    /**
     * Returns null, not an empty object, unlike most builders in this class.
     */
    @Override
    public JSONObject buildResponseMessage(int n, int n2, HashMap<String, String> hashMap, TransactionRecord transactionRecord, JSONObject jSONObject) {
        return null;
    }

    @Override
    public JSONObject buildPaymentMessage(int n, int n2, HashMap<String, String> hashMap, TransactionRecord transactionRecord, PaymentData paymentData) {
        return new JSONObject();
    }

    /**
     * Also returns null rather than an empty header object.
     */
    @Override
    public JSONObject buildHeader() {
        return null;
    }

    @Override
    public JSONObject buildBalanceInquiry(int n, int n2, HashMap<String, String> hashMap, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    /**
     * Descends three levels of nested objects to reach the code string, keeping the first level
     * (jSONObject2) because that object, not the whole response, is what proceed receives.
     * getJSONObject and getString throw JSONException when a key is missing or has the wrong type,
     * so a malformed response ends in the catch block instead of either branch.
     */
    @Override
    public void fillRequest(JSONObject jSONObject, CardRecord card, Map<String, Object> map, int[] nArray, TransactionType transactionType, DccPaymentHandler.Listener dccCallback, TransactionRecord transactionRecord) {
        JSONObject jSONObject2;
        try {
            // Each lookup key comes from StringDecoder.pick; the nonce only decides which seed
            // string is handed to pick.
            int n = StringDecoder.nonce();
            jSONObject2 = jSONObject.getJSONObject(StringDecoder.pick(23, 160, n * 2 % n == 0 ? "" : StringDecoder.mask("", 106)));
            int n2 = StringDecoder.nonce();
            JSONObject jSONObject3 = jSONObject2.getJSONObject(StringDecoder.pick(17, 1, n2 * 4 % n2 == 0 ? "" : StringDecoder.pick(13, "")));
            int n3 = StringDecoder.nonce();
            JSONObject jSONObject4 = jSONObject3.getJSONObject(StringDecoder.pick(117, 15 + (10 + 15) + 10, n3 * 3 % n3 == 0 ? "" : StringDecoder.mask(43, "")));
            int n4 = StringDecoder.nonce();
            String string2 = jSONObject4.getString(StringDecoder.pick(82, 3, n4 * 3 % n4 == 0 ? "" : StringDecoder.mask(126, "")));
            // Only one response code continues the transaction; any other is logged and reported as failed
            switch (string2.hashCode()) {
                // The switch matches on hashCode and then equals confirms the exact string, since
                // different strings can share a hash. A hash hit with a different code breaks out
                // to the failure path.
                case 1536: {
                    int n5 = StringDecoder.nonce();
                    if (!string2.equals(StringDecoder.pick(54, 200, n5 * 5 % n5 == 0 ? "" : StringDecoder.mask(14, "")))) break;
                    // On the accepted code the listener continues the transaction with the
                    // first-level response object and the caller's card, counter array, type, map
                    // and record. The return skips the failure logging.
                    dccCallback.proceed(card, jSONObject2, nArray, transactionType, map, transactionRecord);
                    return;
                }
            }
            // Reached for any other code: logs the code appended to a prefix, then reports failure
            // with the full response and the value -1.
            int n6 = StringDecoder.nonce();
            String string3 = StringDecoder.pick(113, (34 + 68 + 3 + 3) / 34, n6 * 4 % n6 == 0 ? "" : StringDecoder.pick("", 93, 73));
            StringBuilder stringBuilder = new StringBuilder();
            int n7 = StringDecoder.nonce();
            String string4 = StringDecoder.pick(16, 82 + (7 + (7 + 82)), n7 * 2 % n7 == 0 ? "" : StringDecoder.mask(13, ""));
            Log.e(string3, stringBuilder.append(string4).append(string2).toString());
            dccCallback.onFailure(null, jSONObject, transactionType, -1, transactionRecord);
        } catch (Exception exception) {
            // Any exception from the lookups is logged by its toString and reported with a null
            // response. A listener can tell this case from a rejected code, which passes the
            // response.
            int n = StringDecoder.nonce();
            String string = StringDecoder.pick(12, (108 + 8) / (12 + 12), n * 2 % n == 0 ? "" : StringDecoder.mask("", 125));
            StringBuilder stringBuilder = new StringBuilder();
            int n2 = StringDecoder.nonce();
            String string5 = StringDecoder.pick(50, (11 + 66 + 3 + 3) / (7 + 14), n2 * 3 % n2 == 0 ? "" : StringDecoder.mask(73, ""));
            Log.e(string, stringBuilder.append(string5).append(exception.toString()).toString());
            dccCallback.onFailure(null, null, transactionType, -1, transactionRecord);
        }
    }

    /**
     * Does nothing: the counter arrays and preferences are left untouched.
     */
    @Override
    public void restoreCounters(SharedPreferences sharedPreferences, TransactionType transactionType, int[] nArray, int[] nArray2) {
    }

    /**
     * Pre-increments the first slot of each array, so arrays holding {4} and {9} end as {5} and
     * {10}, and stores each new value under its own key. Both arrays need at least one element.
     * Each editor is applied, which queues the write asynchronously, so the arrays change before
     * the values are on disk.
     */
    @Override
    public void resetCounters(SharedPreferences sharedPreferences, TransactionType transactionType, int[] nArray, int[] nArray2) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int n = StringDecoder.seed();
        String string = n * 4 % n != 0 ? StringDecoder.pick(85, 21, "") : "";
        string = StringDecoder.pick(string, 96 / 18, 106);
        editor.putInt(string, ++nArray[0]).apply();
        // A fresh editor is taken for the second key because the first one has already been
        // applied.
        editor = sharedPreferences.edit();
        int n2 = StringDecoder.seed();
        String string3 = n2 * 5 % n2 != 0 ? StringDecoder.pick("", 11, 80) : "";
        editor.putInt(StringDecoder.pick(string3, 66 + 17 + 49, 54), ++nArray2[0]).apply();
    }
}
