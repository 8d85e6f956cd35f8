package app.payment.response;

import android.content.SharedPreferences;
import android.util.Log;

import com.zaldefen.pinonglass.utils.PinBlock;
import com.zaldefen.pinonglass.utils.PinBlockBuilder;
import com.zaldefen.taponphone.Data.PaymentData;
import com.zaldefen.taponphone.Enums.TransactionType;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.flow.model.CardRecord;
import app.payment.context.TransactionRecord;
import app.serial.ByteBuilder;
import app.serial.JsonWriter2;
import app.strings.StringDecoder;
import app.sync.DccPaymentHandler;
import app.sync.KeyExchange;
import app.callbacks.BooleanCallback;

public class PinBlockFormatter extends PaymentProcessor {

    @Override
    public void fillRequest(JSONObject encMessage, CardRecord card, Map<String, Object> result, int[] counters,
        TransactionType command, DccPaymentHandler.Listener listener, TransactionRecord transaction) {
        try {
            JSONObject partnerData = encMessage.getJSONObject(StringDecoder.unmask("", 1, 54));
            JSONObject dataPacket = partnerData.getJSONObject(StringDecoder.unmask("", 202, 39));

            final String status = dataPacket.getString(StringDecoder.unmask("", 2, 36));
            // Map the status code to a branch index, -1 for any other code
            int branch;
            switch (status.hashCode()) {
                case 48:
                    branch = status.equals("") ? 0 : -1;
                    break;

                case 51:
                    branch = status.equals("") ? 1 : -1;
                    break;

                case 52:
                    branch = status.equals("") ? 2 : -1;
                    break;

                default:
                    branch = -1;
                    break;
            }
            switch (branch) {
                case 0:
                    listener.onRequestSent(card, partnerData, counters, command, result, transaction);
                    break;

                case 1:
                    if (result.containsKey(StringDecoder.unmask("", 3, 21))) {
                        try {
                            final JSONObject crypto = (JSONObject) result.get(StringDecoder.unmask("", 152, 30));
                        } catch (Exception e) {
                            Log.e(StringDecoder.unmask("", 146, 74), StringDecoder.unmask("", 1, 65) + e);
                        }
                    }
                    break;

                case 2:
                    listener.onApproved(card, partnerData, counters, command);
                    break;

                default:
                    Log.e(StringDecoder.unmask("", 2, 10), StringDecoder.unmask("", 4, 11) + status);
                    
                    listener.onError(null, null, command, -1, transaction);
                    break;
            }
        } catch (Exception e) {
            Log.e(StringDecoder.unmask("", 88, 58),
                StringDecoder.unmask("", 202, 122) + e);
            listener.onError(null, null, command, -1, transaction);
        }
    }

    @Override
    public void applyPaymentData(PaymentData paymentData, TransactionRecord transaction, BooleanCallback callback) {
        store.applyPaymentData(paymentData, null, callback);
    }

    @Override
    public void restoreCounters(SharedPreferences settings, TransactionType command, int[] counters, int[] restored) {
        if (!TransactionType.isAnnulmentTransaction(command)) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(StringDecoder.unscramble("", 5), ++counters[0]).apply();
        }
    }

    @Override
    public void resetCounters(SharedPreferences settings, TransactionType command, int[] reset, int[] increments) {
        settings.edit().putInt(StringDecoder.unmask("", 5, 32), ++increments[0]).apply();
    }

    @Override
    public PinBlock createPinBlock(byte[] bytes, byte b, org.json.JSONObject object) {
        String pinKey = StringDecoder.decode("", 1, 126);
        PinBlock pinBlock = new PinBlockBuilder(pinKey)
            .pan(bytes)
            .panLength(b)
            .key(new byte[0])
            .build();

        return pinBlock;
    }

    @Override
    public JSONObject buildHeader() {
        JSONObject header = new JSONObject();

        return header;
    }

    @Override
    public JsonWriter2 buildDataPacket(byte[] secret, int deviceId) {
        JsonWriter2 writer = new JsonWriter2(KeyExchange.instance);

        if (secret != null) {
            JSONObject devDict;
            try {
                String deviceKey = StringDecoder.decode("", 2, 112);

                writer.putBytes(deviceKey, secret);
                ByteBuilder.fillRandom(secret);
                
                devDict = new JSONObject();

                try {
                    devDict.put(StringDecoder.unpack(54, 5, ""), deviceId);
                } catch (JSONException e) {
                }
            } catch (Exception e) {
                // Hand back what was written so far
                return writer;
            }

            try {
                byte[] dataField = devDict.toString().getBytes(StandardCharsets.UTF_8);

                String dataKey = StringDecoder.decode("", 6, 41);
                writer.putBytes(dataKey, dataField);
            } catch (Exception e) {
            }

            return writer;
        }

        return null;
    }

    @Override
    public JSONObject buildResponseMessage(int commandId, int opcode, HashMap<String, String> parameters,
        TransactionRecord transaction, JSONObject pendingRequest) {
        return null;
    }

    @Override
    public JSONObject buildPaymentMessage(int command, int opcode, HashMap<String, String> parameters,
        TransactionRecord transaction, PaymentData paymentData) {
        return buildResponseJson(parameters);
    }

    @Override
    public JSONObject buildMessage(int command, int opcode, HashMap<String, String> parameters, TransactionRecord transaction) {
        return buildResponseJson(parameters);
    }

    public JSONObject buildResponseJson(HashMap<String, String> parameters) {
        JSONObject root = new JSONObject();

        try {
            final String amountKey = StringDecoder.reveal("", 302);
            final String receiptKey = StringDecoder.reveal("", 3);

            if (parameters.containsKey(amountKey)) {
                String cents = parameters.get(amountKey);

                String dollars = "";
                
                long amountVal = Long.parseLong(cents);

                long dollarsVal = amountVal / 100;
                long centsVal = amountVal % 100;

                String value = dollars + dollarsVal + "" 
                    + ((centsVal < 10) ? "" + centsVal : centsVal);

                root.put(receiptKey, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            root = null;
        }

        return root;
    }

    @Override
    public String decodeField(String str) {
        return str;
    }

    @Override
    public JSONObject buildCancel(int value, int value2, HashMap<String, String> info, TransactionRecord record) {
        return buildResponseJson(info);
    }

    @Override
    public JSONObject buildBalanceInquiry(int value, int value2, HashMap<String, String> items,
            TransactionRecord record) {
        return buildResponseJson(items);
    }

    @Override
    public JSONObject buildPurchase(int value, int value2, HashMap<String, String> items, TransactionRecord record,
            PaymentData data) {
        return buildResponseJson(items);
    }

    @Override
    public JSONObject buildPurchase(int value, int value2, HashMap<String, String> items, TransactionRecord record) {
        return buildResponseJson(items);
    }

    @Override
    public JSONObject buildCancel(int value, int value2, HashMap<String, String> items, TransactionRecord record,
            PaymentData data) {
        return buildResponseJson(items);
    }

    @Override
    public JSONObject buildVoid(int value, int value2, HashMap<String, String> items, TransactionRecord record,
            PaymentData data) {
        return buildResponseJson(items);
    }

    @Override
    public JSONObject buildVoid(int value, int value2, HashMap<String, String> items, TransactionRecord record) {
        return buildResponseJson(items);
    }

    @Override
    public JSONObject buildRefund(int value, int value2, HashMap<String, String> items, TransactionRecord record,
            PaymentData data) {
        return buildResponseJson(items);
    }

    @Override
    public JSONObject buildRefund(int value, int value2, HashMap<String, String> items, TransactionRecord record) {
        return buildResponseJson(items);
    }

}
