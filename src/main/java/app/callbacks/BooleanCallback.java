package app.callbacks;

public interface BooleanCallback {
    void onResult(boolean result);
}
