package com.zaldefen.taponphone.Enums;

/**
 * Why a payment result is reported; PaymentErrorFragment picks its message by ordinal (1 time
 * expired, 2 canceled, 5 start error, 6 limit exceeded).
 */
public enum NotifyPaymentResultStatus {
    /**
     * Ordinals are read by position, so new constants go at the end.
     */
    SUCCESS, TIME_EXPIRED, CANCELED, DECLINED, ABORTED, START_ERROR, LIMIT_EXCEEDED
}
