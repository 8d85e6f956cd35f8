package sdk.core.impl.session.callbacks;

/** The answer to one request to the SDK's backend. */
public interface ResponseCallback {
    /**
     * Receives the backend's body as text; a failure arrives through onFailure instead.
     */
    void onSuccess(String response);

    void onFailure(Exception e);
}
