/*
 * Implements a payment processor variant in which every message builder returns a new empty
 * JSONObject, or null for the response message. The real work happens in three places: building a
 * PIN block, saving an end-of-day counter to SharedPreferences, and routing a parsed host response
 * to a DccPaymentHandler.Listener. Preference keys and JSON field names are not written as
 * literals. StringDecoder produces them at runtime from encoded text and integer keys, which come
 * from short arithmetic chains, and StringDecoder guard values choose between alternative encoded
 * inputs. fillRequest reads a result object and a nested status string, then calls onCompleted,
 * onPartialPayment or onError, and any exception is logged and reported through onError.
 */
package app.payment.response;

import android.content.SharedPreferences;
import android.util.Log;

import com.zaldefen.pinonglass.utils.PinBlock;
import com.zaldefen.pinonglass.utils.PinBlockBuilder;
import com.zaldefen.taponphone.Data.PaymentData;
import com.zaldefen.taponphone.Enums.TransactionType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.callbacks.BooleanCallback;
import app.flow.model.CardRecord;
import app.payment.context.TransactionRecord;
import app.strings.StringDecoder;
import app.sync.DccPaymentHandler;

/**
 * Declares no fields of its own, so each override either builds its return value locally or
 * delegates to the inherited store.
 */
public class TransactionHandler2 extends PaymentProcessor {
    /**
     * The builder starts from text decoded by StringDecoder.decode in mode 4. On the else branch
     * the PAN bytes in data are attached. On either branch the PAN length and a zero-length key
     * array are then set before build produces the PinBlock. The ev argument is not read.
     */
    @Override
    public PinBlock createPinBlock(byte[] data, byte len, JSONObject ev) {
        int seed;
        // guard arithmetic selects the encoded text that is decoded into the builder's key
        PinBlockBuilder pib = new PinBlockBuilder(StringDecoder.decode(4,
                (seed = StringDecoder.guardSeed()) * 5 % seed != 0 ? StringDecoder.decodeRange(109, 99, "")
                : ""));
        // When this branch is taken, data is never attached and the caller's len is replaced with
        // 1 before it reaches panLength.
        if (Integer.parseInt("") != 0) {
            len = 1;
        } else {
            pib = pib.pan(data);
        }
        // panLength, key and build are chained on whatever builder pib holds after the branch, so
        // a pan call made above carries into the built block.
        return pib.panLength(len).key(new byte[0]).build();
    }


    /**
     * Returns a new, empty JSONObject and reads none of its parameters, so callers get no cancel
     * fields from this variant.
     */
    @Override
    public JSONObject buildCancel(int num, int num2, HashMap<String, String> hashMap, TransactionRecord record, PaymentData ev) {
        JSONObject jObj=new JSONObject();

        return jObj;
    }

    /**
     * Same pattern as the builders around it: a fresh empty object, with every argument ignored.
     */
    @Override
    public JSONObject buildVoid(int num, int num2, HashMap<String, String> hashMap, TransactionRecord record, PaymentData ev) {
        JSONObject jObj=new JSONObject();

        return jObj;
    }

    @Override
    public JSONObject buildPurchase(int num, int num2, HashMap<String, String> hashMap, TransactionRecord record, PaymentData ev) {
        JSONObject jObj=new JSONObject();

        return jObj;
    }

    @Override
    public JSONObject buildRefund(int num, int num2, HashMap<String, String> hashMap, TransactionRecord record, PaymentData ev) {
        JSONObject jObj=new JSONObject();

        return jObj;
    }

    @Override
    public JSONObject buildBalanceInquiry(int num, int num2, HashMap<String, String> hashMap, TransactionRecord record) {
        JSONObject jObj=new JSONObject();

        return jObj;
    }

    @Override
    public JSONObject buildRefund(int num, int num2, HashMap<String, String> hashMap, TransactionRecord record) {
        JSONObject jObj=new JSONObject();

        return jObj;
    }

    @Override
    public JSONObject buildPurchase(int num, int num2, HashMap<String, String> hashMap, TransactionRecord record) {
        JSONObject jObj=new JSONObject();

        return jObj;
    }

    @Override
    public JSONObject buildCancel(int num, int num2, HashMap<String, String> hashMap, TransactionRecord record) {
        JSONObject jObj=new JSONObject();

        return jObj;
    }

    @Override
    public JSONObject buildVoid(int num, int num2, HashMap<String, String> hashMap, TransactionRecord record) {
        JSONObject jObj=new JSONObject();

        return jObj;
    }

    /**
     * Skips annulment types entirely. For any other type it pre-increments eodcounters[0] in
     * place, so the caller's array holds the new value, then writes that value under a decoded
     * preference key.
     */
    @Override
    public void restoreCounters(SharedPreferences sp, TransactionType type, int[] eodcounters, int[] revcounters) {

        if (!TransactionType.isAnnulmentTransaction(type)) {

            SharedPreferences.Editor edit = sp.edit();
            String keyText = "";
            int flag = Integer.parseInt("");
            int step = 5;
            int seed;
            int divisor;
            int multiplier;
            if (flag != 0) {
                seed = 1;
                divisor = 1;
                multiplier = 1;
            } else {
                seed = StringDecoder.guardValue();
                divisor = seed;
                multiplier = 5;
            }
            String counterKey;
            // The guard chooses the encoded source: the empty literal when the product divides
            // evenly, otherwise text from decodeRange(19, 36, ...).
            if (seed * multiplier % divisor == 0) {
                counterKey = "";
            } else {
                counterKey = StringDecoder.decodeRange(19, 36, "");
            }
            int secondFlag = Integer.parseInt("");
            int base = 13;
            String text;
            int offset;
            int partA;
            int partB;
            // On the else path partA = 116 and partB = 13, while base stays 13 and step stays 5.
            // That gives key = 13 + (13 + 116) = 142 and offset = 116.
            if (secondFlag != 0) {
                step = 4;
                text = "";
                offset = 13;
                partA = 0;
                base = 116;
                partB = 0;
            } else {
                text = "";
                offset = 116;
                partA = 116;
                partB = 13;
            }
            int key;
            if (step != 0) {
                key = base + (partB + partA);
            } else {
                key = 1;
                keyText = text;
                offset = 0;
            }
            // decodeWithKey receives key + offset, which is 142 + 116 = 258 on the else path. If
            // keyText parses to non-zero, counterKey is used undecoded. apply() updates the
            // in-memory preferences at once and writes to disk asynchronously. eodcounters needs
            // at least one element.
            edit.putInt(Integer.parseInt(keyText) == 0 ? StringDecoder.decodeWithKey(counterKey, key + offset) : counterKey, ++eodcounters[0]).apply();

        }

    }

    /**
     * Forwards ev and cb to the inherited store but passes a null record in place of the caller's
     * record.
     */
    @Override
    public void applyPaymentData(PaymentData ev, TransactionRecord record, BooleanCallback cb) {

        TransactionRecord emptyRecord=null;

        store.applyPaymentData(ev, emptyRecord, cb);

    }

    /**
     * The header is likewise a fresh empty object with no fields set.
     */
    @Override
    public JSONObject buildHeader() {
        JSONObject jObj=new JSONObject();

        return jObj;
    }

    @Override
    public JSONObject buildPaymentMessage(int num, int num2, HashMap<String, String> hashMap, TransactionRecord record, PaymentData ev) {
        JSONObject jObj=new JSONObject();

        return jObj;
    }

    @Override
    public JSONObject buildMessage(int num, int num2, HashMap<String, String> hashMap, TransactionRecord record) {
        JSONObject jObj=new JSONObject();

        return jObj;
    }

    /**
     * Increments eodcounters[0] in place and persists the new value; tt and totalcounters are not
     * read. Unlike restoreCounters it runs for every transaction type.
     */
    @Override
    public void resetCounters(SharedPreferences sp, TransactionType tt, int[] totalcounters, int[] eodcounters) {

        SharedPreferences.Editor edit = sp.edit();
        String keyText = "";
        int seed;
        int divisor;
        int multiplier;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            multiplier = 1;
        } else {
            seed = StringDecoder.guardBase();
            multiplier = 3;
            divisor = seed;
        }
        String counterKey;
        if (seed * multiplier % divisor != 0) {
            counterKey = StringDecoder.decodeWithKey("", 94);
        } else {
            counterKey = "";
        }
        int flag = Integer.parseInt("");
        int base = 39;
        int step;
        String text;
        int offset;
        int partA;
        int partB;
        // On the else path step = 2, partA = 93, partB = 39, base = 39 and offset = 93, so key =
        // 39 + (39 + 93) = 171.
        if (flag != 0) {
            step = 7;
            text = "";
            offset = 39;
            partA = 0;
            base = 93;
            partB = 0;
        } else {
            step = 2;
            partA = 93;
            text = "";
            partB = 39;
            offset = 93;
        }
        int key;
        if (step != 0) {
            key = base + (partB + partA);
        } else {
            key = 1;
            offset = 0;
            keyText = text;
        }
        // descramble receives key + offset, which is 171 + 93 = 264 on that path. This method
        // derives its preference key through descramble, while restoreCounters uses decodeWithKey.
        edit.putInt(Integer.parseInt(keyText) == 0 ? StringDecoder.descramble(counterKey, key + offset) : counterKey, ++eodcounters[0]).apply();

    }


    /**
     * Reads two objects from jsonObject under decoded names. The first, result, is handed on to
     * the listener. The second, container, holds a nested code object whose status string chooses
     * one listener callback. crec, strings and counters are not read here and pass straight to
     * onCompleted or onPartialPayment.
     */
    @Override
    public void fillRequest(JSONObject jsonObject, CardRecord crec, Map<String, Object> strings, int[] counters, TransactionType tt, DccPaymentHandler.Listener list, TransactionRecord record) {

        // Declared outside the try so the catch block's key arithmetic can read them; the catch
        // assigns to divisorExtra and increment before using them.
        String fallbackText = "";
        String checkText = "";
        int divisorBase = 14;
        int divisorExtra = 0;
        int factor = 4;
        int increment = 1;
        try {

            // Each guard value is multiplied and reduced modulo itself to choose between the empty
            // literal and a decodeRange result. Every field name is then produced by decodeWithKey
            // with the fixed key shown.
            int guard = StringDecoder.guardValue();
            JSONObject result = jsonObject.getJSONObject(StringDecoder.decodeWithKey(guard * 3 % guard == 0 ? ""
                    : StringDecoder.decodeRange(104, 116, ""), 5));
            int secondGuard = StringDecoder.guardValue();
            JSONObject container = jsonObject.getJSONObject(StringDecoder.decodeWithKey(secondGuard * 4 % secondGuard == 0 ? ""
                    : StringDecoder.decodeRange(48, 101, ""), 112));
            int seed;
            int divisor;
            int multiplier;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                multiplier = 1;
            } else {
                seed = StringDecoder.guardValue();
                divisor = seed;
                multiplier = 3;
            }
            String encoded = seed * multiplier % divisor != 0 ? StringDecoder.descramble("", 23) : "";
            int flag = Integer.parseInt("");
            int partA = 41;
            int partB = 60;
            int partC;
            int step;
            if (flag != 0) {
                partC = 1;
                step = 8;
            } else {
                // On the else path partA = 60, partB = 41 and partC = 101, so the key for the code
                // object's name is 60 + (101 + 41) = 202.
                step = 14;
                partC = 101;
                partB = 41;
                partA = 60;
            }
            JSONObject codeObject = container.getJSONObject(StringDecoder.decodeWithKey(encoded, step != 0 ? partA + (partC + partB) : 1));
            int thirdGuard = StringDecoder.guardValue();
            int guardRest = thirdGuard * 5 % thirdGuard;
            int tagStep = 11;
            // getString and getJSONObject throw JSONException when a name is absent, and the catch
            // block below handles that.
            String code = codeObject.getString(StringDecoder.decodeWithKey(guardRest == 0 ? ""
                    : StringDecoder.decodeRange(44, 11, ""), 4));
            // the hash codes pick the completed (48) and partial-payment (51) branches
            int hashCode = code.hashCode();
            // branch 0 means completed, 1 means partial payment and -1 means anything else.
            // Different strings can share a hash, so the hash test only filters and equals
            // confirms the exact text.
            int branch;
            if (hashCode != 48) {
                if (hashCode == 51 && code.equals("")) {
                    branch = 1;
                } else {
                    branch = -1;
                }
            } else if (code.equals("")) {
                branch = 0;
            } else {
                branch = -1;
            }
            if (branch != 0) {
                if (branch != 1) {
                    // For an unrecognised code, builds a log tag and a message prefix from decoded
                    // text and logs the prefix followed by the code. It then reports onError with
                    // null card and result, error code -1, the caller's tt and the record.
                    int fourthGuard = StringDecoder.guardValue();
                    String tag;
                    if (fourthGuard * 2 % fourthGuard == 0) {
                        tag = "";
                    } else {
                        tag = StringDecoder.descrambleRange(82, 120, "");
                    }
                    int secondFlag = Integer.parseInt("");
                    int partD = 35;
                    int partE = 72;
                    String text;
                    int partF;
                    if (secondFlag != 0) {
                        text = "";
                        tagStep = 6;
                        partF = 1;
                    } else {
                        partF = 107;
                        text = "";
                        partE = 35;
                        partD = 72;
                    }
                    // On the else path tagKey = 72 + (107 + 35) = 214.
                    int tagKey;
                    if (tagStep != 0) {
                        tagKey = partD + (partF + partE);
                        text = "";
                    } else {
                        tagKey = 1;
                    }
                    int builderStep;
                    StringBuilder builder;
                    if (Integer.parseInt(text) != 0) {
                        builderStep = 14;
                        builder = null;
                    } else {
                        tag = StringDecoder.decodeWithKey(tag, tagKey);
                        builder = new StringBuilder();
                        builderStep = 4;
                    }
                    int fifthGuard;
                    if (builderStep != 0) {
                        fifthGuard = StringDecoder.guardValue();
                    } else {
                        fifthGuard = 1;
                    }
                    String prefix;
                    if (fifthGuard * 2 % fifthGuard == 0) {
                        prefix = "";
                    } else {
                        prefix = StringDecoder.descrambleRange(74, 115, "");
                    }
                    int addA;
                    int addB;
                    int addBase;
                    if (Integer.parseInt("") != 0) {
                        addA = 1;
                        addB = 1;
                        addBase = 1;
                    } else {
                        addBase = 135;
                        addA = 3;
                        addB = 3;
                    }
                    // numerator = 135 + (3 + 3) = 141. With denominator 18 + 9 = 27, the prefix
                    // key is 141 / 27 = 5 by integer division.
                    int numerator = addBase + (addA + addB);
                    String checkValue;
                    int denominator;
                    int prefixStep;
                    if (Integer.parseInt("") != 0) {
                        checkValue = "";
                        denominator = 1;
                        prefixStep = 12;
                    } else {
                        checkValue = "";
                        denominator = 18;
                        prefixStep = 7;
                    }
                    if (prefixStep != 0) {
                        denominator += 9;
                        prefix = StringDecoder.decodeWithKey(prefix, numerator / denominator);
                        checkValue = "";
                    }
                    // The logged message is the decoded prefix followed by the raw status string,
                    // so the unexpected value appears in the log.
                    Log.e(tag, (Integer.parseInt(checkValue) == 0 ? builder.append(prefix).append(code) : builder).toString());
                    list.onError(null, null, tt, -1, record);
                } else {
                    // A partial payment reports TransactionType.PartialPayment whatever tt was,
                    // and passes null where the other callbacks pass record.
                    list.onPartialPayment(crec, result, counters, TransactionType.PartialPayment, strings, null);
                }
            } else {
                // A completed payment passes the caller's own tt and record through unchanged.
                list.onCompleted(crec, result, counters, tt, strings, record);
            }

        } catch (Exception ex) {
            // Any exception raised above, from JSON access or from decoding, lands here. It is
            // logged with the exception appended and reported through onError with the same
            // arguments used for an unknown code.
            int catchGuard = StringDecoder.guardValue();
            String tag;
            if (catchGuard * 4 % catchGuard == 0) {
                tag = "";
            } else {
                tag = StringDecoder.descramble("", 55);
            }
            String text;
            int step;
            int partA;
            int partB;
            if (Integer.parseInt("") != 0) {
                text = "";
                step = 14;
                partA = 1;
                partB = 1;
            } else {
                text = "";
                partA = 36;
                partB = 36;
                step = 12;
            }
            // partB becomes 36 + 36 + 36 = 108, then tagKey = 108 + 18 = 126.
            if (step != 0) {
                partB = partB + partA + partA;
                text = "";
            }
            int shiftBase;
            int shift;
            int tagKey;
            int shiftStep;
            if (Integer.parseInt(text) != 0) {
                shiftBase = 1;
                shift = 1;
                tagKey = 1;
                shiftStep = 8;
            } else {
                tagKey = partB + 18;
                text = "";
                shift = 2;
                shiftBase = 4;
                shiftStep = 7;
            }
            int builderStep;
            int divisorShift;
            if (shiftStep != 0) {
                // Adding 4 << 2 = 16 gives 142. The division below uses 7 << 2 = 28, so the tag
                // key is 142 / 28 = 5.
                tagKey += shiftBase << shift;
                text = "";
                builderStep = 0;
                divisorShift = 7;
            } else {
                builderStep = shiftStep + 6;
                divisorShift = 0;
            }
            if (Integer.parseInt(text) != 0) {
                builderStep += 9;
            } else {
                tagKey /= divisorShift << 2;
                builderStep += 9;
                text = "";
            }
            StringBuilder builder;
            if (builderStep != 0) {
                tag = StringDecoder.decodeWithKey(tag, tagKey);
                builder = new StringBuilder();
                text = "";
            } else {
                builder = null;
            }
            int seed;
            int divisor;
            if (Integer.parseInt(text) != 0) {
                seed = 1;
                divisor = 1;
                factor = 1;
            } else {
                // This uses the method-level factor of 4 unless the flag branch replaces it with
                // 1.
                seed = StringDecoder.guardValue();
                divisor = seed;
            }
            String prefix;
            if (seed * factor % divisor != 0) {
                prefix = StringDecoder.descrambleIndexed(82, "");
            } else {
                prefix = "";
            }
            String checkValue;
            int prefixStep;
            int numerator;
            if (Integer.parseInt("") != 0) {
                checkValue = "";
                prefixStep = 6;
                numerator = 1;
            } else {
                numerator = 42;
                checkValue = "";
                prefixStep = 8;
            }
            if (prefixStep != 0) {
                checkValue = "";
                increment = 6;
                prefixStep = 0;
            } else {
                prefixStep += 15;
            }
            if (Integer.parseInt(checkValue) != 0) {
                prefixStep += 13;
                fallbackText = checkValue;
                divisorBase = 0;
            } else {
                // numerator 42 + increment 6 = 48, and the divisor is 14 + 14 = 28, so the prefix
                // key is 48 / 28 = 1. divisorBase keeps its value of 14 from before the try on
                // this path.
                numerator += increment;
                prefixStep += 6;
                divisorExtra = 14;
            }
            if (prefixStep != 0) {
                prefix = StringDecoder.decodeWithKey(prefix, numerator / (divisorBase + divisorExtra));
            } else {
                checkText = fallbackText;
            }
            // The logged message is the decoded prefix followed by the exception's string form.
            Log.e(tag, (Integer.parseInt(checkText) == 0 ? builder.append(prefix).append(ex) : builder).toString());
            list.onError(null, null, tt, -1, record);
        }

    }

    /**
     * Returns the input unchanged, so this variant applies no field decoding.
     */
    @Override
    public String decodeField(String data) {
        return data;
    }

    /**
     * Returns null rather than an empty object, so callers must handle a missing response message.
     */
    @Override
    public JSONObject buildResponseMessage(int i1, int i2, HashMap<String, String> hashMap, TransactionRecord record, JSONObject jsonObject) {
        return null;
    }
}
