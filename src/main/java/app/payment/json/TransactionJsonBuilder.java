/*
 * Assembles transaction request messages as flat org.json objects and handles the offline-limit
 * response path, as a subclass of PinEncryptionHandler that overrides its builder, counter and
 * callback hooks. Each build method fills a new JSONObject with StringDecoder-produced keys and
 * constants, the int amount and counter rendered through String.format, and values looked up in
 * the rechargeInfo map, and returns null when org.json raises a JSONException. fillRequest reads a
 * nested response code and either reports the request as sent, reports an error, or hands over to
 * evaluateOfflineLimit. evaluateOfflineLimit compares a limit from the response with one kept in
 * the shared table and picks a sent, partial-payment or error callback. decodeField formats a
 * single stored value for several of these paths, while resetCounters and restoreCounters bump the
 * first slot of caller-owned int arrays and persist the new value in SharedPreferences.
 */
package app.payment.json;

import app.payment.context.TransactionRecord;
import app.flow.model.CardRecord;
import app.payment.response.PaymentProcessor;
import app.strings.StringDecoder;
import app.sync.DccPaymentHandler;
import app.callbacks.BooleanCallback;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mastercard.terminalsdk.utility.ByteUtility;
import com.zaldefen.taponphone.Data.PaymentData;
import com.zaldefen.taponphone.Enums.Brand;
import com.zaldefen.taponphone.Enums.TransactionType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionJsonBuilder extends PinEncryptionHandler {
    /**
     * Builds a request message as JSON.
     *
     * @param trxnCounter the transaction counter for the current transaction
     * @param trxnAmount the transaction amount
     * @param rechargeInfo the values the message is filled from
     * @param rechargeInfo2 the transaction record
     * @return the message, or null if it could not be built
     */
    @Override
    public JSONObject buildMessage(int trxnCounter, int trxnAmount, HashMap<String, String> rechargeInfo, TransactionRecord rechargeInfo2)
    {
        // Every builder in this class uses one pattern per entry: a guard call supplies a seed,
        // the test seed * n % seed chooses which text argument goes to the StringDecoder call
        // beside it, and the returned String becomes a JSON key or value. The seed is also the
        // divisor, so a guard result of zero would throw ArithmeticException. Only JSONException
        // is caught here, so that exception would reach the caller instead of giving null.
        JSONObject data = new JSONObject();
        try
        {
            int keySeed1 = StringDecoder.stringGuard();
            String key1 = StringDecoder.decodeString(keySeed1 * 5 % keySeed1 != 0 ? StringDecoder.decodeName("", 54) : "", 330, 15);
            int valueSeed1 = StringDecoder.stringGuard();
            data.put(key1, StringDecoder.decodeString(valueSeed1 * 2 % valueSeed1 == 0 ? "" : StringDecoder.decodeString("", 114, 39), 2, 123));
            int keySeed2 = StringDecoder.stringGuard();
            String key2 = StringDecoder.decodeString(keySeed2 * 2 % keySeed2 != 0 ? StringDecoder.decodeChars(77, "") : "", 314, 22);
            int valueSeed2 = StringDecoder.stringGuard();
            // The amount is boxed with Integer.valueOf and becomes the only argument to a format
            // pattern returned by StringDecoder, so its text form is set entirely by that pattern.
            // A pattern whose conversion does not accept an Integer makes String.format throw an
            // IllegalFormatException, which the JSONException handler does not catch.
            data.put(key2, String.format(StringDecoder.decodeString(valueSeed2 * 5 % valueSeed2 == 0 ? "" : StringDecoder.decodeEntry(48, 71, ""), 312, 51), Integer.valueOf(trxnAmount)));
            int brandSeed = StringDecoder.stringGuard();
            // The brand is fetched as an Object from rechargeInfo and only later cast to String
            // for parsing, so a map without this key gives null here rather than failing at the
            // lookup.
            Object brandValue = rechargeInfo.get(StringDecoder.decodeString(brandSeed * 4 % brandSeed != 0 ? StringDecoder.decodeKey(28, "") : "", 214, 11));

            // The entry written next depends on whether the parsed brand number equals
            // Brand.MASTERCARD.getValue(). When the brand text is parsed, a null or non-decimal
            // value makes Integer.parseInt throw NumberFormatException. That is not a
            // JSONException, so it propagates out of the builder rather than turning into a null
            // result.
            if ((Integer.parseInt("") != 0 ? 1 : Integer.parseInt((String) brandValue)) == Brand.MASTERCARD.getValue())
            {
                int brandKeySeed = StringDecoder.stringGuard();
                // Only one of the two brand puts runs per call, each with its own key and value
                // texts, so the finished message carries just the entry for the branch taken.
                String brandKey = StringDecoder.decodeString(brandKeySeed * 3 % brandKeySeed == 0 ? "" : StringDecoder.decodeLabel("", 43, 106), 4, 6);
                int brandValueSeed = StringDecoder.stringGuard();
                data.put(brandKey, StringDecoder.decodeString(brandValueSeed * 5 % brandValueSeed != 0 ? StringDecoder.decodeText("", 58) : "", 1, 85));
            }
            else
            {
                int brandKeySeed = StringDecoder.stringGuard();
                String brandKey = StringDecoder.decodeString(brandKeySeed * 5 % brandKeySeed == 0 ? "" : StringDecoder.decodeLabel("", 112, 97), 2, 54);
                int brandValueSeed = StringDecoder.stringGuard();
                data.put(brandKey, StringDecoder.decodeString(brandValueSeed * 3 % brandValueSeed == 0 ? "" : StringDecoder.decodeValue(118, 74, ""), 1, 111));
            }

            int keySeed3 = StringDecoder.stringGuard();
            String key3 = StringDecoder.decodeString(keySeed3 * 3 % keySeed3 == 0 ? "" : StringDecoder.decodeLabel("", 67, 92), 136, 79);
            int valueSeed3 = StringDecoder.stringGuard();
            data.put(key3, StringDecoder.decodeString(valueSeed3 * 2 % valueSeed3 == 0 ? "" : StringDecoder.decodeText("", 53), 2, 79));
            int keySeed4 = StringDecoder.stringGuard();
            String key4 = StringDecoder.decodeString(keySeed4 * 2 % keySeed4 == 0 ? "" : StringDecoder.decodeChars(29, ""), 3, 104);
            int valueSeed4 = StringDecoder.stringGuard();
            data.put(key4, StringDecoder.decodeString(valueSeed4 * 4 % valueSeed4 == 0 ? "" : StringDecoder.decodeString("", 72, 37), 4, 38));
            int keySeed5 = StringDecoder.stringGuard();
            String key5 = StringDecoder.decodeString(keySeed5 * 3 % keySeed5 == 0 ? "" : StringDecoder.decodeLabel("", 34, 111), 2, 12);
            int valueSeed5 = StringDecoder.stringGuard();
            // The transaction counter goes through the same String.format step as the amount but
            // with its own pattern, so the two may be rendered differently even though both start
            // as int.
            data.put(key5, String.format(StringDecoder.decodeString(valueSeed5 * 3 % valueSeed5 != 0 ? StringDecoder.decodeName("", 80) : "", 3, 112), Integer.valueOf(trxnCounter)));
            int keySeed6 = StringDecoder.stringGuard();
            String key6 = StringDecoder.decodeString(keySeed6 * 4 % keySeed6 == 0 ? "" : StringDecoder.decodeChars(103, ""), 3, 72);
            int valueSeed6 = StringDecoder.stringGuard();
            // This value is copied straight from rechargeInfo without formatting. Android's
            // org.json put removes the key when the value is null, so a missing map entry leaves
            // this field out of the message instead of writing a JSON null.
            data.put(key6, rechargeInfo.get(StringDecoder.decodeString(valueSeed6 * 4 % valueSeed6 != 0 ? StringDecoder.decodeKey(11, "") : "", 194, 94)));
            int keySeed7 = StringDecoder.stringGuard();
            String key7 = StringDecoder.decodeString(keySeed7 * 2 % keySeed7 == 0 ? "" : StringDecoder.decodeChars(50, ""), 2, 117);
            int valueSeed7 = StringDecoder.stringGuard();
            data.put(key7, StringDecoder.decodeString(valueSeed7 * 2 % valueSeed7 != 0 ? StringDecoder.decodeName("", 126) : "", 3, 8));

            return data;
        } catch (JSONException e) {
            // The stack trace is only printed, and control then falls to the final return null. A
            // null result from any builder here therefore means a JSONException was raised part
            // way through, and the partly filled object is discarded.
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public JSONObject buildRefund(int trxnCounter, int trxnAmount, HashMap<String, String> rechargeInfo, TransactionRecord trxnRef, PaymentData recharge)
    {
        // The refund request has no brand branch. It mixes constant entries, the amount, several
        // values copied from rechargeInfo, one entry that appears only when a key is present, and
        // the counter as its last entry.
        JSONObject data = new JSONObject();
        try
        {
            // Seeds here come from charsGuard and texts from decodeChars. That call takes its
            // numeric selector first and the text chosen by the seed test second, the reverse
            // argument order of the decodeString calls in buildMessage.
            int keySeed1 = StringDecoder.charsGuard();
            String key1 = StringDecoder.decodeChars(4, keySeed1 * 2 % keySeed1 == 0 ? "" : StringDecoder.decodeText("", 39));
            int valueSeed1 = StringDecoder.charsGuard();
            data.put(key1, StringDecoder.decodeChars(5, valueSeed1 * 2 % valueSeed1 == 0 ? "" : StringDecoder.decodeLabel("", 4, 117)));
            int keySeed2 = StringDecoder.charsGuard();
            String key2 = StringDecoder.decodeChars(38, keySeed2 * 3 % keySeed2 == 0 ? "" : StringDecoder.decodeChars(53, ""));
            int valueSeed2 = StringDecoder.charsGuard();
            data.put(key2, String.format(StringDecoder.decodeChars(108, valueSeed2 * 4 % valueSeed2 != 0 ? StringDecoder.decodeChars(103, "") : ""), Integer.valueOf(trxnAmount)));
            int keySeed3 = StringDecoder.charsGuard();
            String key3 = StringDecoder.decodeChars(314, keySeed3 * 4 % keySeed3 != 0 ? StringDecoder.decodeText("", 9) : "");
            int valueSeed3 = StringDecoder.charsGuard();
            // Copied from rechargeInfo unformatted; an absent map entry leaves the field out
            // because put drops null values.
            data.put(key3, rechargeInfo.get(StringDecoder.decodeChars(2, valueSeed3 * 5 % valueSeed3 != 0 ? StringDecoder.decodeChars(59, "") : "")));
            int keySeed4 = StringDecoder.charsGuard();
            String key4 = StringDecoder.decodeChars(356, keySeed4 * 2 % keySeed4 == 0 ? "" : StringDecoder.decodeValue(47, 24, ""));
            int valueSeed4 = StringDecoder.charsGuard();
            data.put(key4, StringDecoder.decodeChars(80, valueSeed4 * 5 % valueSeed4 != 0 ? StringDecoder.decodeText("", 8) : ""));

            int optionalSeed = StringDecoder.charsGuard();
            // Presence is tested with containsKey on one decoded key, but the value is read below
            // with a separately decoded key. When that second lookup finds nothing, put receives
            // null and writes no entry, even though this check passed.
            if (rechargeInfo.containsKey(StringDecoder.decodeChars(264, optionalSeed * 5 % optionalSeed == 0 ? "" : StringDecoder.decodeKey(46, ""))))
            {
                int optionalKeySeed = StringDecoder.charsGuard();
                String optionalKey = StringDecoder.decodeChars(3, optionalKeySeed * 4 % optionalKeySeed == 0 ? "" : StringDecoder.decodeName("", 49));
                int optionalValueSeed = StringDecoder.charsGuard();
                data.put(optionalKey, rechargeInfo.get(StringDecoder.decodeChars(324, optionalValueSeed * 3 % optionalValueSeed != 0 ? StringDecoder.decodeEntry(123, 80, "") : "")));
            }

            int keySeed5 = StringDecoder.charsGuard();
            String key5 = StringDecoder.decodeChars(5, keySeed5 * 4 % keySeed5 == 0 ? "" : StringDecoder.decodeText("", 74));
            int valueSeed5 = StringDecoder.charsGuard();
            data.put(key5, StringDecoder.decodeChars(124, valueSeed5 * 3 % valueSeed5 != 0 ? StringDecoder.decodeKey(51, "") : ""));
            int keySeed6 = StringDecoder.charsGuard();
            String key6 = StringDecoder.decodeChars(4, keySeed6 * 4 % keySeed6 != 0 ? StringDecoder.decodeEntry(108, 70, "") : "");
            int valueSeed6 = StringDecoder.charsGuard();
            data.put(key6, rechargeInfo.get(StringDecoder.decodeChars(1, valueSeed6 * 3 % valueSeed6 == 0 ? "" : StringDecoder.decodeLabel("", 123, 52))));
            int keySeed7 = StringDecoder.charsGuard();
            String key7 = StringDecoder.decodeChars(4, keySeed7 * 3 % keySeed7 == 0 ? "" : StringDecoder.decodeValue(5, 76, ""));
            int valueSeed7 = StringDecoder.charsGuard();
            data.put(key7, rechargeInfo.get(StringDecoder.decodeChars(4, valueSeed7 * 3 % valueSeed7 != 0 ? StringDecoder.decodeText("", 42) : "")));
            int keySeed8 = StringDecoder.charsGuard();
            String key8 = StringDecoder.decodeChars(122, keySeed8 * 2 % keySeed8 != 0 ? StringDecoder.decodeString("", 62, 19) : "");
            int valueSeed8 = StringDecoder.charsGuard();
            data.put(key8, StringDecoder.decodeChars(4, valueSeed8 * 4 % valueSeed8 != 0 ? StringDecoder.decodeName("", 67) : ""));
            int keySeed9 = StringDecoder.charsGuard();
            String key9 = StringDecoder.decodeChars(196, keySeed9 * 3 % keySeed9 == 0 ? "" : StringDecoder.decodeKey(123, ""));
            int valueSeed9 = StringDecoder.charsGuard();
            data.put(key9, StringDecoder.decodeChars(4, valueSeed9 * 3 % valueSeed9 != 0 ? StringDecoder.decodeString("", 76, 74) : ""));
            int keySeed10 = StringDecoder.charsGuard();
            String key10 = StringDecoder.decodeChars(3, keySeed10 * 5 % keySeed10 != 0 ? StringDecoder.decodeValue(110, 93, "") : "");
            int valueSeed10 = StringDecoder.charsGuard();
            data.put(key10, rechargeInfo.get(StringDecoder.decodeChars(102, valueSeed10 * 2 % valueSeed10 != 0 ? StringDecoder.decodeText("", 59) : "")));
            int keySeed11 = StringDecoder.charsGuard();
            String key11 = StringDecoder.decodeChars(4, keySeed11 * 4 % keySeed11 == 0 ? "" : StringDecoder.decodeLabel("", 42, 37));
            int valueSeed11 = StringDecoder.charsGuard();
            // The counter is formatted like the amount, with its own pattern. Integer.valueOf
            // boxes the int so that it can travel in the varargs array String.format expects.
            data.put(key11, String.format(StringDecoder.decodeChars(92, valueSeed11 * 2 % valueSeed11 == 0 ? "" : StringDecoder.decodeText("", 87)), Integer.valueOf(trxnCounter)));

            return data;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public JSONObject buildPurchase(int trxnCounter, int trxnAmount, HashMap<String, String> rechargeInfo, TransactionRecord rechargeInfo2)
    {
        // The purchase request combines the flat org.json entries with a card sub-object built in
        // Gson's tree model. The Gson instance is created per call and is used only to serialize
        // that sub-object.
        JSONObject data = new JSONObject();
        Gson gson = new Gson();
        try
        {
            int keySeed1 = StringDecoder.stringGuard();
            String key1 = StringDecoder.decodeString(keySeed1 * 4 % keySeed1 != 0 ? StringDecoder.decodeString("", 16, 124) : "", 92, 111);
            int valueSeed1 = StringDecoder.stringGuard();
            data.put(key1, StringDecoder.decodeString(valueSeed1 * 3 % valueSeed1 == 0 ? "" : StringDecoder.decodeName("", 101), 5, 61));
            int keySeed2 = StringDecoder.stringGuard();
            String key2 = StringDecoder.decodeString(keySeed2 * 5 % keySeed2 == 0 ? "" : StringDecoder.decodeText("", 84), 5, 120);
            int valueSeed2 = StringDecoder.stringGuard();
            data.put(key2, String.format(StringDecoder.decodeString(valueSeed2 * 3 % valueSeed2 != 0 ? StringDecoder.decodeString("", 49, 18) : "", 110, 81), Integer.valueOf(trxnAmount)));
            int keySeed3 = StringDecoder.stringGuard();
            String key3 = StringDecoder.decodeString(keySeed3 * 3 % keySeed3 == 0 ? "" : StringDecoder.decodeName("", 86), 244, 106);
            int valueSeed3 = StringDecoder.stringGuard();
            // Like the other direct copies, a null map value means the entry is omitted rather
            // than written as null.
            data.put(key3, rechargeInfo.get(StringDecoder.decodeString(valueSeed3 * 2 % valueSeed3 != 0 ? StringDecoder.decodeLabel("", 69, 70) : "", 80, 57)));
            int keySeed4 = StringDecoder.stringGuard();
            String key4 = StringDecoder.decodeString(keySeed4 * 2 % keySeed4 != 0 ? StringDecoder.decodeLabel("", 28, 4) : "", 62, 17);
            int valueSeed4 = StringDecoder.stringGuard();
            data.put(key4, StringDecoder.decodeString(valueSeed4 * 2 % valueSeed4 != 0 ? StringDecoder.decodeValue(4, 117, "") : "", 2, 60));

            int optionalSeed = StringDecoder.stringGuard();
            // The optional entry follows the same rule as in the refund builder: presence is
            // tested on one decoded key and the value is read with another, so passing this check
            // does not by itself guarantee an entry.
            if (rechargeInfo.containsKey(StringDecoder.decodeString(optionalSeed * 4 % optionalSeed != 0 ? StringDecoder.decodeText("", 60) : "", 3, 114)))
            {
                int optionalKeySeed = StringDecoder.stringGuard();
                String optionalKey = StringDecoder.decodeString(optionalKeySeed * 3 % optionalKeySeed != 0 ? StringDecoder.decodeName("", 92) : "", 200, 47);
                int optionalValueSeed = StringDecoder.stringGuard();
                data.put(optionalKey, rechargeInfo.get(StringDecoder.decodeString(optionalValueSeed * 2 % optionalValueSeed != 0 ? StringDecoder.decodeKey(25, "") : "", 168, 123)));
            }

            int keySeed5 = StringDecoder.stringGuard();
            String key5 = StringDecoder.decodeString(keySeed5 * 3 % keySeed5 != 0 ? StringDecoder.decodeText("", 71) : "", 156, 97);
            int valueSeed5 = StringDecoder.stringGuard();
            data.put(key5, StringDecoder.decodeString(valueSeed5 * 5 % valueSeed5 != 0 ? StringDecoder.decodeLabel("", 98, 64) : "", 1, 90));
            int keySeed6 = StringDecoder.stringGuard();
            String key6 = StringDecoder.decodeString(keySeed6 * 4 % keySeed6 == 0 ? "" : StringDecoder.decodeChars(36, ""), 134, 124);
            int valueSeed6 = StringDecoder.stringGuard();
            data.put(key6, StringDecoder.decodeString(valueSeed6 * 5 % valueSeed6 == 0 ? "" : StringDecoder.decodeText("", 27), 196, 83));
            int keySeed7 = StringDecoder.stringGuard();
            String key7 = StringDecoder.decodeString(keySeed7 * 4 % keySeed7 != 0 ? StringDecoder.decodeString("", 38, 1) : "", 1, 45);
            int valueSeed7 = StringDecoder.stringGuard();
            data.put(key7, StringDecoder.decodeString(valueSeed7 * 2 % valueSeed7 != 0 ? StringDecoder.decodeText("", 114) : "", 104, 38));

            // cardData is written into the message only when the card key checked below is present
            // in rechargeInfo, so a purchase without card details carries no card entry at all.
            JsonObject cardData = new JsonObject();

            int cardSeed = StringDecoder.stringGuard();
            if (rechargeInfo.containsKey(StringDecoder.decodeString(cardSeed * 2 % cardSeed == 0 ? "" : StringDecoder.decodeValue(55, 60, ""), 270, 94))) {
                int cardNumberSeed = StringDecoder.stringGuard();
                String cardNumber = rechargeInfo.get(StringDecoder.decodeString(cardNumberSeed * 2 % cardNumberSeed == 0 ? "" : StringDecoder.decodeEntry(103, 27, ""), 3, 76));
                int cardNumberKeySeed = StringDecoder.stringGuard();
                // The card number is routed through decodeField, so it receives that helper's
                // pattern formatting and space-to-zero replacement. A null number reaches
                // original.replace inside decodeField and throws NullPointerException, which
                // escapes the JSONException handler. The expiry date read next is stored as it is,
                // without that step.
                cardData.addProperty(StringDecoder.decodeString(cardNumberKeySeed * 5 % cardNumberKeySeed == 0 ? "" : StringDecoder.decodeName("", 23), 50, 5), decodeField(cardNumber));
                int expDateSeed = StringDecoder.stringGuard();
                String expDate = rechargeInfo.get(StringDecoder.decodeString(expDateSeed * 3 % expDateSeed != 0 ? StringDecoder.decodeChars(109, "") : "", 1, 41));
                int expDateKeySeed = StringDecoder.stringGuard();
                cardData.addProperty(StringDecoder.decodeString(expDateKeySeed * 2 % expDateKeySeed == 0 ? "" : StringDecoder.decodeLabel("", 63, 55), 2, 14), expDate);
                // gson.toJson turns the tree into JSON text, and put stores it as a String. In the
                // final message the card data is therefore one escaped string value, not a nested
                // JSON object, and a reader must parse it a second time.
                String cardJson = gson.toJson(cardData);
                int cardJsonKeySeed = StringDecoder.stringGuard();
                data.put(StringDecoder.decodeString(cardJsonKeySeed * 5 % cardJsonKeySeed != 0 ? StringDecoder.decodeText("", 62) : "", 292, 124), cardJson);
            }

            int keySeed8 = StringDecoder.stringGuard();
            String key8 = StringDecoder.decodeString(keySeed8 * 5 % keySeed8 != 0 ? StringDecoder.decodeKey(14, "") : "", 2, 57);
            int valueSeed8 = StringDecoder.stringGuard();
            // The counter closes the purchase message and is formatted through its own pattern, as
            // in the other builders.
            data.put(key8, String.format(StringDecoder.decodeString(valueSeed8 * 4 % valueSeed8 == 0 ? "" : StringDecoder.decodeText("", 69), 4, 103), Integer.valueOf(trxnCounter)));
            return data;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds a cancel message as JSON.
     *
     * @param trxnCounter the transaction counter for the current transaction
     * @param trxnAmount the transaction amount
     * @param rechargeInfo the values the message is filled from
     * @param rechargeInfo2 the transaction record
     * @return the message, or null if it could not be built
     */
    @Override
    public JSONObject buildCancel(int trxnCounter, int trxnAmount, HashMap<String, String> rechargeInfo, TransactionRecord rechargeInfo2)
    {
        // The cancel request has the same layout as buildMessage: constants, the formatted amount,
        // one brand-dependent entry, further constants, one value copied from rechargeInfo, the
        // formatted counter and a closing constant. Only the decoded texts differ.
        JSONObject data = new JSONObject();
        try
        {
            int keySeed1 = StringDecoder.stringGuard();
            String key1 = StringDecoder.decodeString(keySeed1 * 5 % keySeed1 == 0 ? "" : StringDecoder.decodeName("", 44), 234, 100);
            int valueSeed1 = StringDecoder.stringGuard();
            data.put(key1, StringDecoder.decodeString(valueSeed1 * 3 % valueSeed1 != 0 ? StringDecoder.decodeChars(31, "") : "", 60, 22));
            int keySeed2 = StringDecoder.stringGuard();
            String key2 = StringDecoder.decodeString(keySeed2 * 2 % keySeed2 != 0 ? StringDecoder.decodeString("", 72, 26) : "", 5, 96);
            int valueSeed2 = StringDecoder.stringGuard();
            data.put(key2, String.format(StringDecoder.decodeString(valueSeed2 * 5 % valueSeed2 != 0 ? StringDecoder.decodeEntry(109, 40, "") : "", 2, 61), Integer.valueOf(trxnAmount)));
            int brandSeed = StringDecoder.stringGuard();
            Object brandValue = rechargeInfo.get(StringDecoder.decodeString(brandSeed * 3 % brandSeed != 0 ? StringDecoder.decodeValue(119, 17, "") : "", 5, 30));

            // The brand test behaves as in buildMessage: a missing or non-numeric brand value
            // escapes to the caller as NumberFormatException instead of producing null.
            if ((Integer.parseInt("") != 0 ? 1 : Integer.parseInt((String) brandValue)) == Brand.MASTERCARD.getValue())
            {
                int brandKeySeed = StringDecoder.stringGuard();
                String brandKey = StringDecoder.decodeString(brandKeySeed * 4 % brandKeySeed == 0 ? "" : StringDecoder.decodeKey(108, ""), 3, 72);
                int brandValueSeed = StringDecoder.stringGuard();
                data.put(brandKey, StringDecoder.decodeString(brandValueSeed * 4 % brandValueSeed == 0 ? "" : StringDecoder.decodeChars(33, ""), 278, 92));
            }
            else
            {
                int brandKeySeed = StringDecoder.stringGuard();
                String brandKey = StringDecoder.decodeString(brandKeySeed * 2 % brandKeySeed != 0 ? StringDecoder.decodeString("", 30, 108) : "", 150, 62);
                int brandValueSeed = StringDecoder.stringGuard();
                data.put(brandKey, StringDecoder.decodeString(brandValueSeed * 5 % brandValueSeed != 0 ? StringDecoder.decodeChars(110, "") : "", 4, 114));
            }

            int keySeed3 = StringDecoder.stringGuard();
            String key3 = StringDecoder.decodeString(keySeed3 * 5 % keySeed3 == 0 ? "" : StringDecoder.decodeLabel("", 68, 58), 174, 10);
            int valueSeed3 = StringDecoder.stringGuard();
            data.put(key3, StringDecoder.decodeString(valueSeed3 * 3 % valueSeed3 == 0 ? "" : StringDecoder.decodeEntry(102, 29, ""), 218, 60));
            int keySeed4 = StringDecoder.stringGuard();
            String key4 = StringDecoder.decodeString(keySeed4 * 4 % keySeed4 != 0 ? StringDecoder.decodeChars(38, "") : "", 184, 16);
            int valueSeed4 = StringDecoder.stringGuard();
            data.put(key4, StringDecoder.decodeString(valueSeed4 * 3 % valueSeed4 == 0 ? "" : StringDecoder.decodeName("", 4), 2, 1));
            int keySeed5 = StringDecoder.stringGuard();
            String key5 = StringDecoder.decodeString(keySeed5 * 3 % keySeed5 != 0 ? StringDecoder.decodeEntry(63, 83, "") : "", 2, 68);
            int valueSeed5 = StringDecoder.stringGuard();
            // An unformatted copy from rechargeInfo; a null value leaves this field out.
            data.put(key5, rechargeInfo.get(StringDecoder.decodeString(valueSeed5 * 4 % valueSeed5 == 0 ? "" : StringDecoder.decodeChars(17, ""), 96, 115)));
            int keySeed6 = StringDecoder.stringGuard();
            String key6 = StringDecoder.decodeString(keySeed6 * 4 % keySeed6 == 0 ? "" : StringDecoder.decodeName("", 33), 3, 122);
            int valueSeed6 = StringDecoder.stringGuard();
            // The counter entry comes after the copied value, formatted through its own pattern.
            data.put(key6, String.format(StringDecoder.decodeString(valueSeed6 * 2 % valueSeed6 != 0 ? StringDecoder.decodeKey(43, "") : "", 4, 50), Integer.valueOf(trxnCounter)));
            int keySeed7 = StringDecoder.stringGuard();
            String key7 = StringDecoder.decodeString(keySeed7 * 2 % keySeed7 != 0 ? StringDecoder.decodeEntry(45, 41, "") : "", 4, 44);
            int valueSeed7 = StringDecoder.stringGuard();
            data.put(key7, StringDecoder.decodeString(valueSeed7 * 3 % valueSeed7 == 0 ? "" : StringDecoder.decodeLabel("", 106, 13), 5, 86));
            return data;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public JSONObject buildVoid(int trxnCounter, int trxnAmount, HashMap<String, String> rechargeInfo, TransactionRecord trxnRef,
                                PaymentData recharge) {
        // This void request uses keyGuard and decodeKey, with the selector first. It holds the
        // brand entry, constants, one zero-padded value, several unformatted copies from
        // rechargeInfo and, last, a value passed through decodeField. No counter entry is written.
        JSONObject data = new JSONObject();
        try
        {
            int keySeed1 = StringDecoder.keyGuard();
            String key1 = StringDecoder.decodeKey(3, keySeed1 * 3 % keySeed1 == 0 ? "" : StringDecoder.decodeName("", 5));
            int valueSeed1 = StringDecoder.keyGuard();
            data.put(key1, StringDecoder.decodeKey(208, valueSeed1 * 5 % valueSeed1 == 0 ? "" : StringDecoder.decodeKey(37, "")));
            int keySeed2 = StringDecoder.keyGuard();
            String key2 = StringDecoder.decodeKey(3, keySeed2 * 2 % keySeed2 == 0 ? "" : StringDecoder.decodeText("", 43));
            int valueSeed2 = StringDecoder.keyGuard();
            data.put(key2, String.format(StringDecoder.decodeKey(116, valueSeed2 * 5 % valueSeed2 == 0 ? "" : StringDecoder.decodeName("", 81)), Integer.valueOf(trxnAmount)));
            int brandSeed = StringDecoder.keyGuard();
            // The brand is read here and parsed in the test below, with the same
            // NumberFormatException behaviour as in the other brand-dependent builders.
            Object brandValue = rechargeInfo.get(StringDecoder.decodeKey(96, brandSeed * 5 % brandSeed != 0 ? StringDecoder.decodeKey(46, "") : ""));
            if ((Integer.parseInt("") != 0 ? 1 : Integer.parseInt((String) brandValue)) == Brand.MASTERCARD.getValue())
            {
                int brandKeySeed = StringDecoder.keyGuard();
                String brandKey = StringDecoder.decodeKey(242, brandKeySeed * 5 % brandKeySeed != 0 ? StringDecoder.decodeEntry(104, 37, "") : "");
                int brandValueSeed = StringDecoder.keyGuard();
                data.put(brandKey, StringDecoder.decodeKey(252, brandValueSeed * 2 % brandValueSeed == 0 ? "" : StringDecoder.decodeString("", 108, 67)));
            }
            else
            {
                int brandKeySeed = StringDecoder.keyGuard();
                String brandKey = StringDecoder.decodeKey(4, brandKeySeed * 5 % brandKeySeed == 0 ? "" : StringDecoder.decodeValue(87, 26, ""));
                int brandValueSeed = StringDecoder.keyGuard();
                data.put(brandKey, StringDecoder.decodeKey(5, brandValueSeed * 3 % brandValueSeed != 0 ? StringDecoder.decodeChars(70, "") : ""));
            }

            int keySeed3 = StringDecoder.keyGuard();
            String key3 = StringDecoder.decodeKey(232, keySeed3 * 4 % keySeed3 == 0 ? "" : StringDecoder.decodeLabel("", 82, 48));
            int valueSeed3 = StringDecoder.keyGuard();
            data.put(key3, StringDecoder.decodeKey(1, valueSeed3 * 2 % valueSeed3 != 0 ? StringDecoder.decodeString("", 23, 85) : ""));
            int keySeed4 = StringDecoder.keyGuard();
            String key4 = StringDecoder.decodeKey(284, keySeed4 * 5 % keySeed4 != 0 ? StringDecoder.decodeValue(126, 74, "") : "");
            int valueSeed4 = StringDecoder.keyGuard();
            data.put(key4, StringDecoder.decodeKey(3, valueSeed4 * 2 % valueSeed4 != 0 ? StringDecoder.decodeString("", 56, 101) : ""));

            int fieldValueSeed = StringDecoder.keyGuard();
            // fieldValue is read before its key is decoded and is handed to String.format as a
            // plain Object. Unlike the direct copies, a null fieldValue is not dropped: Formatter
            // renders a null argument as text, and the resulting non-null string is always put.
            String fieldValue = rechargeInfo.get(StringDecoder.decodeKey(5, fieldValueSeed * 4 % fieldValueSeed == 0 ? "" : StringDecoder.decodeKey(36, "")));
            int keySeed5 = StringDecoder.keyGuard();
            String key5 = StringDecoder.decodeKey(304, keySeed5 * 5 % keySeed5 == 0 ? "" : StringDecoder.decodeString("", 20, 16));
            int valueSeed5 = StringDecoder.keyGuard();
            // the formatted value is padded with zeros instead of spaces
            data.put(key5, String.format(StringDecoder.decodeKey(1, valueSeed5 * 5 % valueSeed5 != 0 ? StringDecoder.decodeString("", 107, 30) : ""), fieldValue).replace(' ', '0'));

            int keySeed6 = StringDecoder.keyGuard();
            String key6 = StringDecoder.decodeKey(220, keySeed6 * 3 % keySeed6 == 0 ? "" : StringDecoder.decodeName("", 85));
            int valueSeed6 = StringDecoder.keyGuard();
            // From here on most values are unformatted copies from rechargeInfo; each missing
            // entry leaves its field out.
            data.put(key6, rechargeInfo.get(StringDecoder.decodeKey(2, valueSeed6 * 3 % valueSeed6 == 0 ? "" : StringDecoder.decodeChars(1, ""))));
            int keySeed7 = StringDecoder.keyGuard();
            String key7 = StringDecoder.decodeKey(5, keySeed7 * 3 % keySeed7 != 0 ? StringDecoder.decodeValue(84, 79, "") : "");
            int valueSeed7 = StringDecoder.keyGuard();
            data.put(key7, StringDecoder.decodeKey(282, valueSeed7 * 3 % valueSeed7 != 0 ? StringDecoder.decodeEntry(22, 27, "") : ""));
            int keySeed8 = StringDecoder.keyGuard();
            String key8 = StringDecoder.decodeKey(302, keySeed8 * 2 % keySeed8 == 0 ? "" : StringDecoder.decodeValue(21, 46, ""));
            int valueSeed8 = StringDecoder.keyGuard();
            data.put(key8, rechargeInfo.get(StringDecoder.decodeKey(2, valueSeed8 * 5 % valueSeed8 == 0 ? "" : StringDecoder.decodeLabel("", 64, 117))));
            int keySeed9 = StringDecoder.keyGuard();
            String key9 = StringDecoder.decodeKey(346, keySeed9 * 4 % keySeed9 == 0 ? "" : StringDecoder.decodeName("", 6));
            int valueSeed9 = StringDecoder.keyGuard();
            data.put(key9, rechargeInfo.get(StringDecoder.decodeKey(3, valueSeed9 * 2 % valueSeed9 != 0 ? StringDecoder.decodeEntry(74, 117, "") : "")));
            int keySeed10 = StringDecoder.keyGuard();
            String key10 = StringDecoder.decodeKey(216, keySeed10 * 3 % keySeed10 == 0 ? "" : StringDecoder.decodeText("", 95));
            int valueSeed10 = StringDecoder.keyGuard();
            data.put(key10, rechargeInfo.get(StringDecoder.decodeKey(3, valueSeed10 * 3 % valueSeed10 != 0 ? StringDecoder.decodeString("", 97, 18) : "")));
            int keySeed11 = StringDecoder.keyGuard();
            String key11 = StringDecoder.decodeKey(2, keySeed11 * 4 % keySeed11 == 0 ? "" : StringDecoder.decodeKey(54, ""));
            int valueSeed11 = StringDecoder.keyGuard();
            data.put(key11, rechargeInfo.get(StringDecoder.decodeKey(282, valueSeed11 * 2 % valueSeed11 != 0 ? StringDecoder.decodeKey(57, "") : "")));

            int keySeed12 = StringDecoder.keyGuard();
            String key12 = StringDecoder.decodeKey(4, keySeed12 * 4 % keySeed12 == 0 ? "" : StringDecoder.decodeString("", 64, 96));
            int valueSeed12 = StringDecoder.keyGuard();
            // The last entry applies decodeField to a map value, so it gets that helper's pattern
            // and zero replacement. A missing map value throws NullPointerException inside
            // decodeField, which this method does not catch.
            data.put(key12, decodeField(rechargeInfo.get(StringDecoder.decodeKey(248, valueSeed12 * 3 % valueSeed12 == 0 ? "" : StringDecoder.decodeChars(2, "")))));

            return data;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public JSONObject buildBalanceInquiry(int trxnCounter, int trxnAmount, HashMap<String, String> rechargeInfo, TransactionRecord trxnRef) {
        // The balance-inquiry request carries both the amount and the counter, along with the
        // brand entry, constants, one unformatted copy and a final value formatted by decodeField.
        // Seeds come from charsGuard and texts from decodeChars.
        JSONObject data = new JSONObject();
        try
        {
            int keySeed1 = StringDecoder.charsGuard();
            String key1 = StringDecoder.decodeChars(180, keySeed1 * 4 % keySeed1 != 0 ? StringDecoder.decodeText("", 110) : "");
            int valueSeed1 = StringDecoder.charsGuard();
            data.put(key1, StringDecoder.decodeChars(5, valueSeed1 * 4 % valueSeed1 != 0 ? StringDecoder.decodeName("", 30) : ""));
            int keySeed2 = StringDecoder.charsGuard();
            String key2 = StringDecoder.decodeChars(218, keySeed2 * 4 % keySeed2 != 0 ? StringDecoder.decodeName("", 4) : "");
            int valueSeed2 = StringDecoder.charsGuard();
            data.put(key2, String.format(StringDecoder.decodeChars(344, valueSeed2 * 2 % valueSeed2 != 0 ? StringDecoder.decodeText("", 91) : ""), Integer.valueOf(trxnAmount)));
            int brandSeed = StringDecoder.charsGuard();
            Object brandValue = rechargeInfo.get(StringDecoder.decodeChars(210, brandSeed * 2 % brandSeed == 0 ? "" : StringDecoder.decodeName("", 6)));
            // Same brand comparison as in the other builders; only one of the two brand entries is
            // written.
            if ((Integer.parseInt("") != 0 ? 1 : Integer.parseInt((String) brandValue)) == Brand.MASTERCARD.getValue())
            {
                int brandKeySeed = StringDecoder.charsGuard();
                String brandKey = StringDecoder.decodeChars(6, brandKeySeed * 4 % brandKeySeed == 0 ? "" : StringDecoder.decodeLabel("", 43, 23));
                int brandValueSeed = StringDecoder.charsGuard();
                data.put(brandKey, StringDecoder.decodeChars(326, brandValueSeed * 2 % brandValueSeed != 0 ? StringDecoder.decodeLabel("", 5, 33) : ""));
            }
            else
            {
                int brandKeySeed = StringDecoder.charsGuard();
                String brandKey = StringDecoder.decodeChars(5, brandKeySeed * 3 % brandKeySeed != 0 ? StringDecoder.decodeEntry(70, 13, "") : "");
                int brandValueSeed = StringDecoder.charsGuard();
                data.put(brandKey, StringDecoder.decodeChars(102, brandValueSeed * 4 % brandValueSeed == 0 ? "" : StringDecoder.decodeLabel("", 59, 112)));
            }

            int keySeed3 = StringDecoder.charsGuard();
            String key3 = StringDecoder.decodeChars(4, keySeed3 * 3 % keySeed3 == 0 ? "" : StringDecoder.decodeKey(49, ""));
            int valueSeed3 = StringDecoder.charsGuard();
            data.put(key3, StringDecoder.decodeChars(4, valueSeed3 * 5 % valueSeed3 == 0 ? "" : StringDecoder.decodeString("", 63, 49)));
            int keySeed4 = StringDecoder.charsGuard();
            String key4 = StringDecoder.decodeChars(2, keySeed4 * 3 % keySeed4 != 0 ? StringDecoder.decodeValue(121, 110, "") : "");
            int valueSeed4 = StringDecoder.charsGuard();
            data.put(key4, StringDecoder.decodeChars(3, valueSeed4 * 5 % valueSeed4 != 0 ? StringDecoder.decodeEntry(106, 73, "") : ""));
            int keySeed5 = StringDecoder.charsGuard();
            String key5 = StringDecoder.decodeChars(4, keySeed5 * 4 % keySeed5 != 0 ? StringDecoder.decodeName("", 41) : "");
            int valueSeed5 = StringDecoder.charsGuard();
            // The counter goes through its own format pattern, as in the other builders.
            data.put(key5, String.format(StringDecoder.decodeChars(222, valueSeed5 * 4 % valueSeed5 == 0 ? "" : StringDecoder.decodeEntry(55, 31, "")), Integer.valueOf(trxnCounter)));
            int keySeed6 = StringDecoder.charsGuard();
            String key6 = StringDecoder.decodeChars(5, keySeed6 * 2 % keySeed6 == 0 ? "" : StringDecoder.decodeName("", 116));
            int valueSeed6 = StringDecoder.charsGuard();
            // An unformatted copy from rechargeInfo; a null value leaves it out.
            data.put(key6, rechargeInfo.get(StringDecoder.decodeChars(112, valueSeed6 * 5 % valueSeed6 == 0 ? "" : StringDecoder.decodeKey(46, ""))));
            int keySeed7 = StringDecoder.charsGuard();
            String key7 = StringDecoder.decodeChars(142, keySeed7 * 5 % keySeed7 != 0 ? StringDecoder.decodeText("", 75) : "");
            int valueSeed7 = StringDecoder.charsGuard();
            data.put(key7, StringDecoder.decodeChars(258, valueSeed7 * 3 % valueSeed7 != 0 ? StringDecoder.decodeText("", 91) : ""));
            int keySeed8 = StringDecoder.charsGuard();
            String key8 = StringDecoder.decodeChars(160, keySeed8 * 4 % keySeed8 != 0 ? StringDecoder.decodeEntry(4, 105, "") : "");
            int valueSeed8 = StringDecoder.charsGuard();
            // decodeField formats this map value. A missing value throws NullPointerException
            // there, which escapes the JSONException handler.
            data.put(key8, decodeField(rechargeInfo.get(StringDecoder.decodeChars(1, valueSeed8 * 2 % valueSeed8 != 0 ? StringDecoder.decodeValue(44, 105, "") : ""))));

            return data;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public JSONObject buildPaymentMessage(int trxnCounter, int trxnAmount, HashMap<String, String> rechargeInfo , TransactionRecord trxnRef,
                                          PaymentData recharge) {
        // The payment request uses entryGuard and decodeEntry, which takes two numbers first and
        // the seed-chosen text last. It holds the brand entry, constants, one zero-padded field
        // and several unformatted copies from rechargeInfo, with no counter entry.
        JSONObject data = new JSONObject();
        try
        {
            int keySeed1 = StringDecoder.entryGuard();
            String key1 = StringDecoder.decodeEntry(66, 254, keySeed1 * 5 % keySeed1 == 0 ? "" : StringDecoder.decodeText("", 24));
            int valueSeed1 = StringDecoder.entryGuard();
            data.put(key1, StringDecoder.decodeEntry(55, 46, valueSeed1 * 5 % valueSeed1 != 0 ? StringDecoder.decodeValue(126, 25, "") : ""));
            int keySeed2 = StringDecoder.entryGuard();
            String key2 = StringDecoder.decodeEntry(30, 2, keySeed2 * 3 % keySeed2 == 0 ? "" : StringDecoder.decodeEntry(109, 45, ""));
            int valueSeed2 = StringDecoder.entryGuard();
            data.put(key2, String.format(StringDecoder.decodeEntry(4, 64, valueSeed2 * 5 % valueSeed2 != 0 ? StringDecoder.decodeValue(86, 85, "") : ""), Integer.valueOf(trxnAmount)));
            int brandSeed = StringDecoder.entryGuard();
            Object brandValue = rechargeInfo.get(StringDecoder.decodeEntry(101, 122, brandSeed * 5 % brandSeed != 0 ? StringDecoder.decodeEntry(14, 57, "") : ""));
            // The brand test decides which of two entries is written; a non-numeric brand escapes
            // as NumberFormatException.
            if ((Integer.parseInt("") != 0 ? 1 : Integer.parseInt((String) brandValue)) == Brand.MASTERCARD.getValue())
            {
                int brandKeySeed = StringDecoder.entryGuard();
                String brandKey = StringDecoder.decodeEntry(18, 4, brandKeySeed * 5 % brandKeySeed != 0 ? StringDecoder.decodeEntry(28, 42, "") : "");
                int brandValueSeed = StringDecoder.entryGuard();
                data.put(brandKey, StringDecoder.decodeEntry(118, 3, brandValueSeed * 5 % brandValueSeed != 0 ? StringDecoder.decodeKey(91, "") : ""));
            }
            else
            {
                int brandKeySeed = StringDecoder.entryGuard();
                String brandKey = StringDecoder.decodeEntry(118, 148, brandKeySeed * 4 % brandKeySeed != 0 ? StringDecoder.decodeLabel("", 21, 64) : "");
                int brandValueSeed = StringDecoder.entryGuard();
                data.put(brandKey, StringDecoder.decodeEntry(97, 4, brandValueSeed * 4 % brandValueSeed != 0 ? StringDecoder.decodeEntry(38, 25, "") : ""));
            }

            int keySeed3 = StringDecoder.entryGuard();
            String key3 = StringDecoder.decodeEntry(94, 156, keySeed3 * 2 % keySeed3 == 0 ? "" : StringDecoder.decodeKey(35, ""));
            int valueSeed3 = StringDecoder.entryGuard();
            data.put(key3, StringDecoder.decodeEntry(17, 3, valueSeed3 * 4 % valueSeed3 == 0 ? "" : StringDecoder.decodeKey(54, "")));
            int keySeed4 = StringDecoder.entryGuard();
            String key4 = StringDecoder.decodeEntry(47, 1, keySeed4 * 2 % keySeed4 == 0 ? "" : StringDecoder.decodeText("", 42));
            int valueSeed4 = StringDecoder.entryGuard();
            data.put(key4, StringDecoder.decodeEntry(65, 4, valueSeed4 * 5 % valueSeed4 == 0 ? "" : StringDecoder.decodeKey(100, "")));

            int fieldValueSeed = StringDecoder.entryGuard();
            // fieldValue is fetched first so that it can be formatted into the next entry. A null
            // value is still rendered by String.format and written, not dropped.
            String fieldValue = rechargeInfo.get(StringDecoder.decodeEntry(88, 268, fieldValueSeed * 5 % fieldValueSeed != 0 ? StringDecoder.decodeString("", 97, 105) : ""));
            int keySeed5 = StringDecoder.entryGuard();
            String key5 = StringDecoder.decodeEntry(42, 3, keySeed5 * 4 % keySeed5 == 0 ? "" : StringDecoder.decodeName("", 22));
            int valueSeed5 = StringDecoder.entryGuard();
            // Padding spaces become zeros. For example, 42 right-aligned in five characters gives
            // '   42' and then '00042'. The replace also changes spaces inside the value itself,
            // so 'A B' would become 'A0B'.
            data.put(key5, String.format(StringDecoder.decodeEntry(93, 134, valueSeed5 * 3 % valueSeed5 == 0 ? "" : StringDecoder.decodeLabel("", 86, 19)), fieldValue).replace(' ', '0'));
            int keySeed6 = StringDecoder.entryGuard();
            String key6 = StringDecoder.decodeEntry(31, 282, keySeed6 * 3 % keySeed6 != 0 ? StringDecoder.decodeValue(31, 116, "") : "");
            int valueSeed6 = StringDecoder.entryGuard();
            // The remaining entries copy values from rechargeInfo as they are; each missing one
            // leaves its field out.
            data.put(key6, rechargeInfo.get(StringDecoder.decodeEntry(103, 98, valueSeed6 * 5 % valueSeed6 != 0 ? StringDecoder.decodeEntry(112, 116, "") : "")));
            int keySeed7 = StringDecoder.entryGuard();
            String key7 = StringDecoder.decodeEntry(12, 218, keySeed7 * 2 % keySeed7 != 0 ? StringDecoder.decodeLabel("", 43, 54) : "");
            int valueSeed7 = StringDecoder.entryGuard();
            data.put(key7, StringDecoder.decodeEntry(60, 112, valueSeed7 * 4 % valueSeed7 != 0 ? StringDecoder.decodeValue(114, 103, "") : ""));
            int keySeed8 = StringDecoder.entryGuard();
            String key8 = StringDecoder.decodeEntry(21, 154, keySeed8 * 2 % keySeed8 != 0 ? StringDecoder.decodeEntry(23, 40, "") : "");
            int valueSeed8 = StringDecoder.entryGuard();
            data.put(key8, rechargeInfo.get(StringDecoder.decodeEntry(105, 5, valueSeed8 * 4 % valueSeed8 != 0 ? StringDecoder.decodeName("", 100) : "")));
            int keySeed9 = StringDecoder.entryGuard();
            String key9 = StringDecoder.decodeEntry(78, 216, keySeed9 * 5 % keySeed9 == 0 ? "" : StringDecoder.decodeEntry(3, 124, ""));
            int valueSeed9 = StringDecoder.entryGuard();
            data.put(key9, rechargeInfo.get(StringDecoder.decodeEntry(96, 4, valueSeed9 * 5 % valueSeed9 != 0 ? StringDecoder.decodeText("", 29) : "")));
            int keySeed10 = StringDecoder.entryGuard();
            String key10 = StringDecoder.decodeEntry(16, 4, keySeed10 * 2 % keySeed10 == 0 ? "" : StringDecoder.decodeValue(26, 52, ""));
            int valueSeed10 = StringDecoder.entryGuard();
            data.put(key10, rechargeInfo.get(StringDecoder.decodeEntry(113, 3, valueSeed10 * 2 % valueSeed10 == 0 ? "" : StringDecoder.decodeEntry(98, 120, ""))));
            int keySeed11 = StringDecoder.entryGuard();
            String key11 = StringDecoder.decodeEntry(51, 188, keySeed11 * 2 % keySeed11 == 0 ? "" : StringDecoder.decodeChars(35, ""));
            int valueSeed11 = StringDecoder.entryGuard();
            data.put(key11, rechargeInfo.get(StringDecoder.decodeEntry(99, 4, valueSeed11 * 3 % valueSeed11 == 0 ? "" : StringDecoder.decodeValue(61, 84, ""))));

            return data;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public JSONObject buildVoid(int trxnCounter, int trxnAmount, HashMap<String, String> rechargeInfo, TransactionRecord trxnRef)
    {
        // This four-argument void request follows the buildMessage layout rather than that of the
        // five-argument overload: brand entry, constants, the formatted counter and one
        // unformatted copy, with no zero-padded field. stringGuard and decodeString supply the
        // texts.
        JSONObject data = new JSONObject();
        try
        {
            int keySeed1 = StringDecoder.stringGuard();
            String key1 = StringDecoder.decodeString(keySeed1 * 2 % keySeed1 == 0 ? "" : StringDecoder.decodeChars(91, ""), 3, 124);
            int valueSeed1 = StringDecoder.stringGuard();
            data.put(key1, StringDecoder.decodeString(valueSeed1 * 4 % valueSeed1 != 0 ? StringDecoder.decodeName("", 71) : "", 2, 43));
            int keySeed2 = StringDecoder.stringGuard();
            String key2 = StringDecoder.decodeString(keySeed2 * 3 % keySeed2 == 0 ? "" : StringDecoder.decodeName("", 97), 6, 66);
            int valueSeed2 = StringDecoder.stringGuard();
            data.put(key2, String.format(StringDecoder.decodeString(valueSeed2 * 5 % valueSeed2 == 0 ? "" : StringDecoder.decodeKey(15, ""), 3, 39), Integer.valueOf(trxnAmount)));
            int brandSeed = StringDecoder.stringGuard();
            Object brandValue = rechargeInfo.get(StringDecoder.decodeString(brandSeed * 5 % brandSeed == 0 ? "" : StringDecoder.decodeLabel("", 29, 122), 4, 70));
            // Only one brand branch writes an entry; a null or non-numeric brand value escapes as
            // NumberFormatException.
            if ((Integer.parseInt("") != 0 ? 1 : Integer.parseInt((String) brandValue)) == Brand.MASTERCARD.getValue())
            {
                int brandKeySeed = StringDecoder.stringGuard();
                String brandKey = StringDecoder.decodeString(brandKeySeed * 2 % brandKeySeed != 0 ? StringDecoder.decodeLabel("", 82, 62) : "", 4, 86);
                int brandValueSeed = StringDecoder.stringGuard();
                data.put(brandKey, StringDecoder.decodeString(brandValueSeed * 2 % brandValueSeed != 0 ? StringDecoder.decodeString("", 84, 75) : "", 124, 14));
            }
            else
            {
                int brandKeySeed = StringDecoder.stringGuard();
                String brandKey = StringDecoder.decodeString(brandKeySeed * 3 % brandKeySeed == 0 ? "" : StringDecoder.decodeEntry(38, 21, ""), 272, 10);
                int brandValueSeed = StringDecoder.stringGuard();
                data.put(brandKey, StringDecoder.decodeString(brandValueSeed * 2 % brandValueSeed == 0 ? "" : StringDecoder.decodeChars(47, ""), 5, 24));
            }

            int keySeed3 = StringDecoder.stringGuard();
            String key3 = StringDecoder.decodeString(keySeed3 * 4 % keySeed3 != 0 ? StringDecoder.decodeText("", 93) : "", 48, 116);
            int valueSeed3 = StringDecoder.stringGuard();
            data.put(key3, StringDecoder.decodeString(valueSeed3 * 4 % valueSeed3 == 0 ? "" : StringDecoder.decodeString("", 90, 124), 194, 7));
            int keySeed4 = StringDecoder.stringGuard();
            String key4 = StringDecoder.decodeString(keySeed4 * 4 % keySeed4 != 0 ? StringDecoder.decodeName("", 112) : "", 6, 47);
            int valueSeed4 = StringDecoder.stringGuard();
            data.put(key4, StringDecoder.decodeString(valueSeed4 * 3 % valueSeed4 == 0 ? "" : StringDecoder.decodeValue(14, 65, ""), 3, 106));
            int keySeed5 = StringDecoder.stringGuard();
            String key5 = StringDecoder.decodeString(keySeed5 * 3 % keySeed5 == 0 ? "" : StringDecoder.decodeChars(16, ""), 116, 13);
            int valueSeed5 = StringDecoder.stringGuard();
            // The counter is formatted through its own pattern, separate from the amount's.
            data.put(key5, String.format(StringDecoder.decodeString(valueSeed5 * 4 % valueSeed5 != 0 ? StringDecoder.decodeName("", 92) : "", 262, 26), Integer.valueOf(trxnCounter)));
            int keySeed6 = StringDecoder.stringGuard();
            String key6 = StringDecoder.decodeString(keySeed6 * 2 % keySeed6 == 0 ? "" : StringDecoder.decodeString("", 59, 71), 2, 6);
            int valueSeed6 = StringDecoder.stringGuard();
            // An unformatted copy; a missing map entry leaves the field out.
            data.put(key6, rechargeInfo.get(StringDecoder.decodeString(valueSeed6 * 2 % valueSeed6 == 0 ? "" : StringDecoder.decodeLabel("", 6, 70), 82, 101)));
            int keySeed7 = StringDecoder.stringGuard();
            String key7 = StringDecoder.decodeString(keySeed7 * 5 % keySeed7 == 0 ? "" : StringDecoder.decodeEntry(81, 45, ""), 38, 95);
            int valueSeed7 = StringDecoder.stringGuard();
            data.put(key7, StringDecoder.decodeString(valueSeed7 * 4 % valueSeed7 != 0 ? StringDecoder.decodeString("", 60, 122) : "", 4, 67));
            return data;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public JSONObject buildPurchase(int trxnCounter, int trxnAmount, HashMap<String, String> rechargeInfo, TransactionRecord trxnRef,
                                         PaymentData recharge) {
        // The five-argument purchase differs from the four-argument one: it has no Gson card
        // object and no optional entry. Instead it follows the payment-message layout, with the
        // brand entry, one zero-padded field and several unformatted copies from rechargeInfo, and
        // charsGuard and decodeChars supply the texts.
        JSONObject data = new JSONObject();
        try
        {
            int keySeed1 = StringDecoder.charsGuard();
            String key1 = StringDecoder.decodeChars(2, keySeed1 * 2 % keySeed1 != 0 ? StringDecoder.decodeChars(28, "") : "");
            int valueSeed1 = StringDecoder.charsGuard();
            data.put(key1, StringDecoder.decodeChars(100, valueSeed1 * 5 % valueSeed1 == 0 ? "" : StringDecoder.decodeValue(117, 46, "")));
            int keySeed2 = StringDecoder.charsGuard();
            String key2 = StringDecoder.decodeChars(4, keySeed2 * 3 % keySeed2 != 0 ? StringDecoder.decodeName("", 21) : "");
            int valueSeed2 = StringDecoder.charsGuard();
            data.put(key2, String.format(StringDecoder.decodeChars(100, valueSeed2 * 2 % valueSeed2 == 0 ? "" : StringDecoder.decodeKey(112, "")), Integer.valueOf(trxnAmount)));
            int brandSeed = StringDecoder.charsGuard();
            Object brandValue = rechargeInfo.get(StringDecoder.decodeChars(3, brandSeed * 2 % brandSeed != 0 ? StringDecoder.decodeLabel("", 84, 122) : ""));
            // Brand-dependent entry, chosen by comparing the parsed brand number with
            // Brand.MASTERCARD.getValue().
            if ((Integer.parseInt("") != 0 ? 1 : Integer.parseInt((String) brandValue)) == Brand.MASTERCARD.getValue())
            {
                int brandKeySeed = StringDecoder.charsGuard();
                String brandKey = StringDecoder.decodeChars(5, brandKeySeed * 4 % brandKeySeed != 0 ? StringDecoder.decodeValue(53, 97, "") : "");
                int brandValueSeed = StringDecoder.charsGuard();
                data.put(brandKey, StringDecoder.decodeChars(284, brandValueSeed * 4 % brandValueSeed != 0 ? StringDecoder.decodeText("", 75) : ""));
            }
            else
            {
                int brandKeySeed = StringDecoder.charsGuard();
                String brandKey = StringDecoder.decodeChars(276, brandKeySeed * 4 % brandKeySeed != 0 ? StringDecoder.decodeText("", 9) : "");
                int brandValueSeed = StringDecoder.charsGuard();
                data.put(brandKey, StringDecoder.decodeChars(4, brandValueSeed * 4 % brandValueSeed != 0 ? StringDecoder.decodeString("", 87, 101) : ""));
            }

            int keySeed3 = StringDecoder.charsGuard();
            String key3 = StringDecoder.decodeChars(272, keySeed3 * 2 % keySeed3 == 0 ? "" : StringDecoder.decodeString("", 100, 8));
            int valueSeed3 = StringDecoder.charsGuard();
            data.put(key3, StringDecoder.decodeChars(228, valueSeed3 * 4 % valueSeed3 != 0 ? StringDecoder.decodeText("", 123) : ""));
            int keySeed4 = StringDecoder.charsGuard();
            String key4 = StringDecoder.decodeChars(5, keySeed4 * 5 % keySeed4 != 0 ? StringDecoder.decodeLabel("", 108, 94) : "");
            int valueSeed4 = StringDecoder.charsGuard();
            data.put(key4, StringDecoder.decodeChars(148, valueSeed4 * 3 % valueSeed4 != 0 ? StringDecoder.decodeValue(105, 55, "") : ""));

            int fieldValueSeed = StringDecoder.charsGuard();
            // Read before its key so that it can be formatted into the next entry; a null value is
            // rendered rather than dropped.
            String fieldValue = rechargeInfo.get(StringDecoder.decodeChars(282, fieldValueSeed * 4 % fieldValueSeed != 0 ? StringDecoder.decodeText("", 12) : ""));
            int keySeed5 = StringDecoder.charsGuard();
            String key5 = StringDecoder.decodeChars(5, keySeed5 * 4 % keySeed5 == 0 ? "" : StringDecoder.decodeKey(103, ""));
            int valueSeed5 = StringDecoder.charsGuard();
            // Spaces from padding become zeros, so a value padded to '  7' ends as '007'. Any
            // space inside the value is also replaced, so only values without spaces pass through
            // unchanged apart from padding.
            data.put(key5, String.format(StringDecoder.decodeChars(4, valueSeed5 * 2 % valueSeed5 != 0 ? StringDecoder.decodeName("", 117) : ""), fieldValue).replace(' ', '0'));
            int keySeed6 = StringDecoder.charsGuard();
            String key6 = StringDecoder.decodeChars(164, keySeed6 * 5 % keySeed6 == 0 ? "" : StringDecoder.decodeLabel("", 20, 110));
            int valueSeed6 = StringDecoder.charsGuard();
            data.put(key6, rechargeInfo.get(StringDecoder.decodeChars(4, valueSeed6 * 4 % valueSeed6 != 0 ? StringDecoder.decodeEntry(56, 67, "") : "")));
            int keySeed7 = StringDecoder.charsGuard();
            String key7 = StringDecoder.decodeChars(242, keySeed7 * 5 % keySeed7 != 0 ? StringDecoder.decodeString("", 117, 102) : "");
            int valueSeed7 = StringDecoder.charsGuard();
            data.put(key7, StringDecoder.decodeChars(5, valueSeed7 * 4 % valueSeed7 != 0 ? StringDecoder.decodeChars(53, "") : ""));
            int keySeed8 = StringDecoder.charsGuard();
            String key8 = StringDecoder.decodeChars(72, keySeed8 * 2 % keySeed8 == 0 ? "" : StringDecoder.decodeChars(85, ""));
            int valueSeed8 = StringDecoder.charsGuard();
            // These copies are written as found in rechargeInfo; a missing entry leaves its field
            // out.
            data.put(key8, rechargeInfo.get(StringDecoder.decodeChars(176, valueSeed8 * 2 % valueSeed8 == 0 ? "" : StringDecoder.decodeName("", 83))));
            int keySeed9 = StringDecoder.charsGuard();
            String key9 = StringDecoder.decodeChars(5, keySeed9 * 3 % keySeed9 != 0 ? StringDecoder.decodeLabel("", 110, 85) : "");
            int valueSeed9 = StringDecoder.charsGuard();
            data.put(key9, rechargeInfo.get(StringDecoder.decodeChars(3, valueSeed9 * 3 % valueSeed9 != 0 ? StringDecoder.decodeValue(40, 28, "") : "")));
            int keySeed10 = StringDecoder.charsGuard();
            String key10 = StringDecoder.decodeChars(3, keySeed10 * 3 % keySeed10 != 0 ? StringDecoder.decodeEntry(75, 87, "") : "");
            int valueSeed10 = StringDecoder.charsGuard();
            data.put(key10, rechargeInfo.get(StringDecoder.decodeChars(240, valueSeed10 * 3 % valueSeed10 != 0 ? StringDecoder.decodeName("", 109) : "")));
            int keySeed11 = StringDecoder.charsGuard();
            String key11 = StringDecoder.decodeChars(4, keySeed11 * 3 % keySeed11 == 0 ? "" : StringDecoder.decodeKey(68, ""));
            int valueSeed11 = StringDecoder.charsGuard();
            data.put(key11, rechargeInfo.get(StringDecoder.decodeChars(252, valueSeed11 * 2 % valueSeed11 != 0 ? StringDecoder.decodeLabel("", 11, 35) : "")));
            return data;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public JSONObject buildCancel(int trxnCounter, int trxnAmount, HashMap<String, String> rechargeInfo, TransactionRecord trxnRef,
                                         PaymentData recharge) {
        // This cancel overload uses nameGuard and decodeName, which takes the seed-chosen text
        // first and one selector number second. Its layout matches the payment message: brand
        // entry, constants, one zero-padded field and several unformatted copies.
        JSONObject data = new JSONObject();
        try
        {
            int keySeed1 = StringDecoder.nameGuard();
            String key1 = StringDecoder.decodeName(keySeed1 * 3 % keySeed1 != 0 ? StringDecoder.decodeText("", 50) : "", 220);
            int valueSeed1 = StringDecoder.nameGuard();
            data.put(key1, StringDecoder.decodeName(valueSeed1 * 4 % valueSeed1 != 0 ? StringDecoder.decodeLabel("", 120, 36) : "", 5));
            int keySeed2 = StringDecoder.nameGuard();
            String key2 = StringDecoder.decodeName(keySeed2 * 5 % keySeed2 != 0 ? StringDecoder.decodeValue(110, 7, "") : "", 64);
            int valueSeed2 = StringDecoder.nameGuard();
            data.put(key2, String.format(StringDecoder.decodeName(valueSeed2 * 2 % valueSeed2 == 0 ? "" : StringDecoder.decodeKey(75, ""), 4), Integer.valueOf(trxnAmount)));
            int brandSeed = StringDecoder.nameGuard();
            Object brandValue = rechargeInfo.get(StringDecoder.decodeName(brandSeed * 2 % brandSeed != 0 ? StringDecoder.decodeLabel("", 60, 102) : "", 2));
            // Only one brand entry is written; a null or non-numeric brand value escapes as
            // NumberFormatException.
            if ((Integer.parseInt("") != 0 ? 1 : Integer.parseInt((String) brandValue)) == Brand.MASTERCARD.getValue())
            {
                int brandKeySeed = StringDecoder.nameGuard();
                String brandKey = StringDecoder.decodeName(brandKeySeed * 5 % brandKeySeed != 0 ? StringDecoder.decodeText("", 116) : "", 176);
                int brandValueSeed = StringDecoder.nameGuard();
                data.put(brandKey, StringDecoder.decodeName(brandValueSeed * 4 % brandValueSeed != 0 ? StringDecoder.decodeKey(91, "") : "", 212));
            }
            else
            {
                int brandKeySeed = StringDecoder.nameGuard();
                String brandKey = StringDecoder.decodeName(brandKeySeed * 5 % brandKeySeed == 0 ? "" : StringDecoder.decodeName("", 126), 4);
                int brandValueSeed = StringDecoder.nameGuard();
                data.put(brandKey, StringDecoder.decodeName(brandValueSeed * 3 % brandValueSeed == 0 ? "" : StringDecoder.decodeEntry(53, 76, ""), 358));
            }

            int keySeed3 = StringDecoder.nameGuard();
            String key3 = StringDecoder.decodeName(keySeed3 * 3 % keySeed3 == 0 ? "" : StringDecoder.decodeChars(1, ""), 250);
            int valueSeed3 = StringDecoder.nameGuard();
            data.put(key3, StringDecoder.decodeName(valueSeed3 * 3 % valueSeed3 == 0 ? "" : StringDecoder.decodeKey(52, ""), 342));
            int keySeed4 = StringDecoder.nameGuard();
            String key4 = StringDecoder.decodeName(keySeed4 * 5 % keySeed4 == 0 ? "" : StringDecoder.decodeEntry(91, 111, ""), 328);
            int valueSeed4 = StringDecoder.nameGuard();
            data.put(key4, StringDecoder.decodeName(valueSeed4 * 5 % valueSeed4 == 0 ? "" : StringDecoder.decodeString("", 62, 55), 4));

            int fieldValueSeed = StringDecoder.nameGuard();
            // fieldValue is looked up before its key is decoded and feeds the zero-padded entry
            // below.
            String fieldValue = rechargeInfo.get(StringDecoder.decodeName(fieldValueSeed * 4 % fieldValueSeed != 0 ? StringDecoder.decodeName("", 53) : "", 172));
            int keySeed5 = StringDecoder.nameGuard();
            String key5 = StringDecoder.decodeName(keySeed5 * 5 % keySeed5 != 0 ? StringDecoder.decodeEntry(5, 27, "") : "", 294);
            int valueSeed5 = StringDecoder.nameGuard();
            // As in the other zero-padded fields, every space in the formatted text, whether from
            // padding or from the value, becomes a zero.
            data.put(key5, String.format(StringDecoder.decodeName(valueSeed5 * 4 % valueSeed5 == 0 ? "" : StringDecoder.decodeName("", 81), 170), fieldValue).replace(' ', '0'));
            int keySeed6 = StringDecoder.nameGuard();
            String key6 = StringDecoder.decodeName(keySeed6 * 3 % keySeed6 == 0 ? "" : StringDecoder.decodeName("", 119), 188);
            int valueSeed6 = StringDecoder.nameGuard();
            data.put(key6, rechargeInfo.get(StringDecoder.decodeName(valueSeed6 * 2 % valueSeed6 == 0 ? "" : StringDecoder.decodeEntry(77, 102, ""), 190)));
            int keySeed7 = StringDecoder.nameGuard();
            String key7 = StringDecoder.decodeName(keySeed7 * 5 % keySeed7 != 0 ? StringDecoder.decodeLabel("", 45, 26) : "", 5);
            int valueSeed7 = StringDecoder.nameGuard();
            data.put(key7, StringDecoder.decodeName(valueSeed7 * 5 % valueSeed7 == 0 ? "" : StringDecoder.decodeValue(103, 104, ""), 5));
            int keySeed8 = StringDecoder.nameGuard();
            String key8 = StringDecoder.decodeName(keySeed8 * 2 % keySeed8 != 0 ? StringDecoder.decodeName("", 65) : "", 4);
            int valueSeed8 = StringDecoder.nameGuard();
            data.put(key8, rechargeInfo.get(StringDecoder.decodeName(valueSeed8 * 4 % valueSeed8 != 0 ? StringDecoder.decodeName("", 49) : "", 3)));
            int keySeed9 = StringDecoder.nameGuard();
            String key9 = StringDecoder.decodeName(keySeed9 * 2 % keySeed9 == 0 ? "" : StringDecoder.decodeString("", 125, 118), 150);
            int valueSeed9 = StringDecoder.nameGuard();
            data.put(key9, rechargeInfo.get(StringDecoder.decodeName(valueSeed9 * 5 % valueSeed9 != 0 ? StringDecoder.decodeKey(9, "") : "", 82)));
            int keySeed10 = StringDecoder.nameGuard();
            String key10 = StringDecoder.decodeName(keySeed10 * 3 % keySeed10 != 0 ? StringDecoder.decodeValue(115, 26, "") : "", 1);
            int valueSeed10 = StringDecoder.nameGuard();
            data.put(key10, rechargeInfo.get(StringDecoder.decodeName(valueSeed10 * 3 % valueSeed10 == 0 ? "" : StringDecoder.decodeLabel("", 87, 99), 4)));
            int keySeed11 = StringDecoder.nameGuard();
            String key11 = StringDecoder.decodeName(keySeed11 * 4 % keySeed11 == 0 ? "" : StringDecoder.decodeKey(71, ""), 2);
            int valueSeed11 = StringDecoder.nameGuard();
            // The last copy from rechargeInfo; a null value leaves it out of the message.
            data.put(key11, rechargeInfo.get(StringDecoder.decodeName(valueSeed11 * 2 % valueSeed11 != 0 ? StringDecoder.decodeName("", 80) : "", 2)));
            return data;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void resetCounters(SharedPreferences prefs, TransactionType type, int[] oracleV, int[] rtAle)
    {
        // Transaction types for which isAnnulmentTransaction returns true leave both the stored
        // value and oracleV untouched; every other type increments the counter.
        if (!TransactionType.isAnnulmentTransaction(type))
        {
            // The editor is created only on the counting path, so an annulment does no preferences
            // work at all.
            SharedPreferences.Editor editor = prefs.edit();
            int seed;
            int divisor;
            int factor;
            // This branch sets up the operands of the seed test below. On the else path, seed is
            // the guard result and the divisor is that same seed, matching the builders.
            if (Integer.parseInt("") != 0)
            {
                seed = 1;
                divisor = 1;
                factor = 1;
            }
            else
            {
                seed = StringDecoder.nameGuard();
                factor = 5;
                divisor = seed;
            }
            // fallback is the text argument handed to decodeName below, chosen by the seed test.
            String fallback = seed * factor % divisor != 0 ? StringDecoder.decodeText("", 39) : "";
            int base;
            int addend;
            int shift;
            if (Integer.parseInt("") != 0)
            {
                base = 1;
                addend = 1;
                shift = 1;
            }
            else
            {
                base = 162;
                addend = 4;
                shift = 2;
            }
            // On the else path the index is 162 + (4 << 2) = 162 + 16 = 178; shifting by two
            // multiplies the addend by four.
            int keyIndex = base + (addend << shift);
            // When the division applies, 178 / 36 in integer arithmetic gives 4, the selector for
            // decodeName. ++oracleV[0] raises the caller's array slot before the value is stored,
            // so the caller sees the new count through its own array. An empty array throws
            // ArrayIndexOutOfBoundsException. apply() updates the in-memory preferences at once
            // and writes to disk in the background.
            editor.putInt(StringDecoder.decodeName(fallback, Integer.parseInt("") == 0 ? keyIndex / 36 : keyIndex), ++oracleV[0]).apply();
        }
    }

    @Override
    public void applyPaymentData(PaymentData pd, TransactionRecord trxnRef, BooleanCallback callback)
    {
        // Delegates to the static PaymentProcessor.store and passes null in place of trxnRef, so
        // the record given here does not reach the store. The callback is forwarded unchanged and
        // is the only route for the outcome, since this method returns nothing.
        PaymentProcessor.store.applyPaymentData(pd, null, callback);
    }

    @Override
    public String decodeField(final String original)
    {
        // Returns the original string rendered through a pattern from StringDecoder, with every
        // space turned into a zero. The purchase card number, the final void and balance-inquiry
        // entries, and the stored limit in evaluateOfflineLimit all pass through here.
        int seed = StringDecoder.nameGuard();
        String format;
        if (seed * 5 % seed != 0)
        {
            format = StringDecoder.decodeChars(52, "");
        }
        else
        {
            // format starts as the seed-chosen text and is then replaced by decodeName, which
            // receives it as its first argument.
            format = "";
        }
        String indexText = "";
        int flag = Integer.parseInt("");
        int slot = 1;
        int base = 47;
        int pass;
        String altText;
        int offset;
        int extra;
        // Both branches only prepare numbers for the pattern selector computed as base + (offset +
        // extra). The first gives 53 + (47 + 1) = 101, the second 47 + (53 + 100) = 200.
        if (flag != 0)
        {
            pass = 8;
            altText = "";
            offset = 47;
            base = 53;
            extra = 1;
        }
        else
        {
            altText = "";
            offset = 53;
            extra = 100;
            pass = 4;
        }
        // pass is 8 or 4 after either branch above, so this side runs and resets pass to 0;
        // neither path reaches the else side.
        if (pass != 0)
        {
            format = StringDecoder.decodeName(format, base + (offset + extra));
            pass = 0;
        }
        else
        {
            pass += 13;
            indexText = altText;
        }
        int indexFlag = Integer.parseInt(indexText);
        Object[] target = null;
        Object[] args;
        if (indexFlag != 0)
        {
            pass += 7;
            args = null;
        }
        else
        {
            // Only this side allocates args, a one-element array for the single value the pattern
            // receives.
            args = new Object[1];
            pass += 4;
        }
        String value;
        // pass is 7 or 4 here, nonzero whichever indexFlag branch ran, so this side always
        // executes: slot becomes 0 and target aliases args. A null original throws
        // NullPointerException at the replace call.
        if (pass != 0)
        {
            value = original.replace("", "");
            slot = 0;
            target = args;
        }
        else
        {
            value = null;
        }
        // Because target and args refer to the same array, this write fills args[0]. String.format
        // then takes args as its varargs array, so the value fills the pattern's first conversion.
        // If args were null, this write would throw NullPointerException.
        target[slot] = value;
        // the formatted value is padded with zeros instead of spaces
        return String.format(format, args).replace(' ', '0');
    }

    @Override
    public void restoreCounters(SharedPreferences prefs, TransactionType type, int[] oracleV, int[] rtAle)
    {
        // Unlike resetCounters there is no transaction-type check here: every call increments
        // rtAle[0] and writes it back, so annulments are counted as well.
        SharedPreferences.Editor editor = prefs.edit();
        String checkText = "";
        int flag = Integer.parseInt("");
        int step = 6;
        int branch;
        String numberText;
        int keyIndex;
        if (flag != 0)
        {
            branch = 11;
            numberText = "";
            keyIndex = 1;
        }
        else
        {
            // On this path keyIndex starts at 126, and the next two branches make it 126 + 6 =
            // 132.
            keyIndex = 126;
            numberText = "";
            branch = 6;
        }
        if (branch != 0)
        {
            numberText = "";
        }
        int part;
        if (Integer.parseInt(numberText) != 0)
        {
            step = 8;
            part = 0;
        }
        else
        {
            keyIndex += 6;
            part = 9;
            numberText = "";
        }
        int divisor;
        if (step != 0)
        {
            // With part 9 on this path, divisor = 9 + (9 + 9) = 27.
            divisor = part + (part + part);
        }
        else
        {
            divisor = 1;
            checkText = numberText;
        }
        int seed;
        if (Integer.parseInt(checkText) != 0)
        {
            seed = 1;
        }
        else
        {
            // 132 / 27 in integer arithmetic gives 4, the selector passed to decodeChars. divisor
            // is then replaced by the seed for the seed test in the final call.
            keyIndex /= divisor;
            seed = StringDecoder.charsGuard();
            divisor = seed;
        }
        // ++rtAle[0] changes the caller's array before the write, so the caller holds the same
        // number that is stored. apply() commits asynchronously. An empty rtAle throws
        // ArrayIndexOutOfBoundsException before anything is stored.
        editor.putInt(StringDecoder.decodeChars(keyIndex, seed * 5 % divisor != 0 ? StringDecoder.decodeKey(71, "") : ""), ++rtAle[0]).apply();
    }

    /**
     * Compares the limit in the response data with the stored value and the request value,
     * then notifies the listener.
     *
     * @param req - the request.
     * @param status - the status.
     * @param cr - the card record.
     * @param table - the stored values.
     * @param counters - the counters.
     * @param trxnType - the transaction type.
     * @param callback - the listener to notify.
     * @param trxnRef - the transaction record.
     */
    public final void evaluateOfflineLimit(final JSONObject req, final JSONObject status, final CardRecord cr,
                                           final Map<String, Object> table, final int counters[],
                                           final TransactionType trxnType, final DccPaymentHandler.Listener callback,
                                           final TransactionRecord trxnRef)
    {
        // These locals are declared before the try because only the catch block at the end uses
        // them to build the log tag and message.
        String checkText = "";
        int tagSeed = 4;
        int tagBranch = 14;
        StringBuilder builder = null;
        int messageBranch = 8;
        int addend = 3;
        int messageSeed = 1;
        try
        {
            int responseSeed = StringDecoder.charsGuard();
            // status must hold a nested object under this key. A missing key or a non-object value
            // makes getJSONObject throw JSONException, which the catch turns into an onError
            // callback.
            JSONObject response = status.getJSONObject(StringDecoder.decodeChars(292, responseSeed * 3 % responseSeed != 0 ? StringDecoder.decodeChars(16, "") : ""));
            int flag = Integer.parseInt("");
            int stage = 12;
            String numberText;
            int keyIndex;
            int branchCode;
            if (flag != 0)
            {
                numberText = "";
                keyIndex = 1;
                branchCode = 12;
            }
            else
            {
                // On this path keyIndex goes to 195 + 12 = 207 and is then divided by 45, giving 4
                // as the selector for the inner data object's key.
                keyIndex = 195;
                numberText = "";
                branchCode = 14;
            }
            if (branchCode != 0)
            {
                numberText = "";
            }
            if (Integer.parseInt(numberText) == 0)
            {
                keyIndex += 12;
                stage = 10;
                numberText = "";
            }
            int pass;
            if (Integer.parseInt(stage != 0 ? "" : numberText) != 0)
            {
                pass = 8;
            }
            else
            {
                keyIndex /= 45;
                pass = 3;
            }
            int dataKeySeed;
            int factor;
            int divisor;
            if (pass != 0)
            {
                // The seed test uses factor 2 with the seed itself as divisor, the same shape as
                // in the builders.
                dataKeySeed = StringDecoder.charsGuard();
                factor = 2;
                divisor = dataKeySeed;
            }
            else
            {
                dataKeySeed = 1;
                divisor = 1;
                factor = 1;
            }
            JSONObject data = response.getJSONObject(StringDecoder.decodeChars(keyIndex, dataKeySeed * factor % divisor != 0 ? StringDecoder.decodeText("", 31) : ""));
            int hasLimitSeed = StringDecoder.charsGuard();
            // Without this key the inner data object has no limit to check, and the request is
            // reported as sent in the final else of this if.
            if (data.has(StringDecoder.decodeChars(2, hasLimitSeed * 4 % hasLimitSeed != 0 ? StringDecoder.decodeValue(19, 80, "") : "")))
            {
                int limitSeed = StringDecoder.charsGuard();
                // getLong accepts a JSON number or a string that parses as one; anything else
                // throws JSONException and ends in onError via the catch.
                Long cardLimit = data.getLong(StringDecoder.decodeChars(4, limitSeed * 3 % limitSeed != 0 ? StringDecoder.decodeKey(83, "") : ""));
                int tableSeed = StringDecoder.charsGuard();
                // The stored value comes from the shared table and is cast to String for
                // decodeField. A non-String value throws ClassCastException and a null one throws
                // NullPointerException inside decodeField; both end in onError.
                Object tableValue = table.get(StringDecoder.decodeChars(138, tableSeed * 5 % tableSeed == 0 ? "" : StringDecoder.decodeValue(85, 99, "")));
                int parsePass;
                String parsedText;
                String decodedLimit;
                if (Integer.parseInt("") != 0)
                {
                    parsePass = 11;
                    parsedText = "";
                    decodedLimit = null;
                }
                else
                {
                    // decodeField turns padding spaces into zeros, which Long.parseLong accepts as
                    // leading zeros; for example, 00500 parses to 500.
                    decodedLimit = decodeField((String) tableValue);
                    parsedText = "";
                    parsePass = 6;
                }
                Long limit;
                if (parsePass != 0)
                {
                    // Long.parseLong accepts only an optional sign and decimal digits, so any
                    // other character left after decodeField throws NumberFormatException and
                    // leads to onError.
                    limit = Long.parseLong(decodedLimit);
                    parsedText = "";
                }
                else
                {
                    limit = null;
                }
                int limitFlag = Integer.parseInt(parsedText);
                long compareValue = 0L;
                long currentLimit;
                if (limitFlag != 0)
                {
                    limit = null;
                    currentLimit = 0L;
                }
                else
                {
                    currentLimit = cardLimit;
                }
                // The card limit from the response is compared with the stored limit. For example,
                // a response limit of 12000 against a stored 10000 passes, as does an equal value,
                // and the request is reported as sent with the original type and record.
                if (currentLimit >= limit)
                {
                    callback.onRequestSent(cr, status, counters, trxnType, table, trxnRef);
                }
                else
                {
                    // Reached when the response limit is below the stored one, for example 5000
                    // against a stored 10000; the outcome then depends on the request.
                    int requestKeySeed = StringDecoder.charsGuard();
                    // A request without this key cannot be compared, so the else side below goes
                    // straight to the partial-payment callback.
                    if (req.has(StringDecoder.decodeChars(184, requestKeySeed * 3 % requestKeySeed != 0 ? StringDecoder.decodeName("", 36) : "")))
                    {
                        int requestValueSeed = StringDecoder.charsGuard();
                        String requestValue = req.getString(StringDecoder.decodeChars(4, requestValueSeed * 5 % requestValueSeed == 0 ? "" : StringDecoder.decodeName("", 16)));
                        int requestPass;
                        if (Integer.parseInt("") != 0)
                        {
                            requestPass = 14;
                        }
                        else
                        {
                            // The request value is read as a String and parsed with
                            // Long.parseLong; a non-numeric value throws NumberFormatException,
                            // and the catch reports an error.
                            compareValue = Long.parseLong(requestValue);
                            requestPass = 2;
                        }
                        Long requestLimit;
                        if (requestPass != 0)
                        {
                            // After this swap, requestLimit holds the request's value and
                            // compareValue holds the card limit from the response, which is what
                            // the next test compares.
                            requestLimit = compareValue;
                            compareValue = cardLimit;
                        }
                        else
                        {
                            requestLimit = null;
                        }
                        // With a response limit of 5000, a request of 8000 is larger and gives
                        // onError with code -1, while a request of 3000 fits and continues as a
                        // partial payment.
                        if (compareValue < requestLimit)
                        {
                            callback.onError(null, null, trxnType, -1, trxnRef);
                        }
                        else
                        {
                            // The partial-payment continuation replaces the caller's transaction
                            // type with TransactionType.PartialPayment and passes null instead of
                            // trxnRef, so the listener does not get the original record on this
                            // path.
                            callback.onCardDataDetailed(cr, status, counters, TransactionType.PartialPayment, table, null);
                        }
                    }
                    else
                    {
                        // The same partial-payment callback as above, used when the request
                        // carries no value to compare.
                        callback.onCardDataDetailed(cr, status, counters, TransactionType.PartialPayment, table, null);
                    }
                }
            }
            else
            {
                // No limit key in the inner data object, so the request goes on as sent with the
                // original type and record.
                callback.onRequestSent(cr, status, counters, trxnType, table, trxnRef);
            }
        }
        catch (Exception e)
        {
            // Any exception from the reads, casts, parses or a listener callback in the try lands
            // in this catch. If a success callback throws, the listener therefore also receives
            // onError.
            String tagText;
            int branchCode;
            int tagIndex;
            if (Integer.parseInt("") != 0)
            {
                tagText = "";
                branchCode = 14;
                tagIndex = 1;
            }
            else
            {
                // On this path tagIndex goes 42, then 42 + 21 = 63, then 63 + 8 = 71, and finally
                // 71 / 12 = 5, the selector for the log tag.
                tagIndex = 42;
                tagText = "";
                branchCode = 8;
            }
            if (branchCode != 0)
            {
                tagIndex += 21;
                tagText = "";
            }
            else
            {
                tagIndex = 1;
            }
            if (Integer.parseInt(tagText) != 0)
            {
                tagBranch = 8;
            }
            else
            {
                tagIndex += 8;
                tagText = "";
            }
            if (Integer.parseInt(tagBranch != 0 ? "" : tagText) == 0)
            {
                tagIndex /= 12;
                tagSeed = StringDecoder.charsGuard();
            }
            String tag = StringDecoder.decodeChars(tagIndex, tagSeed * 5 % tagSeed == 0 ? "" : StringDecoder.decodeText("", 2));
            int builderPass;
            String builderText;
            if (Integer.parseInt("") != 0)
            {
                builderPass = 15;
                builderText = "";
            }
            else
            {
                // The builder collects the decoded message prefix and the exception text into one
                // log line.
                builder = new StringBuilder();
                builderText = "";
                builderPass = 6;
            }
            if (builderPass != 0)
            {
                builderText = "";
            }
            int messageIndex;
            int messagePass;
            if (Integer.parseInt(builderText) != 0)
            {
                checkText = builderText;
                messageIndex = 1;
                addend = 1;
                messagePass = 11;
            }
            else
            {
                // On this path messageIndex becomes 65 + 3 + 3 = 71, and then 71 / 26 = 2, the
                // selector for the message prefix.
                messageIndex = 65;
                messagePass = 7;
            }
            if (messagePass != 0)
            {
                messageIndex += addend + addend;
                checkText = "";
            }
            int divisor;
            if (Integer.parseInt(checkText) != 0)
            {
                messageBranch = 5;
                divisor = 1;
            }
            else
            {
                divisor = 26;
            }
            if (messageBranch != 0)
            {
                messageIndex /= divisor;
                messageSeed = StringDecoder.charsGuard();
                divisor = messageSeed;
            }
            String message = StringDecoder.decodeChars(messageIndex, messageSeed * 2 % divisor != 0 ? StringDecoder.decodeKey(68, "") : "");
            if (Integer.parseInt("") == 0)
            {
                // The decoded prefix is appended first and message is then replaced by
                // e.toString(), so the logged line is the prefix followed by the exception's class
                // and message.
                builder = builder.append(message);
                message = e.toString();
            }
            Log.e(tag, builder.append(message).toString());
            // The error callback gets null for its first two arguments, -1 as the code, and the
            // original type and record.
            callback.onError(null, null, trxnType, -1, trxnRef);
        }
    }

    @Override
    public JSONObject buildRefund(int trxnCounter, int trxnAmount, HashMap<String, String> rechargeInfo, TransactionRecord trxnRef)
    {
        // Same layout as buildMessage and the four-argument cancel: constants, amount, brand
        // entry, constants, one unformatted copy, the counter and a final constant. textGuard and
        // decodeText supply the texts.
        JSONObject data = new JSONObject();
        try
        {
            int keySeed1 = StringDecoder.textGuard();
            String key1 = StringDecoder.decodeText(keySeed1 * 2 % keySeed1 == 0 ? "" : StringDecoder.decodeKey(114, ""), 260);
            int valueSeed1 = StringDecoder.textGuard();
            data.put(key1, StringDecoder.decodeText(valueSeed1 * 4 % valueSeed1 != 0 ? StringDecoder.decodeText("", 118) : "", 3));
            int keySeed2 = StringDecoder.textGuard();
            String key2 = StringDecoder.decodeText(keySeed2 * 4 % keySeed2 != 0 ? StringDecoder.decodeText("", 49) : "", 308);
            int valueSeed2 = StringDecoder.textGuard();
            data.put(key2, String.format(StringDecoder.decodeText(valueSeed2 * 5 % valueSeed2 != 0 ? StringDecoder.decodeChars(11, "") : "", 174), Integer.valueOf(trxnAmount)));
            int brandSeed = StringDecoder.textGuard();
            Object brandValue = rechargeInfo.get(StringDecoder.decodeText(brandSeed * 3 % brandSeed == 0 ? "" : StringDecoder.decodeChars(103, ""), 318));
            // Only one brand entry is written; a missing or non-numeric brand value escapes as
            // NumberFormatException.
            if ((Integer.parseInt("") != 0 ? 1 : Integer.parseInt((String) brandValue)) == Brand.MASTERCARD.getValue())
            {
                int brandKeySeed = StringDecoder.textGuard();
                String brandKey = StringDecoder.decodeText(brandKeySeed * 5 % brandKeySeed != 0 ? StringDecoder.decodeKey(101, "") : "", 298);
                int brandValueSeed = StringDecoder.textGuard();
                data.put(brandKey, StringDecoder.decodeText(brandValueSeed * 4 % brandValueSeed == 0 ? "" : StringDecoder.decodeValue(37, 26, ""), 5));
            }
            else
            {
                int brandKeySeed = StringDecoder.textGuard();
                String brandKey = StringDecoder.decodeText(brandKeySeed * 3 % brandKeySeed == 0 ? "" : StringDecoder.decodeLabel("", 40, 40), 188);
                int brandValueSeed = StringDecoder.textGuard();
                data.put(brandKey, StringDecoder.decodeText(brandValueSeed * 2 % brandValueSeed == 0 ? "" : StringDecoder.decodeLabel("", 45, 49), 5));
            }

            int keySeed3 = StringDecoder.textGuard();
            String key3 = StringDecoder.decodeText(keySeed3 * 2 % keySeed3 == 0 ? "" : StringDecoder.decodeString("", 32, 35), 2);
            int valueSeed3 = StringDecoder.textGuard();
            data.put(key3, StringDecoder.decodeText(valueSeed3 * 4 % valueSeed3 != 0 ? StringDecoder.decodeLabel("", 108, 109) : "", 50));
            int keySeed4 = StringDecoder.textGuard();
            String key4 = StringDecoder.decodeText(keySeed4 * 4 % keySeed4 != 0 ? StringDecoder.decodeKey(113, "") : "", 4);
            int valueSeed4 = StringDecoder.textGuard();
            data.put(key4, StringDecoder.decodeText(valueSeed4 * 3 % valueSeed4 != 0 ? StringDecoder.decodeChars(20, "") : "", 282));
            int keySeed5 = StringDecoder.textGuard();
            String key5 = StringDecoder.decodeText(keySeed5 * 5 % keySeed5 != 0 ? StringDecoder.decodeValue(122, 95, "") : "", 2);
            int valueSeed5 = StringDecoder.textGuard();
            // An unformatted copy from rechargeInfo; a null value leaves it out.
            data.put(key5, rechargeInfo.get(StringDecoder.decodeText(valueSeed5 * 5 % valueSeed5 != 0 ? StringDecoder.decodeEntry(108, 81, "") : "", 4)));
            int keySeed6 = StringDecoder.textGuard();
            String key6 = StringDecoder.decodeText(keySeed6 * 2 % keySeed6 != 0 ? StringDecoder.decodeValue(94, 94, "") : "", 62);
            int valueSeed6 = StringDecoder.textGuard();
            // The counter is formatted through its own pattern before the final constant entry.
            data.put(key6, String.format(StringDecoder.decodeText(valueSeed6 * 5 % valueSeed6 == 0 ? "" : StringDecoder.decodeString("", 124, 58), 230), Integer.valueOf(trxnCounter)));
            int keySeed7 = StringDecoder.textGuard();
            String key7 = StringDecoder.decodeText(keySeed7 * 4 % keySeed7 == 0 ? "" : StringDecoder.decodeLabel("", 57, 125), 52);
            int valueSeed7 = StringDecoder.textGuard();
            data.put(key7, StringDecoder.decodeText(valueSeed7 * 3 % valueSeed7 != 0 ? StringDecoder.decodeValue(76, 7, "") : "", 5));
            return data;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public String toHexString(CardRecord cr)
    {
        StringBuilder sb = new StringBuilder();
        if (Integer.parseInt("") == 0)
        {
            // The prefix bytes are rendered as hex first, so the result reads as prefix hex, a
            // hyphen, then checksum hex.
            sb = sb.append(ByteUtility.byteArrayToHexString(cr.prefix));
        }
        // For example, two prefix bytes and one checksum byte give four hex digits, a hyphen, and
        // two hex digits.
        return sb.append('-').append(ByteUtility.byteArrayToHexString(cr.checksum)).toString();
    }

    @Override
    public void fillRequest(final JSONObject request, final CardRecord cr,
                            final Map<String, Object> table,
                            final int counters[], final TransactionType trxnType,
                            final DccPaymentHandler.Listener callback,
                            final TransactionRecord trxnRef)
    {
        // These locals live outside the labeled blocks because only the shared error-logging code
        // at the end of the method reads them.
        String checkText = "";
        int tagBranch = 15;
        int builderBranch = 6;
        int appendBranch = 7;
        StringBuilder builder = null;
        int addend = 9;
        int shiftBase = 0;
        int offset = 4;
        int errorPass;
        Exception error;
        // The nested labeled blocks route each outcome. Breaking approved reaches onRequestSent,
        // and breaking checkLimit reaches evaluateOfflineLimit. Breaking readFailed or
        // callbackFailed, or falling out of failed, ends in the shared error log and onError. The
        // success paths return, so they never reach that shared tail.
        failed:
        {
            callbackFailed:
            {
                JSONObject payload;
                approved:
                {
                    JSONObject limitRequest;
                    checkLimit:
                    {
                        readFailed:
                        {
                            noLimitData:
                            {
                                int logPass;
                                int keyPass;
                                try
                                {
                                    int payloadSeed = StringDecoder.textGuard();
                                    // The payload object is read from the incoming request and
                                    // later passed on as the status to onRequestSent or
                                    // evaluateOfflineLimit; a missing key throws JSONException and
                                    // leads to readFailed.
                                    payload = request.getJSONObject(StringDecoder.decodeText(payloadSeed * 4 % payloadSeed == 0 ? "" : StringDecoder.decodeValue(101, 43, ""), 3));
                                    int responseSeed = StringDecoder.textGuard();
                                    JSONObject response = payload.getJSONObject(StringDecoder.decodeText(responseSeed * 5 % responseSeed != 0 ? StringDecoder.decodeKey(81, "") : "", 154));
                                    int codeSeed = StringDecoder.textGuard();
                                    // toR is the response code string, and its value alone decides
                                    // between approval, the limit check and rejection.
                                    String toR = response.getString(StringDecoder.decodeText(codeSeed * 5 % codeSeed == 0 ? "" : StringDecoder.decodeEntry(82, 79, ""), 3));
                                    // switch on the response code, compiled to hash code checks
                                    int hashCode = toR.hashCode();
                                    int outcome;
                                    // The hash is checked first and equals then confirms the
                                    // match, so another string with the same hash is not taken for
                                    // a known code. Outcome 0 marks the code tested under hash 48,
                                    // 1 the code under hash 51, and -1 anything else.
                                    if (hashCode != 48)
                                    {
                                        if (hashCode == 51 && toR.equals(""))
                                        {
                                            outcome = 1;
                                        }
                                        else
                                        {
                                            outcome = -1;
                                        }
                                    }
                                    else if (toR.equals(""))
                                    {
                                        outcome = 0;
                                    }
                                    else
                                    {
                                        outcome = -1;
                                    }
                                    if (outcome == 0)
                                    {
                                        // An approved code skips the limit check entirely and goes
                                        // to onRequestSent with the payload.
                                        break approved;
                                    }
                                    logPass = 10;
                                    keyPass = 5;
                                    // Any code other than the two known ones is logged together
                                    // with the code itself and reported through onError, after
                                    // which the method returns without checking limits.
                                    if (outcome != 1)
                                    {
                                        int tagSeed = StringDecoder.textGuard();
                                        String tag;
                                        if (tagSeed * 5 % tagSeed != 0)
                                        {
                                            tag = StringDecoder.decodeName("", 124);
                                        }
                                        else
                                        {
                                            tag = "";
                                        }
                                        int flag = Integer.parseInt("");
                                        int first = 24;
                                        int second = 117;
                                        int third;
                                        String numberText;
                                        if (flag != 0)
                                        {
                                            third = 1;
                                            numberText = "";
                                        }
                                        else
                                        {
                                            // On this path the tag selector is first + (second +
                                            // third) = 117 + (24 + 141) = 282.
                                            third = 141;
                                            numberText = "";
                                            logPass = 7;
                                            second = 24;
                                            first = 117;
                                        }
                                        if (logPass != 0)
                                        {
                                            tag = StringDecoder.decodeText(tag, first + (second + third));
                                            numberText = "";
                                        }
                                        StringBuilder message;
                                        int builderPass;
                                        if (Integer.parseInt(numberText) != 0)
                                        {
                                            message = null;
                                            builderPass = 4;
                                        }
                                        else
                                        {
                                            message = new StringBuilder();
                                            builderPass = 6;
                                        }
                                        int prefixSeed;
                                        if (builderPass != 0)
                                        {
                                            prefixSeed = StringDecoder.textGuard();
                                        }
                                        else
                                        {
                                            prefixSeed = 1;
                                        }
                                        String prefix;
                                        if (prefixSeed * 2 % prefixSeed != 0)
                                        {
                                            prefix = StringDecoder.decodeText("", 35);
                                        }
                                        else
                                        {
                                            prefix = "";
                                        }
                                        int base;
                                        int total;
                                        String sumText;
                                        if (Integer.parseInt("") != 0)
                                        {
                                            base = 1;
                                            total = 1;
                                            sumText = "";
                                            keyPass = 15;
                                        }
                                        else
                                        {
                                            // These steps build the prefix selector. total = 42 +
                                            // 42 + 42 = 126, prefixIndex = 126 + 21 = 147, and
                                            // partTotal = 4 + (4 + 4) = 12, so prefixIndex becomes
                                            // 159. The divisor is 21 + (21 + 21) = 63, and 159 /
                                            // 63 = 2.
                                            base = 42;
                                            total = 42;
                                            sumText = "";
                                        }
                                        if (keyPass != 0)
                                        {
                                            total = total + base + base;
                                            sumText = "";
                                        }
                                        int sumFlag = Integer.parseInt(sumText);
                                        int step = 21;
                                        int prefixIndex;
                                        int part;
                                        int partTotal;
                                        int partPass;
                                        if (sumFlag != 0)
                                        {
                                            prefixIndex = 1;
                                            part = 1;
                                            partTotal = 1;
                                            partPass = 11;
                                        }
                                        else
                                        {
                                            prefixIndex = total + 21;
                                            partPass = 3;
                                            sumText = "";
                                            part = 4;
                                            partTotal = 4;
                                        }
                                        if (partPass != 0)
                                        {
                                            partTotal = part + (partTotal + part);
                                            sumText = "";
                                        }
                                        int divisorPass;
                                        int divisorPart;
                                        if (Integer.parseInt(sumText) != 0)
                                        {
                                            divisorPass = 8;
                                            divisorPart = 0;
                                            step = 0;
                                        }
                                        else
                                        {
                                            prefixIndex += partTotal;
                                            divisorPart = 21;
                                            divisorPass = 3;
                                            sumText = "";
                                        }
                                        int divisor;
                                        if (divisorPass != 0)
                                        {
                                            divisor = step + (divisorPart + step);
                                            sumText = "";
                                            divisorPass = 0;
                                        }
                                        else
                                        {
                                            divisorPass += 7;
                                            divisor = 1;
                                        }
                                        if (Integer.parseInt(sumText) == 0)
                                        {
                                            prefix = StringDecoder.decodeText(prefix, prefixIndex / divisor);
                                        }
                                        divisorPass += 13;
                                        if (divisorPass != 0)
                                        {
                                            // The message is the decoded prefix followed by the
                                            // raw response code, so the log shows which unexpected
                                            // code arrived.
                                            message = message.append(prefix).append(toR);
                                        }
                                        Log.e(tag, message.toString());
                                        callback.onError(null, null, trxnType, -1, trxnRef);
                                        // Returning here keeps the rejection path from also
                                        // reaching evaluateOfflineLimit or onRequestSent.
                                        return;
                                    }
                                    int limitKeySeed = StringDecoder.textGuard();
                                    // The code with outcome 1 goes on to the limit check. This
                                    // table key decides whether request data exists for it, and
                                    // its absence leads to the null-request path below.
                                    if (!table.containsKey(StringDecoder.decodeText(limitKeySeed * 2 % limitKeySeed != 0 ? StringDecoder.decodeText("", 92) : "", 294)))
                                    {
                                        break noLimitData;
                                    }
                                }
                                catch (Exception readError)
                                {
                                    // Read failures in this try, such as missing keys in the
                                    // request, payload or response, are kept in error and sent to
                                    // the shared error log.
                                    error = readError;
                                    break readFailed;
                                }
                                try
                                {
                                    int limitSeed = StringDecoder.textGuard();
                                    // The table entry must be a JSONObject. A null entry casts
                                    // without error and gives a null request, while any other type
                                    // throws ClassCastException, which is logged below.
                                    limitRequest = (JSONObject) table.get(StringDecoder.decodeText(limitSeed * 4 % limitSeed != 0 ? StringDecoder.decodeKey(47, "") : "", 174));
                                    break checkLimit;
                                }
                                catch (Exception castError)
                                {
                                    // After a cast failure is logged, control leaves this catch
                                    // and the noLimitData block and reaches the code that clears
                                    // limitRequest. A bad table entry therefore still leads to
                                    // evaluateOfflineLimit, only without request data.
                                    try
                                    {
                                        int tagSeed = StringDecoder.textGuard();
                                        String tag;
                                        if (tagSeed * 4 % tagSeed != 0)
                                        {
                                            tag = StringDecoder.decodeLabel("", 79, 19);
                                        }
                                        else
                                        {
                                            tag = "";
                                        }
                                        int base;
                                        int part;
                                        int partTotal;
                                        String numberText;
                                        int partPass;
                                        if (Integer.parseInt("") != 0)
                                        {
                                            base = 1;
                                            part = 1;
                                            partTotal = 1;
                                            numberText = "";
                                            partPass = 11;
                                        }
                                        else
                                        {
                                            // On this path partTotal = 4 + (4 + 4) = 12, base = 81
                                            // + 12 = 93 and divisor = 9 + (9 + 9) = 27, so the tag
                                            // selector is 93 / 27 = 3.
                                            numberText = "";
                                            part = 4;
                                            partTotal = 4;
                                            partPass = 5;
                                            base = 81;
                                        }
                                        if (partPass != 0)
                                        {
                                            partTotal = part + (partTotal + part);
                                            numberText = "";
                                        }
                                        int divisorPass;
                                        int divisorPart;
                                        if (Integer.parseInt(numberText) != 0)
                                        {
                                            divisorPass = 14;
                                            divisorPart = 0;
                                        }
                                        else
                                        {
                                            base += partTotal;
                                            numberText = "";
                                            divisorPass = 8;
                                            divisorPart = 9;
                                        }
                                        int divisor;
                                        if (divisorPass != 0)
                                        {
                                            divisor = divisorPart + (divisorPart + divisorPart);
                                            numberText = "";
                                        }
                                        else
                                        {
                                            divisor = 1;
                                        }
                                        if (Integer.parseInt(numberText) != 0)
                                        {
                                            logPass = 12;
                                        }
                                        else
                                        {
                                            tag = StringDecoder.decodeText(tag, base / divisor);
                                            numberText = "";
                                        }
                                        StringBuilder message;
                                        if (logPass != 0)
                                        {
                                            message = new StringBuilder();
                                            numberText = "";
                                        }
                                        else
                                        {
                                            message = null;
                                        }
                                        int prefixSeed;
                                        int prefixDivisor;
                                        int prefixFactor;
                                        if (Integer.parseInt(numberText) != 0)
                                        {
                                            prefixSeed = 1;
                                            prefixDivisor = 1;
                                            prefixFactor = 1;
                                        }
                                        else
                                        {
                                            prefixSeed = StringDecoder.textGuard();
                                            prefixDivisor = prefixSeed;
                                            prefixFactor = 4;
                                        }
                                        String prefix = prefixSeed * prefixFactor % prefixDivisor != 0
                                                ? StringDecoder.decodeValue(125, 35, "")
                                                : "";
                                        int prefixIndex;
                                        int first;
                                        int second;
                                        String sumText;
                                        if (Integer.parseInt("") != 0)
                                        {
                                            prefixIndex = 1;
                                            first = 1;
                                            second = 1;
                                            sumText = "";
                                        }
                                        else
                                        {
                                            // The prefix selector is 90 + (3 + 3) = 96, and then
                                            // 96 / 20 = 4.
                                            prefixIndex = 90;
                                            first = 3;
                                            second = 3;
                                            sumText = "";
                                            keyPass = 9;
                                        }
                                        if (keyPass != 0)
                                        {
                                            prefixIndex += first + second;
                                            sumText = "";
                                        }
                                        int appendPass;
                                        if (Integer.parseInt(sumText) != 0)
                                        {
                                            appendPass = 9;
                                        }
                                        else
                                        {
                                            prefixIndex /= 20;
                                            appendPass = 14;
                                        }
                                        // The logged line is the decoded prefix followed by the
                                        // caught exception's text.
                                        Log.e(tag,
                                                (appendPass != 0 ? message.append(StringDecoder.decodeText(prefix, prefixIndex)) : message)
                                                .append(castError).toString());
                                    }
                                    catch (Exception logError)
                                    {
                                        // This path abandons the limit check and goes to the
                                        // shared error handling only when the logging itself
                                        // throws.
                                        error = logError;
                                        break readFailed;
                                    }
                                }
                            }
                            // no usable request data: the limit is evaluated without it
                            try
                            {
                                // Reached when the table lacks the limit key or after a failed
                                // cast has been logged; limitRequest is cleared so that
                                // evaluateOfflineLimit receives null as its request.
                                limitRequest = null;
                                break checkLimit;
                            }
                            catch (Exception clearError)
                            {
                                error = clearError;
                            }
                        }
                        // readFailed ends here: errorPass is set and the failed block is left, so
                        // control goes straight to the shared error log with error already set.
                        errorPass = 1;
                        break failed;
                    }
                    errorPass = 1;
                    try
                    {
                        // The payload is passed as status, so evaluateOfflineLimit looks for its
                        // nested response and data objects inside it. A normal return from that
                        // method ends fillRequest.
                        evaluateOfflineLimit(limitRequest, payload, cr, table, counters, trxnType, callback, trxnRef);
                        return;
                    }
                    catch (Exception limitError)
                    {
                        error = limitError;
                        // evaluateOfflineLimit catches Exception around its own body, so an
                        // exception reaches here only from its catch block, for example from the
                        // listener's onError.
                        break callbackFailed;
                    }
                }
                errorPass = 1;
                try
                {
                    // On the approved path the payload goes to onRequestSent as the status. If the
                    // listener throws, the exception is logged and onError follows.
                    callback.onRequestSent(cr, payload, counters, trxnType, table, trxnRef);
                    return;
                }
                catch (Exception sendError)
                {
                    error = sendError;
                }
            }
        }
        // This is the shared error tail. It is reached after read failures, a failed log of a cast
        // error, an exception from evaluateOfflineLimit, or an exception from onRequestSent, and
        // error holds the exception in each case.
        int tagSeed = StringDecoder.textGuard();
        String tag;
        if (tagSeed * 5 % tagSeed != 0)
        {
            tag = StringDecoder.decodeEntry(62, 23, "");
        }
        else
        {
            tag = "";
        }
        String numberText;
        int tagPass;
        int tagIndex;
        if (Integer.parseInt("") != 0)
        {
            numberText = "";
            tagPass = 11;
            tagIndex = 1;
        }
        else
        {
            // On this path the tag selector is (45 + 4) / (9 + 9) = 49 / 18 = 2, since addend
            // keeps its initial 9.
            tagIndex = 45;
            numberText = "";
            tagPass = 14;
        }
        if (tagPass != 0)
        {
            numberText = "";
        }
        int divisorPass;
        int divisorPart;
        if (Integer.parseInt(numberText) != 0)
        {
            divisorPass = 14;
            divisorPart = 0;
            addend = 0;
        }
        else
        {
            tagIndex += 4;
            numberText = "";
            divisorPart = 9;
            divisorPass = 11;
        }
        if (divisorPass != 0)
        {
            tag = StringDecoder.decodeText(tag, tagIndex / (addend + divisorPart));
            numberText = "";
        }
        if (Integer.parseInt(numberText) == 0)
        {
            builder = new StringBuilder();
            builderBranch = 8;
        }
        int prefixSeed;
        int prefixDivisor;
        int prefixFactor;
        if (builderBranch != 0)
        {
            prefixSeed = StringDecoder.textGuard();
            prefixDivisor = prefixSeed;
            prefixFactor = 3;
        }
        else
        {
            prefixDivisor = 1;
            prefixSeed = 1;
            prefixFactor = 1;
        }
        String prefix = prefixSeed * prefixFactor % prefixDivisor == 0 ? ""
                : StringDecoder.decodeText("", 74);
        int prefixIndex;
        if (Integer.parseInt("") != 0)
        {
            checkText = "";
            prefixIndex = 1;
        }
        else
        {
            // On this path shifted = 7 << 2 = 28, prefixIndex = 14 + 28 = 42, and errorPass is
            // overwritten with 4. So total = 42 + (4 + 4) = 50, and 50 / 28 = 1 is the prefix
            // selector.
            shiftBase = 7;
            tagBranch = 11;
            prefixIndex = 14;
        }
        int shifted;
        if (tagBranch != 0)
        {
            shifted = shiftBase << 2;
            checkText = "";
        }
        else
        {
            shifted = 1;
        }
        if (Integer.parseInt(checkText) != 0)
        {
            offset = shifted;
        }
        else
        {
            prefixIndex += shifted;
            errorPass = 4;
        }
        int total = prefixIndex + (offset + errorPass);
        if (Integer.parseInt("") != 0)
        {
            appendBranch = 14;
        }
        else
        {
            total /= 28;
        }
        // The log line joins the decoded prefix and the stored exception's text.
        Log.e(tag, (appendBranch != 0 ? builder.append(StringDecoder.decodeText(prefix, total)) : builder).append(error).toString());
        // As in the other failure paths, the listener gets onError with null for its first two
        // arguments and -1 as the code.
        callback.onError(null, null, trxnType, -1, trxnRef);
    }

    @Override
    public JSONObject buildResponseMessage(int trxnCounter, int trxnAmount, HashMap<String, String> rechargeInfo, TransactionRecord trxnRef, JSONObject source)
    {
        // This override builds nothing and always returns null, so callers get no response message
        // from this class and must handle the null.
        return null;
    }
}
