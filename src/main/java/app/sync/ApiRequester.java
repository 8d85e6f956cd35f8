package app.sync;

/** The tag under which the version check logs. */
public final class ApiRequester {
    /**
     * The private constructor keeps this class from being instantiated elsewhere.
     */
    private ApiRequester() {
    }
}
