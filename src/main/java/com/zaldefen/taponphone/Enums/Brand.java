// Needed by the SDK's Data/PaymentData, whose brand name the tap checkout reads.
package com.zaldefen.taponphone.Enums;

/** The card's brand, as BrandResolver names it (its DEFAULT: UNKNOWN). */
public enum Brand {
    UNKNOWN, MASTERCARD, MAESTRO, VISA, AMEX, ELO, HIPERCARD, JCB, DISCOVER;

    /** The number by which the acquirer's answer names the card scheme. */
    public int getValue() {
        // Ordinal-based: inserting or moving a constant changes the numbers. VISA is 3.
        return ordinal();
    }
}
