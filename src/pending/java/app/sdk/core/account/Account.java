package app.sdk.core.account;

import java.io.Serializable;

/** The receipt account kept with a transaction record. */
public class Account implements Serializable {
    public static final long serialVersionUID = 1L;
}
