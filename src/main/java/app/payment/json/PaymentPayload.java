package app.payment.json;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringDecoder;

public class PaymentPayload {

    public final String terminalId;
    public final int environmentCode;
    public final String publicKey;
    public final ArrayList<PaymentItem> transactions;

    public PaymentPayload(String terminalId, int environmentCode, String publicKey) {
        this.terminalId = terminalId;
        this.environmentCode = environmentCode;
        this.publicKey = publicKey;
        this.transactions = new ArrayList<>();
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            for (PaymentItem paymentItem : transactions) {
                JSONObject json = paymentItem.toJson();
                if (json == null) return null;
                array.put(json);
            }
            int guard = StringDecoder.divisor();
            object.put(StringDecoder.deobfuscate(2, (guard * 2 % guard == 0 ? "" : StringDecoder.deobfuscate(34, ""))), terminalId);
            guard = StringDecoder.divisor();
            object.put(StringDecoder.deobfuscate(68, (guard * 3 % guard == 0 ? "" : StringDecoder.decode("", 90))), environmentCode);
            guard = StringDecoder.divisor();
            object.put(StringDecoder.deobfuscate(2, (guard * 2 % guard == 0 ? "" : StringDecoder.reveal("", 44, 92))), publicKey);
            guard = StringDecoder.divisor();
            object.put(StringDecoder.deobfuscate(5, (guard * 4 % guard == 0 ? "" : StringDecoder.deobfuscate(79, ""))), array);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return object;
    }
}
