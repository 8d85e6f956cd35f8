package app.sdk.core.account;

import java.io.Serializable;

/** The merchant account a transaction's receipt is made out to. */
public class Account implements Serializable {
    /**
     * No serialVersionUID is declared: changing the fields breaks reading older serialized copies.
     */
    public String merchantId;
    public String terminalId;
}
