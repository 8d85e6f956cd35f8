package app.callbacks;

public interface FailureCallback {
    void onSuccess(String result);

    void onFailure(Exception error);
}
