/*
 * Turns card tag maps into single-entry JSON request objects for each transaction kind, and hands
 * parsed host replies to a DCC listener. Each builder asks StringDecoder for a key and a tag name
 * and copies that tag's value into a new JSONObject. fillRequest walks the reply through two
 * nested objects to an action string, then either forwards the outer body to the listener's
 * onResponse or logs and reports onError. resetCounters bumps the first slot of two caller-owned
 * int arrays and persists both values to SharedPreferences.
 */
package app.payment.response;

import android.content.SharedPreferences;
import android.util.Log;

import com.zaldefen.pinonglass.utils.PinBlock;
import com.zaldefen.taponphone.Data.PaymentData;
import com.zaldefen.taponphone.Enums.TransactionType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.BooleanCallback;
import app.flow.model.CardRecord;
import app.payment.context.TransactionRecord;
import app.strings.StringDecoder;
import app.sync.DccPaymentHandler;

/**
 * Builders share one shape: a JSONObject holding one decoded key mapped to one value taken from
 * the tag map. If put throws JSONException they print the stack trace and return null. Some
 * overrides return null, echo their input or do nothing, so callers must expect null from them.
 * The four builders that take PaymentData ignore it, as do the five that take TransactionRecord.
 */
public class TransactionResponseHandler extends PaymentProcessor {

    @Override
    public JSONObject buildBalanceInquiry(int entryMode, int tagEncryptionNeeded, HashMap<String, String> tags, TransactionRecord record) {
        JSONObject ret = new JSONObject();

        try {
            // Every builder derives its seed this way. For any nonzero seed whose product does not
            // overflow, seed * k % seed is 0, so the ternary passes the empty string on to the
            // outer decode call. A seed of 0 raises ArithmeticException, which is not a
            // JSONException and so is not caught here.
            int keySeed = StringDecoder.rotation();
            String key = StringDecoder.decrypt(keySeed * 2 % keySeed == 0 ? "" : StringDecoder.decode(71, ""), 196);
            int tagSeed = StringDecoder.rotation();
            // tags.get returns null when the decoded tag name is absent. org.json's put with a
            // null value leaves the key out, so the caller then receives an empty object rather
            // than null.
            ret.put(key,
                    tags.get(StringDecoder.decrypt(tagSeed * 4 % tagSeed != 0 ? StringDecoder.decrypt(24, 125, "")
                    : "", 102)));
            return ret;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JSONObject buildPurchase(int entryMode, int tagEncryptionNeeded, HashMap<String, String> tags, TransactionRecord transactionRecord) {
        JSONObject ret = new JSONObject();

        try {
            // This uses shift() rather than rotation(). Each builder pairs its own StringDecoder
            // seed source with its own numeric decode arguments, so key and tag names differ
            // between transaction kinds.
            int keySeed = StringDecoder.shift();
            String key = StringDecoder.decode(4,
                    keySeed * 2 % keySeed == 0 ? ""
                    : StringDecoder.decode(3, 76, ""));
            int tagSeed = StringDecoder.shift();
            // entryMode, tagEncryptionNeeded and the record are not read. The output depends only
            // on the tag map and the decoded names.
            ret.put(key,
                    tags.get(StringDecoder.decode(5,
                    tagSeed * 3 % tagSeed == 0 ? "" : StringDecoder.decrypt("", 20, 33))));
            return ret;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JSONObject buildCancel(int entryMode, int tagEncryptionNeeded, HashMap<String, String> tags, TransactionRecord record) {
        JSONObject ret = new JSONObject();

        try {
            // step() seeds both the key and the tag lookup. The two calls are independent, so each
            // seed has its own zero-remainder check.
            int keySeed = StringDecoder.step();
            String key = StringDecoder.decode(keySeed * 2 % keySeed != 0 ? StringDecoder.decrypt("", 51) : "", 3,
                    76);
            int tagSeed = StringDecoder.step();
            ret.put(key,
                    tags.get(StringDecoder.decode(tagSeed * 5 % tagSeed == 0 ? ""
                    : StringDecoder.decrypt("", 87, 76), 5, 50)));
            return ret;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JSONObject buildVoid(int entryMode, int tagEncryptionNeeded, HashMap<String, String> tags, TransactionRecord transactionRecord) {
        JSONObject ret = new JSONObject();

        try {
            // seed() feeds the same modulo test, with factor 5 for both key and tag.
            int keySeed = StringDecoder.seed();
            String key = StringDecoder.decode(1, 73,
                    keySeed * 5 % keySeed == 0 ? "" : StringDecoder.decode(115, 105, ""));
            int tagSeed = StringDecoder.seed();
            ret.put(key,
                    tags.get(StringDecoder.decode(292, 2,
                    tagSeed * 5 % tagSeed == 0 ? "" : StringDecoder.decode("", 106, 93))));
            return ret;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JSONObject buildRefund(int entryMode, int tagEncryptionNeeded, HashMap<String, String> tags, TransactionRecord record) {
        JSONObject ret = new JSONObject();

        try {
            // The refund variant differs from the others only in the seed source (rotation) and in
            // the numbers passed to decrypt.
            int keySeed = StringDecoder.rotation();
            String key = StringDecoder.decrypt(keySeed * 3 % keySeed == 0 ? ""
                    : StringDecoder.decrypt(58, 14, ""), 230);
            int tagSeed = StringDecoder.rotation();
            ret.put(key,
                    tags.get(StringDecoder.decrypt(tagSeed * 2 % tagSeed == 0 ? ""
                    : StringDecoder.decrypt("", 124, 21), 4)));
            return ret;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JSONObject buildMessage(int entryMode, int tagEncryptionNeeded, HashMap<String, String> tags, TransactionRecord record) {
        JSONObject ret = new JSONObject();

        try {
            // The key check keeps the empty string when the remainder is zero. The tag check at
            // the put below uses factor 2 instead of 5.
            int keySeed = StringDecoder.seed();
            String key = StringDecoder.decode(3, 2,
                    keySeed * 5 % keySeed != 0 ? StringDecoder.decode("", 103, 17) : "");
            int tagSeed = StringDecoder.seed();
            ret.put(key,
                    tags.get(StringDecoder.decode(108, 53,
                    tagSeed * 2 % tagSeed != 0 ? StringDecoder.decrypt(55, "")
                    : "")));
            return ret;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Reads the action code from the nested response and hands it to the listener
    @Override
    public void fillRequest(JSONObject request, CardRecord card, Map<String, Object> tags, int[] requests, TransactionType transactionType, DccPaymentHandler.Listener dccListener, TransactionRecord record) {
        // The initial values of initialText, parsedText, builder, branch, stage and messageIndex
        // are used only by the catch block below, which relies on them to assemble its log tag and
        // message.
        String initialText = "";
        String parsedText = "";
        StringBuilder builder = null;
        int branch = 14;
        int stage = 4;
        int messageIndex = 1;
        try {
            int bodySeed = StringDecoder.offset();
            int check = bodySeed * 3 % bodySeed;
            int stepCount = 7;
            // The path is request, then the decoded body object, then its nested response object,
            // then the action string. getJSONObject and getString throw JSONException when a name
            // is missing or has the wrong type, and the broad catch below handles that.
            JSONObject body = request.getJSONObject(StringDecoder.decode(check == 0 ? ""
                    : StringDecoder.decrypt(7, 86, ""), 2));
            int responseSeed = StringDecoder.offset();
            JSONObject response = body.getJSONObject(StringDecoder.decode(responseSeed * 4 % responseSeed != 0
                    ? StringDecoder.decode(55, 57, "") : "", 4));
            int actionSeed = StringDecoder.offset();
            String action = response.getString(StringDecoder.decode(actionSeed * 3 % actionSeed != 0
                    ? StringDecoder.decrypt("", 68) : "", 118));
            // The action is mapped to an index by hash value before equals is checked. Index 0
            // leads to onResponse, and index -1 leads to logging and onError. Index 1 matches
            // neither branch, so on that path the listener gets no callback.
            int hash = action.hashCode();
            int actionIndex;
            if (hash != 48) {
                if (hash == 51 && action.equals("")) {
                    actionIndex = 1;
                } else {
                    actionIndex = -1;
                }
            } else if (action.equals("")) {
                actionIndex = 0;
            } else {
                actionIndex = -1;
            }
            if (actionIndex != 0) {
                if (actionIndex != 1) {
                    int tagSeed = StringDecoder.offset();
                    String tag;
                    if (tagSeed * 4 % tagSeed != 0) {
                        tag = StringDecoder.decrypt("", 117, 66);
                    } else {
                        tag = "";
                    }
                    int tagStage;
                    String tagText;
                    int tagIndex;
                    if (Integer.parseInt("") != 0) {
                        tagStage = 13;
                        tagText = "";
                        tagIndex = 1;
                    } else {
                        tagText = "";
                        tagIndex = 210;
                        tagStage = 14;
                    }
                    if (tagStage != 0) {
                        // In the else branch tagIndex is 210, so the decode here receives 210 + 50
                        // = 260.
                        tagIndex += 50;
                        tag = StringDecoder.decode(tag, tagIndex);
                        tagText = "";
                    }
                    int guard = Integer.parseInt(tagText);
                    int messageStage = 12;
                    int builderStage;
                    StringBuilder message;
                    if (guard != 0) {
                        builderStage = 7;
                        message = null;
                    } else {
                        // The message builder exists only when guard is 0. The Log.e call further
                        // down dereferences it.
                        message = new StringBuilder();
                        builderStage = 12;
                    }
                    int prefixSeed;
                    if (builderStage != 0) {
                        prefixSeed = StringDecoder.offset();
                    } else {
                        prefixSeed = 1;
                    }
                    String prefix = prefixSeed * 2 % prefixSeed != 0 ? StringDecoder.decode(23, "")
                            : "";
                    String prefixText;
                    int prefixIndex;
                    int prefixBase;
                    int prefixShift;
                    if (Integer.parseInt("") != 0) {
                        prefixText = "";
                        prefixIndex = 1;
                        prefixBase = 1;
                        prefixShift = 1;
                    } else {
                        prefixIndex = 255;
                        prefixText = "";
                        prefixShift = 2;
                        prefixBase = 4;
                        stepCount = 12;
                    }
                    if (stepCount != 0) {
                        // Worked values for the else branch: prefixIndex starts at 255, and 4 << 2
                        // adds 16 to make 271. The integer division below then gives 271 / 68 = 3,
                        // which is the index handed to decode for the log prefix.
                        prefixIndex += prefixBase << prefixShift;
                        prefixText = "";
                    }
                    if (Integer.parseInt(prefixText) == 0) {
                        prefixIndex /= 68;
                        messageStage = 5;
                    }
                    // The error log reads as the decoded prefix followed by the raw action string.
                    // onError then receives null for its first two arguments and -1 as the code,
                    // along with the transaction type and record.
                    Log.e(tag, (messageStage != 0 ? message.append(StringDecoder.decode(prefix, prefixIndex)) : message).append(action).toString());
                    dccListener.onError(null, null, transactionType, -1, record);
                }
            } else {
                // The whole outer body, not the nested response, is passed on along with the card,
                // request ids and tag map, so the listener re-reads the fields it needs.
                dccListener.onResponse(card, body, requests, transactionType, tags, record);
            }
        } catch (Exception e) {
            // Every exception from the try block ends up here, including JSON lookup failures,
            // ArithmeticException from a zero seed, and a null message builder. Each leads to a
            // log line and onError with -1.
            int tagSeed = StringDecoder.offset();
            String tag;
            if (tagSeed * 5 % tagSeed == 0) {
                tag = "";
            } else {
                tag = StringDecoder.decode(69, "");
            }
            String tagText;
            int tagIndex;
            int tagBase;
            int tagShift;
            if (Integer.parseInt("") != 0) {
                tagText = "";
                branch = 4;
                tagIndex = 1;
                tagBase = 1;
                tagShift = 1;
            } else {
                tagIndex = 80;
                tagText = "";
                tagShift = 2;
                tagBase = 4;
            }
            if (branch != 0) {
                // Worked tag index: 80 + (4 << 2) = 96, then 96 / 32 = 3 in the else branch at the
                // division below. The StringBuilder is created in the same step that decodes the
                // tag.
                tagIndex += tagBase << tagShift;
                tagText = "";
            }
            int tagStage;
            if (Integer.parseInt(tagText) != 0) {
                tagStage = 15;
            } else {
                tagIndex /= 32;
                tagStage = 10;
                tagText = "";
            }
            if (tagStage != 0) {
                tag = StringDecoder.decode(tag, tagIndex);
                builder = new StringBuilder();
                tagText = "";
            }
            int messageSeed;
            int messageDivisor;
            int messageFactor;
            if (Integer.parseInt(tagText) != 0) {
                messageSeed = 1;
                messageDivisor = 1;
                messageFactor = 1;
            } else {
                messageSeed = StringDecoder.offset();
                messageFactor = 2;
                messageDivisor = messageSeed;
            }
            String prefix;
            if (messageSeed * messageFactor % messageDivisor != 0) {
                prefix = StringDecoder.decode(85, 25, "");
            } else {
                prefix = "";
            }
            if (Integer.parseInt("") != 0) {
                stage = 11;
                initialText = "";
            } else {
                messageIndex = 278;
            }
            if (stage != 0) {
                // When the else branch set messageIndex to 278, this makes it 336 before the
                // prefix is decoded.
                messageIndex += 58;
                prefix = StringDecoder.decode(prefix, messageIndex);
            } else {
                parsedText = initialText;
            }
            if (Integer.parseInt(parsedText) == 0) {
                // The decoded prefix is appended first, and prefix is then reused to hold the
                // exception text. The Log.e call below therefore writes the prefix followed by
                // e.toString().
                builder = builder.append(prefix);
                prefix = e.toString();
            }
            Log.e(tag, builder.append(prefix).toString());
            dccListener.onError(null, null, transactionType, -1, record);
        }
    }

    @Override
    public JSONObject buildPurchase(int entryMode, int tagEncryptionNeeded, HashMap<String, String> tags, TransactionRecord transactionRecord, PaymentData paymentData) {
        JSONObject ret = new JSONObject();

        try {
            int keySeed = StringDecoder.rotation();
            // This purchase overload uses rotation() with factor 4 for the key and 3 for the tag.
            // It builds the same one-entry object as the other overload.
            String key = StringDecoder.decrypt(keySeed * 4 % keySeed == 0 ? "" : StringDecoder.decode(3, 11, ""), 168);
            int tagSeed = StringDecoder.rotation();
            ret.put(key,
                    tags.get(StringDecoder.decrypt(tagSeed * 3 % tagSeed == 0 ? ""
                    : StringDecoder.decrypt("", 98), 5)));
            return ret;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JSONObject buildCancel(int entryMode, int tagEncryptionNeeded, HashMap<String, String> tags, TransactionRecord transactionRecord, PaymentData paymentData) {
        JSONObject ret = new JSONObject();

        try {
            // mask() seeds both lookups. The key check keeps the empty string on a zero remainder,
            // with factor 5.
            int keySeed = StringDecoder.mask();
            String key = StringDecoder.decrypt(5,
                    keySeed * 5 % keySeed != 0 ? StringDecoder.decode("", 9, 21)
                    : "");
            int tagSeed = StringDecoder.mask();
            ret.put(key,
                    tags.get(StringDecoder.decrypt(3,
                    tagSeed * 2 % tagSeed != 0 ? StringDecoder.decode(10, 53, "")
                    : "")));
            return ret;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JSONObject buildVoid(int entryMode, int tagEncryptionNeeded, HashMap<String, String> tags, TransactionRecord transactionRecord, PaymentData paymentData) {
        JSONObject ret = new JSONObject();

        try {
            // The void overload with PaymentData uses mask() with factor 2 for the key and 5 for
            // the tag.
            int keySeed = StringDecoder.mask();
            String key = StringDecoder.decrypt(2,
                    keySeed * 2 % keySeed == 0 ? ""
                    : StringDecoder.decrypt(117, ""));
            int tagSeed = StringDecoder.mask();
            ret.put(key,
                    tags.get(StringDecoder.decrypt(1,
                    tagSeed * 5 % tagSeed != 0 ? StringDecoder.decrypt("", 59)
                    : "")));
            return ret;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JSONObject buildRefund(int entryMode, int tagEncryptionNeeded, HashMap<String, String> tags, TransactionRecord transactionRecord, PaymentData paymentData) {
        JSONObject ret = new JSONObject();

        try {
            // stride() feeds both checks with factor 5. The decoded strings then go through
            // decrypt with two numeric arguments.
            int keySeed = StringDecoder.stride();
            String key = StringDecoder.decrypt(41, 238,
                    keySeed * 5 % keySeed == 0 ? "" : StringDecoder.decode("", 50));
            int tagSeed = StringDecoder.stride();
            ret.put(key,
                    tags.get(StringDecoder.decrypt(38, 4,
                    tagSeed * 5 % tagSeed != 0 ? StringDecoder.decode(20, "")
                    : "")));
            return ret;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JSONObject buildHeader() {
        // No header object is produced, so callers must handle a null header.
        return null;
    }

    @Override
    public JSONObject buildPaymentMessage(int entryMode, int tagEncryptionNeeded, HashMap<String, String> tags, TransactionRecord transactionRecord, PaymentData paymentData) {
        JSONObject ret = new JSONObject();

        try {
            // modulus() seeds both lookups with factor 3. The chosen string goes into a
            // three-argument decrypt.
            int keySeed = StringDecoder.modulus();
            String key = StringDecoder.decrypt(keySeed * 3 % keySeed != 0 ? StringDecoder.decode(61, "") : "",
                    252, 12);
            int tagSeed = StringDecoder.modulus();
            ret.put(key,
                    tags.get(StringDecoder.decrypt(tagSeed * 3 % tagSeed == 0 ? ""
                    : StringDecoder.decrypt(69, 85,
                    ""), 5, 44)));
            return ret;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JSONObject buildResponseMessage(int entryMode, int tagEncryptionNeeded, HashMap<String, String> tags, TransactionRecord transactionRecord, JSONObject paymentData) {
        // There is no response message for this processor, and the JSON argument is ignored.
        return null;
    }

    @Override
    public PinBlock createPinBlock(byte[] cardData, byte format, JSONObject tags) {
        // No PIN block is built, so the result is null for any card data, format or tags.
        return null;
    }

    @Override
    public String decodeField(String encryptedValue) {
        // Values are returned unchanged; no decoding is applied here.
        return encryptedValue;
    }

    // Increments both counters and stores each under its own key
    @Override
    public void resetCounters(SharedPreferences prefs, TransactionType transactionType, int[] icards, int[] themescards) {
        // The first editor is used only for the first counter. After its apply a fresh editor is
        // taken for the second key.
        SharedPreferences.Editor editor = prefs.edit();
        String fallbackText = "";
        int guard = Integer.parseInt("");
        int increment = 4;
        String carriedText = "";
        String stageText;
        int stage;
        int base;
        int offset;
        int extra;
        if (guard != 0) {
            stageText = "";
            stage = 4;
            base = 0;
            offset = 0;
            extra = 0;
        } else {
            base = 82;
            extra = 31;
            stageText = "";
            stage = 11;
            offset = 82;
        }
        int sum;
        if (stage != 0) {
            // Worked key index: sum = 31 + (82 + 31) = 144. The else branch below then sets
            // firstIndex = 82 + 144 = 226, which goes to decode with shift 53.
            sum = extra + (base + 31);
            stageText = "";
        } else {
            sum = 1;
        }
        int firstShift;
        int firstSeed;
        int firstIndex;
        if (Integer.parseInt(stageText) != 0) {
            firstShift = 0;
            firstSeed = 1;
            firstIndex = 1;
        } else {
            firstIndex = offset + sum;
            firstSeed = StringDecoder.seed();
            firstShift = 53;
        }
        String firstKey = StringDecoder.decode(firstIndex, firstShift,
                firstSeed * 5 % firstSeed != 0 ? StringDecoder.decode(21, 74, "") : "");
        int nextStage;
        String nextText;
        int firstCount;
        if (Integer.parseInt("") != 0) {
            nextStage = 13;
            nextText = "";
            firstCount = 1;
        } else {
            // The pre-increment writes the new value back into icards[0], so the caller's array
            // sees the bumped count. An empty array raises ArrayIndexOutOfBoundsException.
            firstCount = ++icards[0];
            nextText = "";
            nextStage = 7;
        }
        if (nextStage != 0) {
            // apply() queues the write asynchronously. It does not report failure, so nothing here
            // confirms that the value was persisted.
            editor.putInt(firstKey, firstCount).apply();
            editor = prefs.edit();
            nextText = "";
        }
        int counter;
        int secondIndex;
        if (Integer.parseInt(nextText) != 0) {
            counter = 12;
            secondIndex = 1;
        } else {
            nextText = "";
            secondIndex = 56;
            counter = 3;
        }
        int divisor;
        if (counter != 0) {
            nextText = "";
            counter = 0;
            divisor = 6;
        } else {
            counter += 9;
            divisor = 1;
        }
        int check;
        if (Integer.parseInt(nextText) != 0) {
            check = counter + 6;
            carriedText = nextText;
            increment = 1;
        } else {
            // Worked second index: 56 + 6 = 62. divisor then becomes 4 + 4 + 4 = 12 at the next
            // step, and 62 / 12 truncates to 5 in the division below.
            secondIndex += divisor;
            check = counter + 7;
            divisor = 4;
        }
        if (check != 0) {
            divisor = divisor + increment + increment;
        } else {
            fallbackText = carriedText;
        }
        int secondShift;
        int secondSeed;
        if (Integer.parseInt(fallbackText) != 0) {
            secondShift = 0;
            secondSeed = 1;
        } else {
            secondIndex /= divisor;
            secondSeed = StringDecoder.seed();
            secondShift = 120;
        }
        // themescards[0] is pre-incremented in place, like the first counter, and stored under the
        // second decoded key. Both arrays need at least one element.
        editor.putInt(StringDecoder.decode(secondIndex, secondShift,
                secondSeed * 5 % secondSeed == 0 ? "" : StringDecoder.decode("", 100)),
                ++themescards[0]).apply();
    }

    @Override
    public void restoreCounters(SharedPreferences prefs, TransactionType transactionType, int[] icards, int[] themescards) {

    }

    @Override
    public void applyPaymentData(PaymentData paymentData, TransactionRecord record, BooleanCallback booleanCallback) {
        // The record argument is dropped and null is passed in its place, while the payment data
        // and callback go through unchanged to the inherited store.
        store.applyPaymentData(paymentData, null, booleanCallback);
    }
}
