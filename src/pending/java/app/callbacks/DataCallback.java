package app.callbacks;

import a.a.a.g.ErrorCode;

public interface DataCallback {
    void onData(ErrorCode errorCode);
}
