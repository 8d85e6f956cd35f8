// Stand-in for the Facebook login SDK (a sign-in service that is not used here): sign-in through
// it always reports an error, so only e-mail sign-in works.
// A profile request finds no one: its callback gets a null object.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class GraphRequest {
    public interface Callback {
        void onCompleted(JSONObject object, String error);
    }

    private final Callback callback;

    private GraphRequest(Callback callback) {
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, Callback callback) {
        return new GraphRequest(callback);
    }

    /**
     * Ignored here; the SDK sends these as the request's fields.
     */
    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(null, "Facebook is not available"));
    }
}
