package app.response;

/** How much of a payment the acquirer's answer authorised. */
public enum ResponseFormat {
    /**
     * ordinal() follows declaration order; add new formats after PARTIAL.
     */
    FULL, PARTIAL
}
