package app.errors;

/** Errors that the SDK reports to its host. */
public enum ErrorCode {
    /**
     * Renaming the constant changes name() and valueOf() for everything that reads it.
     */
    SERVER_ERROR
}
