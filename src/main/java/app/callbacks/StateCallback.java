package app.callbacks;

public interface StateCallback {
    void onState(boolean state);
}
