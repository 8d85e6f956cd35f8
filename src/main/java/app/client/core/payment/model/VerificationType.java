package app.client.core.payment.model;

/** How the cardholder is verified: not at all, online PIN, on the device, or by signature. */
public enum VerificationType {
    /**
     * Lower-case names; error results always carry none.
     */
    none, pin, verify, sign
}
