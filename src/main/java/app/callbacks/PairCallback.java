package app.callbacks;

public interface PairCallback {
    void onAction();

    void onComplete(boolean success, String message);
}
