package com.zaldefen.pinonglass.listener;

/** Told when the PIN keypad is done: the PIN block and the number of digits, or the cancel. */
public interface PinResultListener {
    /**
     * length is the number of digits entered.
     */
    void onPinResult(boolean entered, byte[] pinBlock, int length);

    /**
     * Passes the amount as a string.
     */
    void onPinCanceled(String amount);
}
