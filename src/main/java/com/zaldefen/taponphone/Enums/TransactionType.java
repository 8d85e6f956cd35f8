// Needed by the SDK's Data/PaymentData.
package com.zaldefen.taponphone.Enums;

/**
 * The kinds of card transaction; their order is the one the SDK's switches on ordinal() use
 * (1 an annulment, 4 a refund, 14 a partial payment, 16 a sale with financing).
 */
public enum TransactionType {
    /**
     * Add nothing before existing constants: the ordinal switches would then take the wrong
     * branch.
     */
    Payment, Annulment, Refund, RefundWithData, RefundMessage, PaymentMessage, BalanceInquiry,
    VoidWithData, Cancel, Void, CancelWithData, Reversal, PreAuthorization, PreAuthorizationCompletion,
    PartialPayment, AnnulmentSaleWithFinancing, SaleWithFinancing;

    public String getStringValue() {
        // The constant's own name, so renaming changes this text.
        return name();
    }

    public static boolean isAnnulmentTransaction(TransactionType type) {
        // Both annulment kinds count.
        return type == Annulment || type == AnnulmentSaleWithFinancing;
    }

    /** Annulments reach the card as refunds. */
    public static boolean shouldUseRefundTransaction(TransactionType type) {
        return isAnnulmentTransaction(type);
    }
}
