package com.zaldefen.taponphone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zaldefen.taponphone.Activities.HomeActivity;
import com.zaldefen.taponphone.Data.PaymentData;
import com.zaldefen.taponphone.Enums.AidType;
import com.zaldefen.taponphone.Enums.Environment;
import com.zaldefen.taponphone.Enums.NotifyPaymentResultStatus;
import com.zaldefen.taponphone.Enums.PaymentStatus;
import com.zaldefen.taponphone.Enums.TransactionType;
import com.zaldefen.taponphone.Interfaces.StringProvider;

import java.util.Locale;

/**
 * The tap-on-phone SDK's entry point, one per process: a host app starts a payment here with its
 * texts, the SDK shows its screens in {@link HomeActivity}, and the result comes back through
 * {@link #notifyPaymentResult}.
 */
public class TapOnPhone {

    /** Told how a payment ended; pinKey is the card session's PIN key, in hex, when one was made. */
    public interface PaymentResultListener {
        void onPaymentResult(PaymentStatus status, PaymentData data, String pinKey, NotifyPaymentResultStatus resultStatus);
    }

    public static boolean brandingEnabled = true;
    /**
     * Read by PaymentCallback to choose between the brand animation and ending at once.
     */
    public static boolean showBranding = true;
    /** The loading screen shows a progress dialog with a message rather than the start screen. */
    public static boolean v = false;
    public static boolean joinedAmountFormat = false;
    public static boolean alternateAmountFormat = false;

    private static TapOnPhone instance;

    /** The host's application context. */
    public Context b;
    public Context context;

    private StringProvider stringProvider;
    private Environment environment = Environment.Production;
    private AidType aidType = AidType.All;
    private PaymentResultListener listener;

    /** The payment under way: its amount with a dot decimal, the transaction kind, the card's PIN key. */
    public String amount;
    public TransactionType transactionType = TransactionType.Payment;
    public String pinKey = "";

    /**
     * Synchronized so two threads cannot make two instances; the instance's own fields are not
     * guarded.
     */
    public static synchronized TapOnPhone getInstance() {
        if (instance == null) instance = new TapOnPhone();
        return instance;
    }

    /**
     * Starts a payment of the amount in one or more installments on a card of the AID type: opens
     * the payment screen, which reads the card.
     */
    public void startPayment(Context context, double amount, int installments, AidType aidType,
                             StringProvider stringProvider, PaymentResultListener listener) {
        // The application context, so the SDK does not keep the calling activity alive.
        this.b = context.getApplicationContext();
        this.context = this.b;
        // Locale.US gives a dot decimal whatever the device's locale: 12.5 becomes "12.50".
        this.amount = String.format(Locale.US, "%.2f", amount);
        // Zero, one or a negative count all make a plain payment.
        this.transactionType = installments > 1 ? TransactionType.SaleWithFinancing : TransactionType.Payment;
        this.aidType = aidType;
        this.stringProvider = stringProvider;
        this.listener = listener;
        // Cleared so a payment without a PIN does not report the last payment's value.
        this.pinKey = "";
        Intent intent = new Intent(context, HomeActivity.class);
        // Starting an activity from a non-activity context without FLAG_ACTIVITY_NEW_TASK makes
        // Android throw.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The host's context, for the SDK's parts that need one. */
    public Context a() {
        // Null until the first startPayment.
        return b;
    }

    public StringProvider getStringProvider() {
        return stringProvider;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public AidType getAidType() {
        return aidType;
    }

    /** Hands the payment's result to the host; a payment reports once. */
    public void notifyPaymentResult(PaymentStatus status, PaymentData data, boolean isPayment, short sequence,
                                    NotifyPaymentResultStatus resultStatus) {
        PaymentResultListener current = listener;
        // Cleared before the call, so only the first report of a payment reaches the host. A
        // report made from inside the callback finds no listener.
        listener = null;
        if (current != null) current.onPaymentResult(status, data, pinKey, resultStatus);
    }
}
