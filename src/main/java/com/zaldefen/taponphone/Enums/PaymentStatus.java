package com.zaldefen.taponphone.Enums;

/** How a tap payment ended, as the SDK reports it to the host app. */
public enum PaymentStatus {
    /**
     * FAIL covers cancels, timeouts and declines alike; the NotifyPaymentResultStatus tells them
     * apart.
     */
    FAIL, PARTIAL_PAYMENT, PAYMENT_APPROVED
}
