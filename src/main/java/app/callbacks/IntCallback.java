package app.callbacks;

public interface IntCallback {
    void onValue(int value);
}
