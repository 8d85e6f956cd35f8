// Needed by the SDK's Data/PaymentData, whose brand name the tap checkout reads.
package com.zaldefen.taponphone.Enums;

public enum Brand {
    UNKNOWN, MASTERCARD
}
