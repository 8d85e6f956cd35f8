package sdk.core.impl.session;

import android.app.KeyguardManager;
import android.content.Context;

import app.callbacks.IntCallback;
import sdk.core.impl.codes.ResultCode;

/**
 * The payment screen's session state: checks that the device stays protected by a screen lock
 * and reports what fails to its result callback.
 */
public class AppState {
    /**
     * May stay null, and reports are then dropped.
     */
    public IntCallback resultCallback;
    private final Context context;
    /** The backend's last answer that was verified. */
    public String lastResponse;

    public AppState(Context context) {
        this.context = context;
    }

    /** Keeps a backend answer; an empty one counts as a failed request. */
    public void verify(String response) {
        // A null answer counts the same as an empty one. In both cases lastResponse keeps its
        // earlier value.
        if (response == null || response.isEmpty()) {
            report(ResultCode.REQUEST_FAILED);
        } else {
            lastResponse = response;
        }
    }

    /**
     * Whether a screen lock protects the device; when not, the result callback is told, unless
     * the caller only asks (quiet). The reason and level are those the caller last stored.
     */
    public boolean isDeviceSecure(String reason, int level, boolean quiet) {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing keyguard service counts as not secure.
        boolean secure = keyguard != null && keyguard.isDeviceSecure();
        if (!secure && !quiet) report(ResultCode.DEVICE_NOT_SECURE);
        return secure;
    }

    /**
     * With no callback set, the code is dropped without any trace.
     */
    private void report(ResultCode code) {
        if (resultCallback != null) resultCallback.onValue(code.code);
    }
}
