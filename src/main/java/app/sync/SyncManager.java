/*
 * Handles a coded server reply and runs a separate version check over HTTP. handleResponse
 * branches on an integer code. On code 0 it reads a nested result object and may encrypt a value
 * from it, storing the ciphertext, IV and nonce in SharedPreferences. It then passes a list of
 * integers to listener4. Other codes notify a listener, close the Activity, or record a timestamp
 * and register with DeviceIntegrityChecker. sendRequest sends a Volley GET and reports through
 * versionCallback whether the version is allowed. The constructor sets neither callback, so
 * callers must assign them.
 */
package app.sync;

import app.crypto.SecureCipher;
import app.crypto.CipherHelper;
import app.crypto.DeviceReporter;
import app.crypto.EnvironmentManager;
import app.callbacks.DataCallback;
import app.callbacks.StateCallback;
import app.errors.ErrorCode;
import app.network.VolleyManager;
import app.strings.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncManager extends ListenerHolder {
    public CipherHelper connector;
    public Context context;
    public SharedPreferences prefs;
    public VersionCallback versionCallback;
    public SecureCipher cipher;
    public ResultListener listener4;
    public DeviceReporter logger;


    /**
     * Only prefs, context and logger are set here; cipher stays null until code 0 with a true
     * success flag creates one.
     */
    public SyncManager(final SharedPreferences prefs, final Context context) {
        this.prefs = prefs;
        this.context = context;
        this.logger = DeviceReporter.getInstance(context);
    }

    /**
     * JSONException from reading the result object propagates to the caller; only the encryption
     * step catches its own failures.
     */
    public final void handleResponse(final int errCode, final JSONObject json) throws JSONException {
        final String message = StringDecoder.decode(4, "");
        switch (errCode) {
            case 0:
                logger.debug(SyncManager.class, message + StringDecoder.decode(146, ""));

                JSONObject resultPart = json.getJSONObject(StringDecoder.decode(244, ""));
                // The cast throws ClassCastException when the value is not a JSON boolean.
                boolean isSuccess = (Boolean) resultPart.get(StringDecoder.decode(80, ""));
                if (isSuccess) {
                    logger.debug(SyncManager.class, message + StringDecoder.decode(2, ""));

                    // Starts empty so that a failed encryption still stores an empty array's
                    // string form instead of skipping the write.
                    byte[] encryptedSign = new byte[0];
                    // A fresh cipher is made on every success, so the IV and nonce stored below
                    // belong to this encryption.
                    this.cipher = new SecureCipher();
                    try {
                        SecureCipher.generateKey(StringDecoder.decode(5, ""));
                        logger.debug(this.getClass(), message + StringDecoder.decode(208, ""));
                        final String keyName = StringDecoder.decode(3, "");
                        final String sign = (String) resultPart.get(StringDecoder.decode(3, ""));

                        encryptedSign = cipher.encryptString(context, keyName, sign);
                    } catch (final Exception e) {
                        logger.error(SyncManager.class, message + StringDecoder.decode(216, "") + e.getMessage());
                    }

                    // The encrypted value and the cipher parameters are stored even if encryption failed
                    logger.debug(SyncManager.class, message + StringDecoder.decode(104, ""));
                    // Each write opens its own editor and applies asynchronously, so the three
                    // values are separate transactions.
                    prefs.edit().putString(StringDecoder.decode(2, ""), this.cipher.bytesToString(encryptedSign)).apply();
                    prefs.edit().putString(StringDecoder.decode(238, ""), this.cipher.bytesToString(this.cipher.getIv())).apply();
                    prefs.edit().putString(StringDecoder.decode(2, ""), this.cipher.bytesToString(this.cipher.getNonce())).apply();
                }

                logger.debug(SyncManager.class, message + StringDecoder.decode(5, ""));
                // Integers keep the JSON array's order, e.g. [3, 7] becomes [3, 7]; an absent key
                // leaves the list empty, not null.
                final List<Integer> typeLayouts = new LinkedList<>();
                if (resultPart.has(StringDecoder.decode(188, ""))) {
                    final JSONArray typeJson = resultPart.getJSONArray(StringDecoder.decode(134, ""));
                    for (int i = 0; i < typeJson.length(); i++) {
                        typeLayouts.add(typeJson.getInt(i));
                    }
                }

                // With no listener assigned, the result is silently dropped.
                if (listener4 != null) {
                    logger.debug(SyncManager.class, message + StringDecoder.decode(3, ""));
                    listener4.onResult(true, typeLayouts);
                }

                break;

            // Same code that sendRequest treats as a version that is no longer allowed
            case 1009:
                if (listener4 != null) {
                    listener4.onVersionNotAllowed();
                }

                break;

            case 2014:
                logger.debug(SyncManager.class, message + StringDecoder.decode(134, ""));

                // Requires the constructor's Context to be an Activity, otherwise this cast throws
                // ClassCastException.
                StringDecoder.finishActivity((Activity) context);

                break;

            case 2401:
                logger.debug(SyncManager.class, message + StringDecoder.decode(242, ""));

                // Read into a local once so the null check and the call see the same reference.
                final DataCallback dataCallback = listener;
                if (dataCallback != null) {
                    dataCallback.onData(ErrorCode.SERVER_ERROR);
                }

                break;

            case 2403:
                // commit writes synchronously, so the current epoch milliseconds are on disk
                // before the checker is registered.
                prefs.edit().putLong(StringDecoder.decode(3, ""), (new Date().getTime())).commit();
                final DeviceIntegrityChecker checker = DeviceIntegrityChecker.getInstance();
                logger.debug(this.getClass(), message + StringDecoder.decode(2, ""));
                // The callback only logs the detection flag; it does not change any state here.
                checker.register(new StateCallback() {
                    @Override
                    public void onState(final boolean hackDetected) {
                        SyncManager.this.logger.debug(this.getClass(), message + StringDecoder.decodeWithOffset(77, 4, "") + hackDetected);
                    }
                });

                break;

            default:
                if (listener4 != null) {
                    logger.debug(SyncManager.class, message + StringDecoder.decode(2, ""));
                    // Failure passes null for the layouts, not an empty list, so listeners must
                    // handle null.
                    listener4.onResult(false, null);
                }
                break;
        }
    }

    /**
     * versionCallback must be assigned before the response or error arrives, since both handlers
     * call it unguarded.
     */
    public void sendRequest() {
        final String message = StringDecoder.decodeString("", 1, 79);

        String url = EnvironmentManager.instance.getBaseUrl()
                + StringDecoder.decodeString("", 244, 6)
                + StringDecoder.decodeString("", 298, 80);

        final JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, json -> {
            int versionResult;
            // A missing or non-integer field counts as not allowed, and the method returns before
            // the comparison below.
            try {
                versionResult = json.getInt(StringDecoder.decodeStringWithOffset("", 160, 115));
            } catch (final Exception e) {
                logger.error(ApiRequester.class, message + StringDecoder.decodeStringWithOffset("", 4, 65) + e);
                versionCallback.isVersionAllowed(false);
                return;
            }
            // Only code 1009 denies; every other integer, including error codes, is reported as
            // allowed.
            if (versionResult == 1009)
                versionCallback.isVersionAllowed(false);
            else versionCallback.isVersionAllowed(true);

        }, error -> {
            logger.error(ApiRequester.class, message + StringDecoder.decode(268, ""));
            versionCallback.isVersionAllowed(false);
        });
        // Volley's policy: 60-second timeout, zero retries, backoff multiplier 1, so one timeout
        // goes straight to the error handler.
        request.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 0, 1));
        VolleyManager.instance.add(request);
    }

    public interface VersionCallback {
        void isVersionAllowed(boolean allowed);
    }

    /**
     * onResult receives the layout list only on success; onVersionNotAllowed is called for code
     * 1009.
     */
    public interface ResultListener {
        void onResult(boolean success, List<Integer> layouts);

        void onVersionNotAllowed();
    }
}
