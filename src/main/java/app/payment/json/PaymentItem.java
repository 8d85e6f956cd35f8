package app.payment.json;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;

public class PaymentItem {
    public final String tag;
    public final String label;
    public final String dataType;
    public final String data;

    public PaymentItem(String tag, String label, String dataType, String data) {
        this.tag = tag;
        this.label = label;
        this.dataType = dataType;
        this.data = data;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            int guard = StringDecoder.modulus();
            json.put(StringDecoder.unmask((guard * 2 % guard == 0 ? "" : StringDecoder.deobfuscate(104, "")), 2, 100), tag);
            guard = StringDecoder.modulus();
            json.put(StringDecoder.unmask((guard * 3 % guard == 0 ? "" : StringDecoder.unscramble("", 27)), 190, 10), label);
            guard = StringDecoder.modulus();
            json.put(StringDecoder.unmask((guard * 2 % guard == 0 ? "" : StringDecoder.decipher(110, "")), 242, 83), dataType);
            guard = StringDecoder.modulus();
            json.put(StringDecoder.unmask((guard * 4 % guard == 0 ? "" : StringDecoder.reveal("", 72, 44)), 156, 44), data);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }
}
