/*
 * Logs a terminal in and keeps the session it returns. requestLogin posts the username, password
 * and a Settings.Secure device value as JSON to a path under the environment's base URL, then acts
 * on the integer result code in the reply. On success it maps the reply's data object into a
 * TerminalConfig, saves the merchant, terminal and profile ids in the preferences, encrypts the
 * JWT with SecureCipher, saves ciphertext, IV and nonce, sets a flag, and then notifies the
 * callback. setCallback must be given a TapOnPhoneAccountManager.LoginHandler before a reply
 * arrives, because every handler casts it and most call it without a null check.
 */
package app.sync;

import app.crypto.DeviceReporter;
import app.crypto.EncryptedJsonRequest;
import app.crypto.EnvironmentManager;
import app.crypto.SecureCipher;
import app.model.TerminalConfig;
import app.network.VolleyManager;
import app.strings.StringDecoder;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.zaldefen.taponphone.Account.OnLoginListener;
import com.zaldefen.taponphone.Account.TapOnPhoneAccountManager;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionManager
{
    /**
     * Declared as LoginCallback, but every response handler casts it to
     * TapOnPhoneAccountManager.LoginHandler, so any other implementation fails when a reply
     * arrives.
     */
    public LoginCallback callback;
    /**
     * Receives the terminal ids and the encrypted token material after a successful login.
     */
    public SharedPreferences preferences;
    public Context context;
    /**
     * Sends a class report for each outcome: success, pending, error, crypto failure and network
     * failure.
     */
    public DeviceReporter helper;

    public SessionManager(SharedPreferences preferences, Context context)
    {
        this.preferences = preferences;
        this.context = context;
        helper = new DeviceReporter(context);
    }

    /**
     * The type is not checked here; a wrong type only surfaces at the cast in the response
     * handlers.
     */
    public void setCallback(LoginCallback callback)
    {
        this.callback = callback;
    }

    /**
     * Returns as soon as the request is queued; outcomes reach the caller later through the
     * callback or the login listener.
     */
    public void requestLogin(String username, String password) {
        String url = "";
        // The final URL is the environment's base URL with a decoded path appended.
        url += EnvironmentManager.instance.getBaseUrl();
        int seed = StringDecoder.nextOffset();
        url += StringDecoder.decodeShort(4, seed * 2 % seed != 0 ? StringDecoder.unmask(95, 117, "") : "");


        // This map becomes the JSON body with four entries: a decoded type field, the username,
        // the password and the device value.
        Map<String, String> params = new HashMap<>();
        seed = StringDecoder.nextOffset();
        String typeKey = StringDecoder.decodeShort(304, seed * 3 % seed == 0 ? "" : StringDecoder.decodeSpan("", 33, 81));
        seed = StringDecoder.nextOffset();
        params.put(typeKey, StringDecoder.decodeShort(298, seed * 2 % seed != 0 ? StringDecoder.decodeSpan("", 24, 86) : ""));
        seed = StringDecoder.nextOffset();
        params.put(StringDecoder.decodeShort(4, seed * 4 % seed == 0 ? "" : StringDecoder.unmask(39, 13, "")), username);
        seed = StringDecoder.nextOffset();
        params.put(StringDecoder.decodeShort(2, seed * 3 % seed == 0 ? "" : StringDecoder.unmaskShort(28, "")), password);
        seed = StringDecoder.nextOffset();
        String deviceKey = StringDecoder.decodeShort(296, seed * 2 % seed != 0 ? StringDecoder.decodeSpan("", 32, 62) : "");
        seed = StringDecoder.nextOffset();
        // The device value is read through the context's content resolver, using a decoded setting
        // name.
        params.put(deviceKey, Settings.Secure.getString(context.getContentResolver(),
                StringDecoder.decodeShort(172, seed * 2 % seed != 0 ? StringDecoder.unmaskSpan("", 28, 94) : "")));


        // The request is sent as POST with the JSON body, one listener for replies and one for
        // transport errors.
        EncryptedJsonRequest jsonObjectRequest = new EncryptedJsonRequest(context, Request.Method.POST, url, new JSONObject(params),
                response -> {
                    // Starting at -1 means a reply with a missing or non-integer code ends in the
                    // final else branch and calls onError(-1).
                    int error = -1;
                    try {
                        int check = StringDecoder.nextValue();
                        error = response.getInt(StringDecoder.decode(7, 272, check * 5 % check != 0 ? StringDecoder.unmaskKeyed("", 18) : ""));
                    } catch (Exception e) {
                        // Ignore exception ¯\_(ツ)_/¯...
                    }

                    try {
                        // After the app's user data is cleared, 2401 matches neither later case,
                        // so control still reaches the final else and onError(2401) is called.
                        if (error == 2401) {
                            // wipe all local app data, then continue with the error handling below
                            int check = StringDecoder.nextValue();
                            ActivityManager mngr = (ActivityManager)
                                    context.getSystemService(StringDecoder.decode(119, 3,
                                            check * 2 % check != 0 ? StringDecoder.decodeKeyed("", 118) : ""));
                            mngr.clearApplicationUserData();
                        }

                        if (error == 0) { // Success
                            int check = StringDecoder.nextValue();
                            helper.reportClassDelayed(SessionManager.class, StringDecoder.decode(118, 2,
                                    check * 3 % check == 0 ? "" : StringDecoder.unmaskSpan("", 17, 110)));

                            Gson gson = new Gson();
                            // The data object is read from the reply under a decoded key.
                            JSONObject data = null;
                            try {
                                check = StringDecoder.nextValue();
                                data = response.getJSONObject(StringDecoder.decode(65, 5,
                                        check * 4 % check != 0 ? StringDecoder.unmaskShort(119, "") : ""));
                            } catch (JSONException e) {
                            }
                            // Gson maps the data object's fields onto TerminalConfig, which
                            // supplies the ids and the JWT below.
                            TerminalConfig config = gson.fromJson(data.toString(), TerminalConfig.class);

                            // Each value gets its own editor and apply(), so each write is queued
                            // on its own and not as one batch.
                            SharedPreferences.Editor editor2 = preferences.edit();
                            check = StringDecoder.nextValue();
                            editor2.putString(StringDecoder.decode(47, 2, check * 2 % check == 0 ? "" : StringDecoder.decode(65, 101, "")), config.getMerchantId()).apply();

                            editor2 = preferences.edit();
                            check = StringDecoder.nextValue();
                            editor2.putInt(StringDecoder.decode(112, 4, check * 2 % check != 0 ? StringDecoder.decode(41, 29, "") : ""), config.getTerminalId()).apply();

                            editor2 = preferences.edit();
                            check = StringDecoder.nextValue();
                            editor2.putInt(StringDecoder.decode(80, 6, check * 3 % check != 0 ? StringDecoder.decodeShort(114, "") : ""), config.getProfileId()).apply();
                            String jwtToken = config.getJwtToken();

                            // encryptString takes a decoded name plus the token. The IV and nonce
                            // are read back from this same cipher instance, so they must come
                            // after this call.
                            SecureCipher cipher = new SecureCipher();
                            check = StringDecoder.nextValue();
                            byte[] encryptedToken = cipher.encryptString(context, StringDecoder.decode(106, 5,
                                    check * 3 % check == 0 ? "" : StringDecoder.decode(51, 70, "")), jwtToken);

                            editor2 = preferences.edit();
                            check = StringDecoder.nextValue();
                            // The encrypted token is stored as text via bytesToString.
                            editor2.putString(StringDecoder.decode(33, 258, check * 4 % check == 0 ? "" : StringDecoder.unmaskSpan("", 6, 106)), cipher.bytesToString(encryptedToken)).apply();

                            editor2 = preferences.edit();
                            check = StringDecoder.nextValue();
                            // The IV and, next, the nonce are stored beside the ciphertext under
                            // their own keys.
                            editor2.putString(StringDecoder.decode(34, 2, check * 3 % check == 0 ? "" : StringDecoder.decodeKeyed("", 66)), cipher.bytesToString(cipher.getIv())).apply();

                            editor2 = preferences.edit();
                            check = StringDecoder.nextValue();
                            editor2.putString(StringDecoder.decode(89, 142, check * 5 % check == 0 ? "" : StringDecoder.unmaskSpan("", 29, 89)), cipher.bytesToString(cipher.getNonce())).apply();

                            editor2 = preferences.edit();
                            check = StringDecoder.nextValue();
                            // The flag is written last, after every other session value has been
                            // queued.
                            editor2.putBoolean(StringDecoder.decode(91, 58, check * 2 % check != 0 ? StringDecoder.decodeKeyed("", 86) : ""), true).apply();
                            ((TapOnPhoneAccountManager.LoginHandler) callback).onSuccess();
                        } else if (error == 1009) {
                            // This pending branch is the only one that checks the callback for
                            // null before calling it.
                            if (callback != null) {
                                ((TapOnPhoneAccountManager.LoginHandler) callback).onPending();
                            }
                            int check = StringDecoder.nextValue();
                            helper.reportClassDelayed(SessionManager.class, StringDecoder.decode(122, 194,
                                    check * 2 % check == 0 ? "" : StringDecoder.unmaskShort(94, "")));
                        } else {
                            ((TapOnPhoneAccountManager.LoginHandler) callback).onError(error);
                            int check = StringDecoder.nextValue();
                            helper.reportClassDelayed(SessionManager.class, StringDecoder.decode(105, 5,
                                    check * 5 % check == 0 ? "" : StringDecoder.unmaskShort(11, "")));
                        }
                    } catch (UnrecoverableEntryException | NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | NoSuchPaddingException | InvalidKeyException | IOException | InvalidAlgorithmParameterException | SignatureException | BadPaddingException | IllegalBlockSizeException e) {
                        // Only the crypto and keystore errors listed above are caught. Ids already
                        // applied before the failure stay in the preferences, and the caller sees
                        // onError(-1).
                        int check = StringDecoder.nextValue();
                        helper.reportClassDelayed(SessionManager.class, StringDecoder.decode(67, 176,
                                check * 5 % check != 0 ? StringDecoder.decodeSpan("", 102, 4) : ""));
                        ((TapOnPhoneAccountManager.LoginHandler) callback).onError(-1);
                    }
                }, error -> {
            // Volley errors, such as a timeout or a failed connection, land here rather than in
            // the response handler.
            int check = StringDecoder.nextIndex();
            String fallback = check * 3 % check != 0 ? StringDecoder.decodeSpan("", 60, 42) : "";
            helper.reportClassDelayed(SessionManager.class, StringDecoder.unmaskKeyed(fallback, 202));
            // The login listener is reached through the handler's enclosing instance and may be
            // null, so failure is signalled only when one is set.
            OnLoginListener loginListener = ((TapOnPhoneAccountManager.LoginHandler) this.callback).this$0.loginListener;
            if (loginListener != null) {
                loginListener.onLoginFailure();
            }
        }, true) {

            // Volley calls this when it builds the request, so the header name and value are
            // decoded again on each call.
            @Override
            public Map<String, String> getHeaders() {
                // Each call builds a new map holding one header.
                HashMap<String, String> params = new HashMap<>();
                int check = StringDecoder.nextStep();
                String headerName = StringDecoder.decodeSpan(check * 2 % check != 0 ? StringDecoder.unmask(86, 36, "") : "", 1, 126);
                check = StringDecoder.nextStep();
                params.put(headerName, StringDecoder.decodeSpan(check * 4 % check != 0 ? StringDecoder.unmaskKeyed("", 11) : "", 2, 110));
                return params;
            }
        };
        // A 30000 ms timeout with zero retries means the login is sent once and reported as an
        // error if no reply comes within 30 seconds.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Added to the shared Volley queue, which calls the listeners above when the request
        // completes.
        VolleyManager.instance.add(jsonObjectRequest);
    }

    /**
     * Declares no methods; the response handlers rely on the LoginHandler cast instead.
     */
    public interface LoginCallback {
    }
}
