// Needed by the SDK's Data/PaymentData, whose brand name the tap checkout reads.
package com.zaldefen.taponphone.Enums;

public enum Brand {
    UNKNOWN, MASTERCARD;

    /** The number by which the acquirer's answer names the card scheme. */
    public int getValue() {
        return ordinal();
    }
}
