package sdk.core.impl.codes;

/** Codes the SDK reports to its result callback. */
public enum ResultCode {
    DEVICE_NOT_SECURE(1), REQUEST_FAILED(2);

    /**
     * The callback receives this number, not the constant. Renaming a constant goes unseen there,
     * but renumbering does not.
     */
    public final int code;

    ResultCode(int code) {
        this.code = code;
    }
}
