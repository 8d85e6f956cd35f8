package app.serial;

import app.sync.KeyExchange;

import org.json.JSONException;
import org.json.JSONObject;

/** Writes a packet's fields as JSON; byte fields are written as the packet format says. */
public class JsonWriter2 {
    private final KeyExchange format;
    private final JSONObject json = new JSONObject();

    public JsonWriter2(KeyExchange format) {
        this.format = format;
    }

    public void putBytes(String name, byte[] value) throws JSONException {
        // Writing a name twice replaces the earlier value.
        json.put(name, format.encode(value));
    }

    public void putInt(String name, int value) throws JSONException {
        json.put(name, value);
    }

    @Override
    public String toString() {
        // Compact JSON, with no added whitespace.
        return json.toString();
    }
}
