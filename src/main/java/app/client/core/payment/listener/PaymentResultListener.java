package app.client.core.payment.listener;

import app.client.core.payment.PaymentResult;

/** Told the result of a card reading. */
public interface PaymentResultListener {
    /**
     * Gets error results too: those come as decline with no data record.
     */
    void onRandomReady(PaymentResult result);
}
