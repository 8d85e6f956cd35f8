package app.callbacks;

public interface ActionCallback {
    void onAction();

    void onActionResult(boolean success, String message);
}
