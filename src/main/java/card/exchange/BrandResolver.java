package card.exchange;

/** The card brand that picks the brand animation; ordinals 0/1 Mastercard, 2 Visa, 3 Amex, 7 Discover. */
public enum BrandResolver {
    MASTERCARD, MAESTRO, VISA, AMEX, ELO, HIPERCARD, JCB, DISCOVER, DEFAULT
}
