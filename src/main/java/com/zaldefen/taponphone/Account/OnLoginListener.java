package com.zaldefen.taponphone.Account;

/** Told how the terminal's login ended. */
public interface OnLoginListener {
    /**
     * The login went through.
     */
    void onLoginSuccess();

    void onLoginPending();

    /**
     * The session's error code is not passed on here.
     */
    void onLoginFailure();
}
