package app.callbacks;

import app.errors.ErrorCode;

public interface DataCallback {
    void onData(ErrorCode errorCode);
}
