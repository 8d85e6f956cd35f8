/*
 * Sends a JSONObject as the body of a Volley string request and supplies its own header map, while
 * the response still arrives as a String through the listener passed to the constructor.
 */
package app.sync;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.strings.StringDecoder;

public class JsonBodyRequest extends StringRequest {
        /**
         * Read by getBody, which serializes it again each time Volley asks for the body.
         */
        public final JSONObject body;

        public JsonBodyRequest(ResponseHandler handler, int method, String url, Response.Listener<String> listener,
                               Response.ErrorListener errorListener, JSONObject body) {
            super(method, url, listener, errorListener);
            this.body = body;
        }

        /**
         * Encodes body.toString() with the charset name returned by StringDecoder.decodeKeyed; a
         * failure here returns an empty body rather than failing the request.
         */
        @Override
        public byte[] getBody() {
            try {
                String json = body.toString();
                int guard = StringDecoder.guard();
                return json.getBytes(StringDecoder.decodeKeyed(160, 14, guard * 3 % guard == 0 ? "" : StringDecoder.decode("", 104)));
            } catch (Exception e) {
                // Any exception, including UnsupportedEncodingException from an unknown charset
                // name or a NullPointerException from a null body, ends up here.
                return new byte[0];
            }
        }

        /**
         * Builds a fresh map on every call holding a single header, whose name and value both come
         * from StringDecoder.
         */
        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = new HashMap<>();
            int guard = StringDecoder.altGuard();
            String headerName = StringDecoder.decodeAlt(guard * 2 % guard == 0 ? "" : StringDecoder.decodeKeyed(16, 38, ""), 1);
            int valueGuard = StringDecoder.altGuard();
            headers.put(headerName, StringDecoder.decodeAlt(valueGuard * 4 % valueGuard == 0 ? "" : StringDecoder.decodeAltKeyed(55, 57, ""), 324));
            return headers;
        }
    }
