package com.zaldefen.taponphone.Activities;

import sdk.core.impl.codes.ResultCode;
import app.callbacks.IntCallback;
import sdk.core.impl.session.callbacks.ResponseCallback;
import sdk.core.impl.text.StringCipher;

public class HomeActivity$RequestCallback implements ResponseCallback {
    private final HomeActivity activity;

    public HomeActivity$RequestCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        // The log prefix is kept encoded and decoded on use
        int guard = StringCipher.quaternaryGuard();
        this.activity.reporter.debug(HomeActivity$RequestCallback.class,
                StringCipher.unscramble(91, 5, guard * 3 % guard != 0 ? StringCipher.decode("", 40, 58) : "") + s);
        this.activity.appState.verify(s);
    }

    @Override
    public void onFailure(Exception e) {
        int guard = StringCipher.tertiaryGuard();
        this.activity.reporter.error(HomeActivity$RequestCallback.class,
                StringCipher.unscramble(guard * 4 % guard != 0 ? StringCipher.unscramble(65, "") : "", 252, 77) + e.getMessage());
        IntCallback callback = this.activity.appState.resultCallback;
        if (callback != null) {
            callback.onValue((short) ResultCode.REQUEST_FAILED.code);
        }
    }
}
