package com.zaldefen.taponphone.Activities;

import sdk.core.impl.session.AppState;
import sdk.core.impl.text.StringCipher;

import java.util.concurrent.TimeUnit;

public class HomeActivity$PollingTask implements Runnable {
    private final HomeActivity activity;

    public HomeActivity$PollingTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppState state = this.activity.appState;
        // The preference key is kept encoded and decoded on use
        int guard = StringCipher.secondaryGuard();
        String key = StringCipher.decode(guard * 3 % guard != 0 ? StringCipher.decode("", 58, 33) : "", 3);
        state.isDeviceSecure("",
                this.activity.preferences.getInt(key, -1),
                false);
        // Reschedules itself after the activity's polling interval
        this.activity.scheduler.schedule(this,
                HomeActivity.getPollInterval(this.activity),
                TimeUnit.MINUTES);
    }
}
