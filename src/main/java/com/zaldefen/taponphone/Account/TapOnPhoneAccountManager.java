package com.zaldefen.taponphone.Account;

import android.content.Context;
import android.content.SharedPreferences;

import app.sync.SessionManager;

/** Logs the terminal in to its server with the merchant's user and password, and tells the listener how it went. */
public class TapOnPhoneAccountManager {
    public final SessionManager sessionManager;
    public OnLoginListener loginListener;

    public TapOnPhoneAccountManager(SharedPreferences preferences, Context context) {
        sessionManager = new SessionManager(preferences, context);
        // One handler for the manager's whole life; it reads whichever listener the latest login
        // set.
        sessionManager.setCallback(new LoginHandler(this));
    }

    public void login(String username, String password, OnLoginListener listener) {
        // Set before the request, so even an answer that arrives during requestLogin finds it. A
        // second login replaces the listener, and the first caller then hears nothing more.
        loginListener = listener;
        sessionManager.requestLogin(username, password);
    }

    /** The session's answer, handed on to the manager's listener. */
    public static class LoginHandler implements SessionManager.LoginCallback {
        public final TapOnPhoneAccountManager this$0;

        public LoginHandler(TapOnPhoneAccountManager manager) {
            this$0 = manager;
        }

        public void onSuccess() {
            if (this$0.loginListener != null) this$0.loginListener.onLoginSuccess();
        }

        public void onPending() {
            if (this$0.loginListener != null) this$0.loginListener.onLoginPending();
        }

        /**
         * The code is dropped; the listener learns only that the login failed.
         */
        public void onError(int code) {
            if (this$0.loginListener != null) this$0.loginListener.onLoginFailure();
        }
    }
}
