/*
 * Turns payment operations into one-entry JSON requests, routes a host JSON reply to a
 * DccPaymentHandler.Listener, and saves two sequence counters to SharedPreferences. Each build
 * method works the same way. It derives a key name and a lookup name through StringDecoder, copies
 * that one tagValue or inputParams entry into a new JSONObject, and returns null if a
 * JSONException occurs. fillRequest reads response, then body, then status, then a code string,
 * and calls onResponse, onError or neither. resetCounters increments the first slot of two
 * caller-owned arrays and writes each result under its own decoded key. Several other overrides
 * only return null, return their input, or do nothing.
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
 * Every override depends only on its arguments, the inherited store and StringDecoder, so an
 * instance can be shared across operations.
 */
public class PaymentResponseMapper extends PaymentProcessor {
    /**
     * Forwards to the inherited store but passes null instead of transactionRecord, so the record
     * given here never reaches store; the callback is handed on unchanged.
     */
    @Override
    public void applyPaymentData(PaymentData paymentData, TransactionRecord transactionRecord, BooleanCallback callback) {
        store.applyPaymentData(paymentData, null, callback);
    }

    /**
     * Of this overload's parameters, only tagValue is read; stage, operation, transactionRecord
     * and paymentData do not affect the result.
     */
    @Override
    public JSONObject buildRefund(int stage, int operation, HashMap<String, String> tagValue, TransactionRecord transactionRecord, PaymentData paymentData) {
        JSONObject request = new JSONObject();
        try {
            // The seed is used only in the condition that picks the inner text handed to
            // decipher(48, 4, ...), which then yields the key.
            int seed = StringDecoder.baseSeed();
            String key = StringDecoder.decipher(48, 4,
                    seed * 3 % seed == 0 ? ""
                    : StringDecoder.decipher(113, 63, ""));
            int valueSeed = StringDecoder.baseSeed();
            // The value is fetched under a second decoded name. If tagValue has no such entry, get
            // returns null, and JSONObject.put with a null value removes the mapping, so an empty
            // object is returned rather than an error.
            request.put(key,
                    tagValue.get(StringDecoder.decipher(71, 266,
                    valueSeed * 3 % valueSeed == 0 ? "" : StringDecoder.decipher(72, ""))));
            return request;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same one-entry shape as the refund builder, but offsetSeed and different decipher offsets
     * (278 for the key, 214 for the lookup) give it its own names; the two buildPurchase overloads
     * derive their names separately.
     */
    @Override
    public JSONObject buildPurchase(int stage, int operation, HashMap<String, String> tagValue, TransactionRecord transactionRecord) {
        JSONObject request = new JSONObject();
        try {
            int seed = StringDecoder.offsetSeed();
            String key = StringDecoder.decipher(seed * 2 % seed != 0
                    ? StringDecoder.decipher("", 19, 40)
                    : "", 278);
            int valueSeed = StringDecoder.offsetSeed();
            request.put(key,
                    tagValue.get(StringDecoder.decipher(valueSeed * 4 % valueSeed == 0 ? ""
                    : StringDecoder.decode(122, 91, ""), 214)));
            return request;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses guardSeed and the three-argument decode form; the key is decoded with 220, 1 and the
     * lookup name with 266, 90.
     */
    @Override
    public JSONObject buildCancel(int stage, int operation, HashMap<String, String> tagValue, TransactionRecord transactionRecord) {
        JSONObject request = new JSONObject();
        try {
            int seed = StringDecoder.guardSeed();
            String key = StringDecoder.decode(seed * 5 % seed == 0 ? ""
                    : StringDecoder.decode(35, 122, ""), 220, 1);
            int valueSeed = StringDecoder.guardSeed();
            request.put(key,
                    tagValue.get(StringDecoder.decode(valueSeed * 4 % valueSeed != 0
                    ? StringDecoder.decipher("", 87)
                    : "", 266, 90)));
            return request;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The paymentData argument is accepted but not read; the key comes from decipher(..., 5) and
     * the lookup name from decipher(..., 266).
     */
    @Override
    public JSONObject buildVoid(int stage, int operation, HashMap<String, String> tagValue, TransactionRecord transactionRecord, PaymentData paymentData) {
        JSONObject request = new JSONObject();
        try {
            int seed = StringDecoder.offsetSeed();
            String key = StringDecoder.decipher(seed * 2 % seed == 0 ? ""
                    : StringDecoder.decode("", 43), 5);
            int valueSeed = StringDecoder.offsetSeed();
            request.put(key,
                    tagValue.get(StringDecoder.decipher(valueSeed * 2 % valueSeed != 0 ? StringDecoder.decipher(83, "")
                    : "", 266)));
            return request;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Draws both seeds from maskSeed; the decoded key is the first decode argument (254) and the
     * lookup name uses 3.
     */
    @Override
    public JSONObject buildBalanceInquiry(int stage, int operation, HashMap<String, String> tagValue, TransactionRecord transactionRecord) {
        JSONObject request = new JSONObject();
        try {
            int seed = StringDecoder.maskSeed();
            String key = StringDecoder.decode(254,
                    seed * 5 % seed != 0
                    ? StringDecoder.decode("", 118)
                    : "");
            int valueSeed = StringDecoder.maskSeed();
            request.put(key,
                    tagValue.get(StringDecoder.decode(3,
                    valueSeed * 4 % valueSeed != 0 ? StringDecoder.decipher(1, 42, "") : "")));
            return request;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads its value from inputParams rather than a tag map; the key offset is 238 and the lookup
     * offset is 92.
     */
    @Override
    public JSONObject buildMessage(int stage, int operation, HashMap<String, String> inputParams, TransactionRecord transactionRecord) {
        JSONObject request = new JSONObject();
        try {
            int seed = StringDecoder.offsetSeed();
            String key = StringDecoder.decipher(seed * 5 % seed != 0 ? StringDecoder.decipher(73, 10, "")
                    : "", 238);
            int valueSeed = StringDecoder.offsetSeed();
            request.put(key,
                    inputParams.get(StringDecoder.decipher(valueSeed * 2 % valueSeed != 0
                    ? StringDecoder.decipher("", 114, 16)
                    : "", 92)));
            return request;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * This overload has no PaymentData parameter and uses maskSeed with decode(274, ...) for the
     * key, so its key can differ from the five-argument buildRefund.
     */
    @Override
    public JSONObject buildRefund(int stage, int operation, HashMap<String, String> tagValue, TransactionRecord transactionRecord) {
        JSONObject request = new JSONObject();
        try {
            int seed = StringDecoder.maskSeed();
            String key = StringDecoder.decode(274,
                    seed * 4 % seed != 0 ? StringDecoder.decode(59, "") : "");
            int valueSeed = StringDecoder.maskSeed();
            request.put(key,
                    tagValue.get(StringDecoder.decode(3,
                    valueSeed * 5 % valueSeed == 0 ? ""
                    : StringDecoder.decipher("", 78))));
            return request;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Relies on shiftSeed; both names come from two-argument decode calls, with 4 for the key and
     * 3 for the lookup.
     */
    @Override
    public JSONObject buildPurchase(int stage, int operation, HashMap<String, String> tagValue, TransactionRecord transactionRecord, PaymentData paymentData) {
        JSONObject request = new JSONObject();
        try {
            int seed = StringDecoder.shiftSeed();
            String key = StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 26, 67), 4);
            int valueSeed = StringDecoder.shiftSeed();
            request.put(key,
                    tagValue.get(StringDecoder.decode(valueSeed * 5 % valueSeed == 0 ? "" : StringDecoder.decipher("", 66, 66),
                    3)));
            return request;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes the key with offset 234 and the lookup name with 146, so changing one leaves the
     * other unaffected.
     */
    @Override
    public JSONObject buildCancel(int stage, int operation, HashMap<String, String> tagValue, TransactionRecord transactionRecord, PaymentData paymentData) {
        JSONObject request = new JSONObject();
        try {
            int seed = StringDecoder.offsetSeed();
            String key = StringDecoder.decipher(seed * 5 % seed == 0 ? ""
                    : StringDecoder.decode("", 38), 234);
            int valueSeed = StringDecoder.offsetSeed();
            request.put(key,
                    tagValue.get(StringDecoder.decipher(valueSeed * 5 % valueSeed == 0 ? ""
                    : StringDecoder.decode("", 72), 146)));
            return request;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses rotateSeed with decipher(6, ...) for the key and decipher(5, ...) for the lookup name.
     */
    @Override
    public JSONObject buildVoid(int stage, int operation, HashMap<String, String> tagValue, TransactionRecord transactionRecord) {
        JSONObject request = new JSONObject();
        try {
            int seed = StringDecoder.rotateSeed();
            String key = StringDecoder.decipher(6,
                    seed * 2 % seed != 0 ? StringDecoder.decode("", 25)
                    : "");
            int valueSeed = StringDecoder.rotateSeed();
            request.put(key,
                    tagValue.get(StringDecoder.decipher(5,
                    valueSeed * 3 % valueSeed == 0 ? ""
                    : StringDecoder.decode(94, ""))));
            return request;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * operationId, action, transactionRecord and paymentData are not read; only the single
     * inputParams entry is copied.
     */
    @Override
    public JSONObject buildPaymentMessage(int operationId, int action, HashMap<String, String> inputParams, TransactionRecord transactionRecord, PaymentData paymentData) {
        JSONObject request = new JSONObject();
        try {
            int seed = StringDecoder.rotateSeed();
            String key = StringDecoder.decipher(178, seed * 4 % seed == 0 ? "" : StringDecoder.decode(25, ""));
            int valueSeed = StringDecoder.rotateSeed();
            request.put(key,
                    inputParams.get(StringDecoder.decipher(4,
                    valueSeed * 5 % valueSeed == 0 ? ""
                    : StringDecoder.decipher("", 91, 89))));
            return request;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Increments transactionSequence[0] and systemSequence[0] in place, so the caller sees the new
     * values, and stores each one in sharedPreferences under its own decoded key.
     */
    @Override
    public void resetCounters(SharedPreferences sharedPreferences, TransactionType transactionType, int[] transactionSequence, int[] systemSequence) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String fallbackText = "";
        int seed;
        int divisor;
        int factor;
        // Chooses between fixed ones and a shiftSeed value with factor 3; these numbers only
        // decide which text seeds transactionKey.
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = StringDecoder.shiftSeed();
            factor = 3;
            divisor = seed;
        }
        String transactionKey;
        if (seed * factor % divisor != 0) {
            transactionKey = StringDecoder.decipher("", 51);
        } else {
            transactionKey = "";
        }
        int firstFlag = Integer.parseInt("");
        int storeGate = 6;
        int firstPart;
        int keyBase;
        int secondPart;
        int thirdPart;
        // When firstFlag parses to zero, keyBase is 6 and partSum is 45 + 6 + 45 = 96, so the
        // later offset is 102; otherwise keyBase is 45 and partSum is 6, giving 51.
        if (firstFlag != 0) {
            firstPart = 6;
            keyBase = 45;
            secondPart = 0;
            thirdPart = 0;
        } else {
            thirdPart = 6;
            keyBase = 6;
            secondPart = 45;
            firstPart = 45;
        }
        int partSum = secondPart + thirdPart + firstPart;
        int secondFlag = Integer.parseInt("");
        int shiftGate = 10;
        String emptyText = "";
        String numberText;
        if (secondFlag != 0) {
            numberText = "";
            storeGate = 10;
        } else {
            // Runs the starting key text through decode with the combined offset, for example 6 +
            // 96 = 102, to produce the preference key for the transaction counter.
            transactionKey = StringDecoder.decode(transactionKey, keyBase + partSum);
            numberText = "";
        }
        int transactionValue;
        // storeGate ends as either 6 or 10, so the value written is the incremented counter.
        if (storeGate != 0) {
            // The pre-increment updates the caller's array before the value is stored, for example
            // 41 becomes 42 in both the array and preferences.
            transactionValue = ++transactionSequence[0];
            numberText = "";
        } else {
            transactionValue = 1;
        }
        int seedGate;
        if (Integer.parseInt(numberText) != 0) {
            seedGate = 15;
        } else {
            // apply() writes in the background; a new editor is then taken, so the system counter
            // is written with its own separate apply.
            editor.putInt(transactionKey, transactionValue).apply();
            editor = sharedPreferences.edit();
            seedGate = 5;
        }
        int systemSeed;
        if (seedGate != 0) {
            systemSeed = StringDecoder.shiftSeed();
        } else {
            systemSeed = 1;
        }
        // systemKey starts as either a decipher result or empty text, chosen by the second
        // shiftSeed.
        String systemKey = systemSeed * 5 % systemSeed != 0
                ? StringDecoder.decipher(96, 45, "")
                : "";
        int thirdFlag = Integer.parseInt("");
        int shiftBase = 4;
        int keyOffset;
        int shiftAmount;
        // With thirdFlag at zero, keyOffset starts at 391 with shift 2 and base 4; otherwise it
        // starts at 1 with shift 1 and base 1.
        if (thirdFlag != 0) {
            emptyText = "";
            keyOffset = 1;
            shiftAmount = 1;
            shiftGate = 4;
            shiftBase = 1;
        } else {
            keyOffset = 391;
            shiftAmount = 2;
        }
        int divisorBase;
        if (shiftGate != 0) {
            // shiftGate is 10 or 4, so the shift is added: 391 + (4 << 2) = 407 on the zero-flag
            // path, or 1 + (1 << 1) = 3 on the other.
            keyOffset += shiftBase << shiftAmount;
            divisorBase = 17;
        } else {
            divisorBase = 0;
            fallbackText = emptyText;
        }
        // When fallbackText parses to zero, the offset is keyOffset / (17 << 2), for example 407 /
        // 68 = 5 by integer division; otherwise the raw keyOffset is used. systemSequence[0] is
        // pre-incremented like the transaction counter.
        editor.putInt(StringDecoder.decode(systemKey, Integer.parseInt(fallbackText) == 0 ? keyOffset / (divisorBase << 2) : keyOffset), ++systemSequence[0]).apply();
    }

    /**
     * Routes a host reply by the status code found at response, then body, then status. The
     * caller's card, sequence, responseParams and record are passed through to the listener
     * untouched.
     */
    @Override
    public void fillRequest(JSONObject response, CardRecord card, Map<String, Object> responseParams, int[] sequence, TransactionType type,
            DccPaymentHandler.Listener listener, TransactionRecord transactionRecord) {
        String emptyText = "";
        String numberText = "";
        int sumGate = 5;
        int builderGate = 8;
        int factor = 4;
        int divisorGate = 14;
        int addend = 3;
        int divisorPart = 0;
        int divisor = 1;
        try {
            int seed = StringDecoder.checkSeed();
            // getJSONObject and getString throw JSONException if a level is missing or has the
            // wrong type, so a malformed reply goes to the catch block and ends in onError.
            JSONObject body = response.getJSONObject(StringDecoder.decipher(seed * 2 % seed != 0 ? StringDecoder.decipher("", 27)
                    : "", 238, 19));
            int statusSeed = StringDecoder.checkSeed();
            JSONObject status = body.getJSONObject(StringDecoder.decipher(statusSeed * 3 % statusSeed == 0 ? ""
                    : StringDecoder.decipher(18, ""), 3, 125));
            int codeSeed = StringDecoder.checkSeed();
            String code = status.getString(StringDecoder.decipher(codeSeed * 3 % codeSeed == 0 ? ""
                    : StringDecoder.decode("", 8), 3, 108));
            // The code's hash is compared with two fixed values before equals is called, as a
            // string switch does, which maps the code to index 0, 1 or -1.
            int hashCode = code.hashCode();
            int codeIndex;
            if (hashCode != 48) {
                if (hashCode == 51 && code.equals("")) {
                    codeIndex = 1;
                } else {
                    codeIndex = -1;
                }
            } else if (code.equals("")) {
                codeIndex = 0;
            } else {
                codeIndex = -1;
            }
            // Index 0 passes body to onResponse, index -1 logs and calls onError, and index 1
            // returns without calling either method.
            if (codeIndex != 0) {
                if (codeIndex != 1) {
                    int tagSeed = StringDecoder.checkSeed();
                    String tag;
                    if (tagSeed * 3 % tagSeed != 0) {
                        tag = StringDecoder.decipher(54, 93, "");
                    } else {
                        tag = "";
                    }
                    String flagText;
                    int tagBase;
                    int tagGate;
                    if (Integer.parseInt("") != 0) {
                        flagText = "";
                        tagBase = 1;
                        tagGate = 12;
                    } else {
                        tagBase = 40;
                        flagText = "";
                        tagGate = 14;
                    }
                    // On the zero-flag path tagBase is 40, so the log tag is deciphered with
                    // offset 44 and 86.
                    if (tagGate != 0) {
                        tag = StringDecoder.decipher(tag, tagBase + 4, 86);
                        flagText = "";
                    }
                    int seedGate;
                    StringBuilder builder;
                    // The builder created here is the one the error message and code are appended
                    // to at the Log.e call.
                    if (Integer.parseInt(flagText) != 0) {
                        seedGate = 6;
                        builder = null;
                    } else {
                        builder = new StringBuilder();
                        seedGate = 10;
                    }
                    int messageSeed;
                    if (seedGate != 0) {
                        messageSeed = StringDecoder.checkSeed();
                    } else {
                        messageSeed = 1;
                    }
                    String message;
                    if (messageSeed * 4 % messageSeed == 0) {
                        message = "";
                    } else {
                        message = StringDecoder.decipher(22, "");
                    }
                    int messageFlag = Integer.parseInt("");
                    int firstAddend = 17;
                    int secondAddend = 84;
                    String stageText;
                    int appendGate;
                    int base;
                    if (messageFlag != 0) {
                        stageText = "";
                        appendGate = 8;
                        base = 1;
                        secondAddend = 17;
                        firstAddend = 84;
                    } else {
                        base = 101;
                        stageText = "";
                        appendGate = 6;
                    }
                    int keyOffset;
                    if (appendGate != 0) {
                        // On the zero-flag path keyOffset is 101 + 17 = 118 and becomes 202 once
                        // secondAddend 84 is added at the decipher call; on the other path it is 1
                        // + 84 = 85, plus 17 = 102.
                        keyOffset = base + firstAddend;
                        stageText = "";
                        appendGate = 0;
                    } else {
                        appendGate += 12;
                        secondAddend = 0;
                        keyOffset = 1;
                    }
                    if (Integer.parseInt(stageText) != 0) {
                        appendGate += 5;
                    } else {
                        message = StringDecoder.decipher(message, keyOffset + secondAddend, 107);
                        appendGate += 8;
                    }
                    // appendGate is zeroed and then increased by 8 or 5, so it is nonzero and the
                    // log line is the decoded message followed by the raw code.
                    Log.e(tag, (appendGate != 0 ? builder.append(message).append(code) : builder).toString());
                    // Failure is reported with null for the first two arguments and -1 as the
                    // numeric argument, for a code that matches neither expected value.
                    listener.onError(null, null, type, -1, transactionRecord);
                }
            } else {
                // Only the inner body object is passed on, not the whole response.
                listener.onResponse(card, body, sequence, type, responseParams, transactionRecord);
            }
        } catch (Exception e) {
            int tagSeed = StringDecoder.checkSeed();
            String tag;
            if (tagSeed * 5 % tagSeed != 0) {
                tag = StringDecoder.decipher("", 34);
            } else {
                tag = "";
            }
            int tagFlag = Integer.parseInt("");
            int innerPart = 104;
            String flagText;
            int middlePart;
            int sumGateTag;
            int outerPart;
            int basePart;
            if (tagFlag != 0) {
                flagText = "";
                middlePart = 104;
                sumGateTag = 4;
                outerPart = 0;
                innerPart = 0;
                basePart = 18;
            } else {
                flagText = "";
                basePart = 104;
                sumGateTag = 14;
                outerPart = 18;
                middlePart = 18;
            }
            int tagOffset;
            if (sumGateTag != 0) {
                // On the zero-flag path tagOffset is 104 + (18 + (18 + 104)) = 244; on the other
                // path it is 18 + (104 + 0) = 122.
                tagOffset = basePart + (middlePart + (outerPart + innerPart));
                flagText = "";
            } else {
                tagOffset = 1;
            }
            if (Integer.parseInt(flagText) != 0) {
                builderGate = 10;
            } else {
                // The tag is deciphered with the computed offset and 41 before logging.
                tag = StringDecoder.decipher(tag, tagOffset, 41);
                flagText = "";
            }
            StringBuilder builder;
            if (builderGate != 0) {
                builder = new StringBuilder();
                flagText = "";
            } else {
                builder = null;
            }
            int messageSeed;
            int messageDivisor;
            if (Integer.parseInt(flagText) != 0) {
                messageSeed = 1;
                messageDivisor = 1;
                factor = 1;
            } else {
                messageSeed = StringDecoder.checkSeed();
                messageDivisor = messageSeed;
            }
            String message;
            if (messageSeed * factor % messageDivisor != 0) {
                message = StringDecoder.decipher("", 6);
            } else {
                message = "";
            }
            int messageFlag = Integer.parseInt("");
            int divisorBase = 11;
            String stageText;
            int doubled;
            int single;
            if (messageFlag != 0) {
                stageText = "";
                sumGate = 11;
                doubled = 1;
                single = 1;
            } else {
                stageText = "";
                doubled = 22;
                single = 22;
            }
            if (sumGate != 0) {
                // With both values at 22, doubled becomes 22 + (22 + 22) = 66.
                doubled = single + (doubled + single);
                stageText = "";
            }
            int addGate;
            int dividend;
            int extra;
            if (Integer.parseInt(stageText) != 0) {
                addGate = 15;
                dividend = 1;
                extra = 1;
                addend = 1;
            } else {
                // dividend starts at 66 + 11 = 77, and extra grows to 3 + 3 + 3 = 9 in the next
                // step.
                dividend = doubled + 11;
                stageText = "";
                addGate = 14;
                extra = 3;
            }
            if (addGate != 0) {
                extra = extra + addend + addend;
                stageText = "";
            }
            if (Integer.parseInt(stageText) != 0) {
                emptyText = stageText;
                divisorBase = 0;
            } else {
                // Adding extra gives 77 + 9 = 86.
                dividend += extra;
                divisorPart = 11;
                divisorGate = 15;
            }
            if (divisorGate != 0) {
                // divisor is 11 + (11 + 11) = 33, so the message offset later is 86 / 33 = 2 by
                // integer division.
                divisor = divisorPart + (divisorBase + divisorPart);
            } else {
                numberText = emptyText;
            }
            int appendGate;
            if (Integer.parseInt(numberText) != 0) {
                appendGate = 15;
            } else {
                message = StringDecoder.decipher(message, dividend / divisor, 71);
                appendGate = 10;
            }
            if (appendGate != 0) {
                builder = builder.append(message);
                // After the decoded message is appended, message is replaced by the exception
                // text, so the log reads prefix then exception.
                message = e.toString();
            }
            Log.e(tag, builder.append(message).toString());
            // Exceptions are reported the same way as an unknown status code, so the listener
            // cannot tell them apart.
            listener.onError(null, null, type, -1, transactionRecord);
        }
    }

    /**
     * No PIN block is built; callers receive null whatever key, slot or params they pass.
     */
    @Override
    public PinBlock createPinBlock(byte[] pinKBDTLK, byte slot, JSONObject extraParams) {
        return null;
    }

    /**
     * Returns the value unchanged, including null.
     */
    @Override
    public String decodeField(String value) {
        return value;
    }

    /**
     * No header object is supplied; callers get null.
     */
    @Override
    public JSONObject buildHeader() {
        return null;
    }

    /**
     * No response message is built; every argument is ignored and null is returned.
     */
    @Override
    public JSONObject buildResponseMessage(int operationId, int action, HashMap<String, String> inputParams, TransactionRecord transactionRecord, JSONObject jsonObject) {
        return null;
    }

    /**
     * Does nothing, so counters saved by resetCounters are not loaded back into the arrays here.
     */
    @Override
    public void restoreCounters(SharedPreferences prefs, TransactionType transactionType, int[] transactionSequenceNumber, int[] systemSequenceNumber) {
    }
}
