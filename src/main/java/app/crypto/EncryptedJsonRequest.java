package app.crypto;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/** A request to the terminal's server with a JSON body and a JSON answer; the last argument says whether the answer may be cached. */
public class EncryptedJsonRequest extends JsonObjectRequest {
    public EncryptedJsonRequest(Context context, int method, String url, JSONObject body,
                                Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, boolean shouldCache) {
        super(method, url, body, listener, errorListener);
        // Volley caches answers by default; false keeps every answer to this request out of the
        // cache.
        setShouldCache(shouldCache);
    }
}
