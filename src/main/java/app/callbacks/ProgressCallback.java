package app.callbacks;

public interface ProgressCallback {
    void onProgress(boolean done, int progress);
}
