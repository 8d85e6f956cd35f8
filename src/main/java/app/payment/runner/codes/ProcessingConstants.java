package app.payment.runner.codes;

/** EMV transaction type (tag 9C) of a payment and of a refund. */
public enum ProcessingConstants {
    /**
     * Codes are two-digit text, used as given, not as numbers.
     */
    PURCHASE("00"), REFUND("20");

    public final String code;

    ProcessingConstants(String code) {
        this.code = code;
    }
}
