package fenteza.magil.webloyalty.com.wlsbannerlib.model;

/**
 * The banner server's answer to an error report.
 */
public class ErrorResponse {
    private boolean success;
    private String message;

    @Override
    public String toString() {
        // The fields have no getters, so this text is the only way the reply's success and message
        // reach the app.
        return "ErrorResponse{success=" + success + ", message=" + message + "}";
    }
}
