/*
 * Shows the version screen with a close button. On every resume it closes the activity and removes
 * its task when SettingsChecker.checkSettingsAndReport returns true.
 */
package com.zaldefen.taponphone.Activities;

import app.crypto.SettingsChecker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldefen.taponphone.R;

public class VersionActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Integer.parseInt("0") == 0) {
            setContentView(R.layout.activity_version);
        }

        findViewById(R.id.close).setOnClickListener(view -> {
            VersionActivity.this.finish();
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on each return to the foreground, not only at creation.
        if (SettingsChecker.checkSettingsAndReport(getApplicationContext(), true)) {
            finishAndRemoveTask();
            finish();
        }
    }
}
