package card.exchange;

/** EMV tags of the payment data handed to the kernel. */
public enum TagId {
    AMOUNT(0x9F02), AMOUNT_OTHER(0x9F03), FIXED_ENTRY(0x5F2A), MERCHANT_ID(0x9F16), SEQUENCE_COUNTER(0x9F41), TRANSACTION_TYPE(0x9C);

    public final int tag;

    TagId(int tag) {
        this.tag = tag;
    }
}
