package app.payment.request;

import android.content.SharedPreferences;

import app.callbacks.BooleanCallback;
import app.flow.model.CardRecord;
import app.payment.context.TransactionRecord;
import app.payment.response.PaymentProcessor;
import app.sync.DccPaymentHandler;

import com.zaldefen.pinonglass.utils.PinBlock;
import com.zaldefen.taponphone.Data.PaymentData;
import com.zaldefen.taponphone.Enums.TransactionType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * An acquirer variant with no message of its own: every message is empty, no PIN block is made, no
 * counter is kept, and no answer is read as a success.
 */
public class EmptyHandlerB extends PaymentProcessor {
    @Override
    public String decodeField(String encoded) {
        // Fields pass through unchanged.
        return encoded;
    }

    @Override
    public JSONObject buildHeader() {
        // A new empty object on every call, so callers may add to it without touching another
        // message; the same holds for every build method below.
        return new JSONObject();
    }

    @Override
    public JSONObject buildMessage(int sequence, int messageType, HashMap<String, String> payload, TransactionRecord state) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildPurchase(int sequence, int messageType, HashMap<String, String> payload, TransactionRecord state, PaymentData paymentData) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildRefund(int sequence, int messageType, HashMap<String, String> payload, TransactionRecord state, PaymentData paymentData) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildCancel(int sequence, int messageType, HashMap<String, String> payload, TransactionRecord state, PaymentData paymentData) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildPurchase(int sequence, int messageType, HashMap<String, String> payload, TransactionRecord state) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildPaymentMessage(int sequence, int messageType, HashMap<String, String> payload, TransactionRecord state, PaymentData paymentData) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildVoid(int sequence, int messageType, HashMap<String, String> payload, TransactionRecord state) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildVoid(int sequence, int messageType, HashMap<String, String> payload, TransactionRecord state, PaymentData paymentData) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildCancel(int sequence, int messageType, HashMap<String, String> payload, TransactionRecord state) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildBalanceInquiry(int sequence, int messageType, HashMap<String, String> payload, TransactionRecord state) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildRefund(int sequence, int messageType, HashMap<String, String> payload, TransactionRecord state) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildResponseMessage(int sequence, int messageType, HashMap<String, String> payload, TransactionRecord state, JSONObject result) {
        return new JSONObject();
    }

    @Override
    public PinBlock createPinBlock(byte[] data, byte flag, JSONObject config) {
        // Always null, whatever the data, flag or config.
        return null;
    }

    @Override
    public void applyPaymentData(PaymentData paymentData, TransactionRecord state, BooleanCallback callback) {
        // The record passed in is not forwarded: the store gets null in its place.
        store.applyPaymentData(paymentData, null, callback);
    }

    @Override
    public void fillRequest(JSONObject response, CardRecord credentials, Map<String, Object> options, int[] counter, TransactionType type, DccPaymentHandler.Listener listener, TransactionRecord state) {
        // Every answer is reported as an error with code -1 and a null first argument; the
        // counters, card record and options are not read.
        listener.onError(null, response, type, -1, state);
    }

    /**
     * Counter arrays are left exactly as the caller passed them.
     */
    @Override
    public void resetCounters(SharedPreferences store, TransactionType type, int[] counterA, int[] counterB) {
    }

    /**
     * Nothing is restored either; the stored preferences are not read.
     */
    @Override
    public void restoreCounters(SharedPreferences store, TransactionType type, int[] counterA, int[] counterB) {
    }
}
