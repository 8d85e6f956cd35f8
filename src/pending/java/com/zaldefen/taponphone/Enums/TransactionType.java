// Needed by the SDK's Data/PaymentData.
package com.zaldefen.taponphone.Enums;

public enum TransactionType {
    PURCHASE
}
