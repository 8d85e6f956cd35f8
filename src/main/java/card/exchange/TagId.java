package card.exchange;

/**
 * EMV tags of the payment data handed to the kernel. The "merchant" entry gets the transaction's
 * currency code padded to four digits (TransactionRecord.getPaddedIndex), so it is the transaction
 * currency code; the fixed entry, whose value is hidden, the terminal country code.
 */
public enum TagId {
    /**
     * TRANSACTION_TYPE, 0x9C, is the only one-byte tag; the others take two bytes.
     */
    AMOUNT(0x9F02), AMOUNT_OTHER(0x9F03), FIXED_ENTRY(0x9F1A), MERCHANT_ID(0x5F2A), SEQUENCE_COUNTER(0x9F41), TRANSACTION_TYPE(0x9C);

    public final int tag;

    TagId(int tag) {
        this.tag = tag;
    }
}
