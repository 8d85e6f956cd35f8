package app.sync;

import android.content.Context;
import android.content.SharedPreferences;

import app.callbacks.BooleanCallback;
import app.payment.context.TransactionRecord;

import com.google.gson.Gson;
import com.zaldefen.taponphone.Data.PaymentData;

/** Keeps the result of each finished payment on the device, by its transaction id, and tells the caller it is kept. */
public class PaymentSubmitter {
    public final SharedPreferences prefs;

    public PaymentSubmitter(Context context) {
        // The private file is named after the class, so every instance shares one store.
        prefs = context.getSharedPreferences(PaymentSubmitter.class.getName(), Context.MODE_PRIVATE);
    }

    public void applyPaymentData(PaymentData paymentData, TransactionRecord record, BooleanCallback callback) {
        // Null payment data or a failed synchronous commit reports false. A later payment with the
        // same id replaces the earlier one.
        boolean kept = paymentData != null
                && prefs.edit().putString(String.valueOf(paymentData.transactionId), new Gson().toJson(paymentData)).commit();
        // The callback may be null.
        if (callback != null) {
            callback.onResult(kept);
        }
    }
}
