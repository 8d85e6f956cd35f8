package app.sync;

import app.callbacks.StateCallback;
import app.codec.Base64Codec;
import app.crypto.DeviceReporter;

import com.android.volley.Response;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device check that the terminal's server asks for (answer 2403): a fresh challenge and IV are sent
 * through ResponseHandler, and the server's verdict is handed to every callback registered meanwhile.
 */
public class DeviceIntegrityChecker {
    private static DeviceIntegrityChecker instance;
    /**
     * True while a check is in flight; register, setResetting and getInstance all lock on the
     * class.
     */
    private static boolean resetting;

    public final DeviceReporter logger = DeviceReporter.getInstance(null);
    public final List<StateCallback> listeners = new LinkedList<>();
    /**
     * A network failure ends the check with false, and every queued callback hears false.
     */
    public final Response.ErrorListener errorListener = error -> finish(false);

    public static synchronized DeviceIntegrityChecker getInstance() {
        if (instance == null) {
            instance = new DeviceIntegrityChecker();
        }
        return instance;
    }

    public static synchronized void setResetting(boolean value) {
        resetting = value;
    }

    /** Adds the callback; the first one registered while no check runs starts a check. */
    public void register(StateCallback callback) {
        // Callers arriving while a check runs only queue. The first caller sets the flag and
        // starts the check.
        synchronized (DeviceIntegrityChecker.class) {
            if (resetting) {
                listeners.add(callback);
                return;
            }
            resetting = true;
        }
        // Waits until the seeding thread has finished before drawing bytes.
        while (!SecureRandomProvider.instance.isReady()) {
        }
        // A 32-byte challenge and a 16-byte IV, both fresh for each check.
        byte[] challenge = new byte[32];
        byte[] iv = new byte[16];
        SecureRandomProvider.instance.secureRandom.nextBytes(challenge);
        SecureRandomProvider.instance.secureRandom.nextBytes(iv);
        new ResponseHandler(this, DeviceIntegrityChecker.class.getSimpleName(), callback)
                .onCipher(DeviceIntegrityChecker.class.getSimpleName(), challenge, iv);
    }

    public JSONObject buildPayload(String name, byte[] challenge, byte[] iv) throws JSONException {
        JSONObject payload = new JSONObject();
        payload.put("name", name);
        payload.put("challenge", Base64Codec.encode(challenge));
        payload.put("iv", Base64Codec.encode(iv));
        return payload;
    }

    /** The server answers whether it found the device tampered with. */
    public void processResponse(String response, StateCallback callback) {
        boolean detected;
        try {
            // A missing field or an unparseable answer counts as detected.
            detected = new JSONObject(response).optBoolean("detected", true);
        } catch (JSONException e) {
            logger.error(DeviceIntegrityChecker.class, e.toString());
            detected = true;
        }
        // The caller that started the check hears first; queued callbacks follow in finish.
        callback.onState(detected);
        finish(detected);
    }

    /**
     * Clears the queue and the flag together, so the next register starts a new check.
     */
    private void finish(boolean detected) {
        for (StateCallback listener : listeners) {
            listener.onState(detected);
        }
        listeners.clear();
        setResetting(false);
    }
}
