package card.exchange;

/** The card brand that picks the brand animation; ordinals 0/1 Mastercard, 2 Visa, 3 Amex, 7 Discover. */
public enum BrandResolver {
    MASTERCARD, MAESTRO, VISA, AMEX, ELO, HIPERCARD, JCB, DISCOVER, DEFAULT;

    /** The brand of a card application the terminal takes, by its AID: Maestro's own, else its provider's (RID). */
    public static BrandResolver of(String aid) {
        // Tested first, because this AID also starts with the MASTERCARD prefix.
        if (aid.startsWith("A0000000043060")) return MAESTRO;
        // Compares the first ten hex characters, the RID. An AID shorter than ten characters
        // throws.
        switch (aid.substring(0, 10)) {
            case "A000000004": return MASTERCARD;
            case "A000000003": return VISA;
            case "A000000025": return AMEX;
            case "A000000152": return DISCOVER;
            default: return DEFAULT;
        }
    }
}
