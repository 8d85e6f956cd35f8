/*
 * Turns a payment host's JSON reply into listener callbacks, and keeps two persistent sequence
 * counters for a terminal. fillRequest walks the reply down to a response code. It then routes the
 * reply to onRequestSent, onApproved, a DCC lookup in the details map, or onError, and failed
 * lookups are logged before onError is called. resetCounters and restoreCounters each increment
 * the first slot of a caller-owned counter array and write the new value to SharedPreferences,
 * under a key that StringDecoder builds from a few integer steps. The request builders here return
 * empty objects, the response builder returns null, and createPinBlock assembles a PIN block from
 * the card number.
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

import app.strings.StringDecoder;
import app.flow.model.CardRecord;
import app.payment.context.TransactionRecord;
import app.callbacks.BooleanCallback;
import app.sync.DccPaymentHandler;

public class TerminalPaymentHandler extends PaymentProcessor {

    /**
     * Increments batchCounters[0] in place and stores the new value, so the caller's array and the
     * stored preference agree. For example, 7 becomes 8 in both.
     */
    @Override
    public void resetCounters(SharedPreferences preferences, TransactionType type, int[] terminalCounters, int[] batchCounters) {
        // All writes go through this one editor and are committed with apply(), which queues the
        // write asynchronously instead of blocking the caller.
        SharedPreferences.Editor editor = preferences.edit();
        String emptyText = "";
        int seed;
        int divisor;
        int factor;
        // Each guard below passes a string to Integer.parseInt and picks one of two constant sets.
        // The traces in these comments follow the branch taken when the guard parses to zero.
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = StringDecoder.batchCounterSeed();
            factor = 2;
            divisor = seed;
        }
        String transactionNumberKey;
        // Because divisor equals seed, seed * 2 % seed is zero for any non-zero seed whose doubled
        // value stays in int range, so this test picks the first key. A seed of zero would throw
        // ArithmeticException here.
        if (seed * factor % divisor == 0) {
            transactionNumberKey = "";
        } else {
            transactionNumberKey = StringDecoder.unscramble(39, 28, "");
        }
        int firstCheck = Integer.parseInt("");
        String spareText = "";
        int step;
        String text;
        int addend;
        int shift;
        if (firstCheck != 0) {
            step = 5;
            text = "";
            addend = 1;
            shift = 1;
        } else {
            shift = 30;
            text = "";
            step = 13;
            addend = 30;
        }
        // On the zero-guard path shift and addend are both 30, so this makes shift 30 + 30 + 30 =
        // 90.
        if (step != 0) {
            shift = shift + addend + addend;
            text = "";
        }
        int secondCheck = Integer.parseInt(text);
        int stage = 4;
        int half = 15;
        int left;
        int right;
        int keyShift;
        // On the zero-guard path keyShift becomes 90 + 15 = 105, and the stage block below adds
        // left 4 and right 4 to reach 113.
        if (secondCheck != 0) {
            left = 1;
            right = 1;
            spareText = text;
            keyShift = 1;
        } else {
            keyShift = shift + 15;
            right = 4;
            stage = 3;
            left = 4;
        }
        if (stage != 0) {
            keyShift += left + right;
            stage = 0;
        } else {
            stage += 8;
            emptyText = spareText;
            half = 0;
        }
        // On the zero-guard path keyShift is divided by half + half = 30, so 113 becomes 3 by
        // integer division. Stage ends non-zero, which makes the put below use the unscrambled key
        // with shift 3.
        if (Integer.parseInt(emptyText) != 0) {
            stage += 10;
        } else {
            keyShift /= half + half;
            stage += 7;
        }
        // The counter is pre-incremented, so the stored value is the new count, not the old one.
        editor.putInt(stage != 0 ? StringDecoder.unscramble(transactionNumberKey, keyShift, 116) : transactionNumberKey,
                ++batchCounters[0]).apply();
    }

    /**
     * Annulment transactions leave the terminal counter untouched. Every other type increments
     * terminalCounters[0] in place and persists the new value with apply().
     */
    @Override
    public void restoreCounters(SharedPreferences preferences, TransactionType type, int[] terminalCounters, int[] batchCounters) {
        if (TransactionType.isAnnulmentTransaction(type)) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        int seed;
        int divisor;
        int factor;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            factor = 1;
        } else {
            seed = StringDecoder.terminalCounterSeed();
            factor = 5;
            divisor = seed;
        }
        String transactionNumberKey;
        // This is the same divisibility test as in resetCounters, here with factor 5. It is zero
        // for a non-zero seed whose product stays in int range.
        if (seed * factor % divisor == 0) {
            transactionNumberKey = "";
        } else {
            transactionNumberKey = StringDecoder.unscramble("", 11, 82);
        }
        int step;
        int offset;
        if (Integer.parseInt("") != 0) {
            step = 15;
            offset = 1;
        } else {
            offset = 170;
            step = 12;
        }
        // On the zero-guard path offset starts at 170 and step is 12, so the key is decoded with
        // offset 220 and 90.
        if (step != 0) {
            offset += 50;
            transactionNumberKey = StringDecoder.decode(transactionNumberKey, offset, 90);
        }
        editor.putInt(transactionNumberKey, ++terminalCounters[0]).apply();
    }

    /**
     * Forwards to the shared store held in PaymentProcessor but passes null instead of the given
     * transaction record, so the store sees only the payment data and the callback.
     */
    @Override
    public void applyPaymentData(PaymentData paymentData, TransactionRecord transactionRecord, BooleanCallback callback) {
        PaymentProcessor.store.applyPaymentData(paymentData, null, callback);
    }

    /**
     * Reads the host reply at three nested levels: a body object, a status object inside it, and a
     * response-code string inside that. Each key comes from StringDecoder. The code then picks one
     * outcome: request sent, DCC check, approved, or unexpected code.
     */
    @Override
    public void fillRequest(JSONObject paymentDataJson,
                            CardRecord cardRecord,
                            Map<String, Object> details,
                            int[] batchNumbers,
                            TransactionType transactionType,
                            DccPaymentHandler.Listener listener, TransactionRecord transactionRecord) {
        String emptyText = "";
        String spareText = "";
        int lateStep = 14;
        int earlyStep = 9;
        int factor = 4;
        int base = 0;
        int seedCopy;
        Exception failure;
        // The labelled blocks act as jumps. Breaking out of requestSent leads to onRequestSent.
        // Breaking out of failed and then handleFailure leads to the shared log and onError at the
        // end. Any path that returns early skips both.
        handleFailure: {
            JSONObject responseBody;
            requestSent: {
                failed: {
                    int factorTwo;
                    int factorThree;
                    Exception dccFailure;
                    dccFailed: {
                        int dccGuard;
                        try {
                            // getJSONObject and getString throw JSONException when a key is
                            // missing or has the wrong type. The outer catch routes that to the
                            // shared error path.
                            int seed = StringDecoder.responseSeed();
                            responseBody = paymentDataJson.getJSONObject(StringDecoder.decode(190,
                                    seed * 2 % seed != 0 ? StringDecoder.decode(38, 34, "") : ""));
                            int statusSeed = StringDecoder.responseSeed();
                            JSONObject status = responseBody.getJSONObject(StringDecoder.decode(282,
                                    statusSeed * 3 % statusSeed == 0 ? "" : StringDecoder.decode(103, 57, "")));
                            int codeSeed = StringDecoder.responseSeed();
                            String responseCode = status.getString(StringDecoder.decode(260,
                                    codeSeed * 5 % codeSeed != 0 ? StringDecoder.decode("", 17)
                                    : ""));
                            // The hash is tested before equals, as a compiled string switch does.
                            // branch stays -1 for any code that matches no case, including a hash
                            // match whose text differs.
                            int hashCode = responseCode.hashCode();
                            factorTwo = 2;
                            int branch;
                            if (hashCode != 48) {
                                if (hashCode != 51) {
                                    if (hashCode == 52 && responseCode.equals("")) {
                                        branch = 2;
                                    } else {
                                        branch = -1;
                                    }
                                } else if (responseCode.equals("")) {
                                    branch = 1;
                                } else {
                                    branch = -1;
                                }
                            } else if (responseCode.equals("")) {
                                branch = 0;
                            } else {
                                branch = -1;
                            }
                            // Branch 0 leaves requestSent with responseBody already assigned, so
                            // control resumes at the onRequestSent call further down.
                            if (branch == 0) {
                                break requestSent;
                            }
                            factorThree = 3;
                            // Branch 1 falls through to the DCC check below. Branch 2 reports
                            // approval. Anything else is logged and reported as an error.
                            if (branch != 1) {
                                if (branch != 2) {
                                    // Unexpected response code: log it and report an error
                                    int step;
                                    int sum;
                                    int left;
                                    int right;
                                    String text;
                                    // On the zero-guard path sum is 121 + 4 + 4 = 129, and 129 /
                                    // 44 gives 2 as the tag key.
                                    if (Integer.parseInt("") != 0) {
                                        step = 6;
                                        sum = 1;
                                        left = 1;
                                        right = 1;
                                        text = "";
                                    } else {
                                        sum = 121;
                                        text = "";
                                        step = 7;
                                        left = 4;
                                        right = 4;
                                    }
                                    if (step != 0) {
                                        sum += left + right;
                                        text = "";
                                    }
                                    int stage;
                                    if (Integer.parseInt(text) != 0) {
                                        stage = 13;
                                    } else {
                                        sum /= 44;
                                        stage = 11;
                                    }
                                    int tagSeed;
                                    if (stage != 0) {
                                        tagSeed = StringDecoder.responseSeed();
                                    } else {
                                        tagSeed = 1;
                                    }
                                    String TAG = StringDecoder.decode(sum,
                                            tagSeed * 3 % tagSeed == 0 ? ""
                                            : StringDecoder.unscramble("", 10, 35));
                                    String prefixText;
                                    int prefixStep;
                                    StringBuilder sb;
                                    if (Integer.parseInt("") != 0) {
                                        prefixText = "";
                                        prefixStep = 4;
                                        sb = null;
                                    } else {
                                        sb = new StringBuilder();
                                        prefixText = "";
                                        prefixStep = 9;
                                    }
                                    int prefixKey;
                                    if (prefixStep != 0) {
                                        prefixText = "";
                                        prefixStep = 0;
                                        prefixKey = 28;
                                    } else {
                                        prefixStep += 9;
                                        prefixKey = 1;
                                    }
                                    int addend;
                                    if (Integer.parseInt(prefixText) != 0) {
                                        prefixStep += 10;
                                        addend = 1;
                                    } else {
                                        prefixStep += 5;
                                        prefixText = "";
                                        addend = 4;
                                    }
                                    int divisor;
                                    // On the zero-guard path the prefix key goes from 28 to 32
                                    // after addend 4, and is then divided by 7 + 7 to give 2.
                                    if (prefixStep != 0) {
                                        prefixKey += addend;
                                        prefixText = "";
                                        divisor = 7;
                                    } else {
                                        divisor = 0;
                                    }
                                    int prefixSeed;
                                    if (Integer.parseInt(prefixText) != 0) {
                                        prefixSeed = 1;
                                    } else {
                                        prefixKey /= divisor + divisor;
                                        prefixSeed = StringDecoder.responseSeed();
                                    }
                                    String prefix = StringDecoder.decode(prefixKey,
                                            prefixSeed * 2 % prefixSeed == 0
                                            ? ""
                                            : StringDecoder.unscramble("", 109));
                                    // The builder is appended to only when the guard parses to
                                    // zero. The message is the decoded prefix followed by the raw
                                    // response code.
                                    Log.e(TAG,
                                            (Integer.parseInt("") == 0 ? sb.append(prefix).append(responseCode) : sb)
                                            .toString());
                                    // onError gets no card or response and a code of -1. This call
                                    // sits inside the outer try, so an exception from it is caught
                                    // and produces a second onError from the shared path.
                                    listener.onError(null, null, transactionType, -1, transactionRecord);
                                    return;
                                }
                                // Approval passes the whole response body, not just the status
                                // object, together with the batch numbers as given. An exception
                                // from the listener here also lands in the shared error path.
                                listener.onApproved(
                                        cardRecord,
                                        responseBody,
                                        batchNumbers,
                                        transactionType
                                );
                                return;
                            }
                            // For branch 1 the details map must hold the DCC entry. Without it the
                            // method returns with no callback at all.
                            int dccSeed = StringDecoder.responseSeed();
                            if (!details.containsKey(StringDecoder.decode(72,
                                    dccSeed * 4 % dccSeed != 0 ? StringDecoder.decode(11, "")
                                    : ""))) {
                                return;
                            }
                            // The guard value is computed in its own try so that a failure here
                            // goes to the DCC log instead of the shared error path.
                            try {
                                int guardSeed = StringDecoder.responseSeed();
                                dccGuard = guardSeed * 5 % guardSeed;
                            } catch (Exception e) {
                                dccFailure = e;
                                break dccFailed;
                            }
                        } catch (Exception e) {
                            failure = e;
                            break failed;
                        }
                        // The entry is cast to JSONObject. A value of another type throws
                        // ClassCastException, which is caught as a DCC failure. On success the
                        // method returns without calling the listener.
                        try {
                            JSONObject dccData = (JSONObject) details.get(StringDecoder.decode(244,
                                    dccGuard != 0 ? StringDecoder.decode("", 48, 38) : ""));
                            return;
                        } catch (Exception e) {
                            dccFailure = e;
                        }
                    }
                    // DCC failures are only logged, with no listener callback. Only an exception
                    // raised while building that log line falls through to the shared error path.
                    try {
                        int check = Integer.parseInt("");
                        int partA = 60;
                        int step;
                        String text;
                        int partB;
                        int partC;
                        int partD;
                        if (check != 0) {
                            step = 11;
                            text = "";
                            partB = 0;
                            partC = 0;
                            partD = 0;
                        } else {
                            partB = 114;
                            partC = 60;
                            partD = 60;
                            text = "";
                            step = 14;
                            partA = 114;
                        }
                        int tagKey;
                        if (step != 0) {
                            tagKey = partA + (partC + (partB + partD));
                            text = "";
                        } else {
                            tagKey = 1;
                        }
                        int tagSeed;
                        int tagDivisor;
                        int tagFactor;
                        if (Integer.parseInt(text) != 0) {
                            tagSeed = 1;
                            tagDivisor = 1;
                            tagFactor = 1;
                        } else {
                            tagSeed = StringDecoder.responseSeed();
                            tagDivisor = tagSeed;
                            tagFactor = 4;
                        }
                        // On the zero-guard path the tag key is 114 + 60 + 114 + 60 = 348.
                        String TAG = StringDecoder.decode(tagKey,
                                tagSeed * tagFactor % tagDivisor != 0 ? StringDecoder.decode("", 107, 47)
                                : "");
                        String prefixText;
                        StringBuilder sb;
                        int prefixStep;
                        if (Integer.parseInt("") != 0) {
                            prefixText = "";
                            sb = null;
                            prefixStep = 15;
                        } else {
                            sb = new StringBuilder();
                            prefixText = "";
                            prefixStep = 14;
                        }
                        int prefixBase;
                        int prefixPart;
                        if (Integer.parseInt(prefixStep != 0 ? "" : prefixText) != 0) {
                            prefixBase = 1;
                            prefixPart = 1;
                        } else {
                            prefixBase = 24;
                            prefixPart = 3;
                        }
                        int prefixKey = prefixBase + (prefixPart + prefixPart);
                        int leftDivisor;
                        int rightDivisor;
                        String stageText;
                        int stage;
                        if (Integer.parseInt("") != 0) {
                            leftDivisor = 1;
                            rightDivisor = 1;
                            factorThree = 1;
                            stageText = "";
                            stage = 4;
                        } else {
                            stageText = "";
                            leftDivisor = 3;
                            rightDivisor = 3;
                            stage = 9;
                        }
                        if (stage != 0) {
                            // factorThree still holds 3 from before the branch test. On the
                            // zero-guard path, 24 + 3 + 3 = 30 is divided by 3 + 3 + 3 to give 3.
                            prefixKey /= factorThree + (leftDivisor + rightDivisor);
                            stageText = "";
                        }
                        int prefixSeed;
                        int prefixDivisor;
                        if (Integer.parseInt(stageText) != 0) {
                            prefixSeed = 1;
                            prefixDivisor = 1;
                            factorTwo = 1;
                        } else {
                            prefixSeed = StringDecoder.responseSeed();
                            prefixDivisor = prefixSeed;
                        }
                        String prefix = StringDecoder.decode(prefixKey,
                                prefixSeed * factorTwo % prefixDivisor == 0 ? "" : StringDecoder.decode("", 86, 118));
                        Log.e(TAG, (Integer.parseInt("") == 0 ? sb.append(prefix).append(dccFailure) : sb).toString());
                        return;
                    } catch (Exception e) {
                        failure = e;
                    }
                }
                // Reached through break failed. The cause is a JSON or listener exception from the
                // main try, or a failure while logging a DCC problem.
                seedCopy = 1;
                break handleFailure;
            }
            // Reached only through break requestSent, where responseBody has already been read.
            seedCopy = 1;
            try {
                // onRequestSent is the only callback that receives the details map and the
                // transaction record. If it throws, the exception goes to the shared error path
                // below.
                listener.onRequestSent(
                        cardRecord,
                        responseBody,
                        batchNumbers,
                        transactionType, details,
                        transactionRecord
                );
                return;
            } catch (Exception e) {
                failure = e;
            }
        }
        // Any failure while reading the response is logged and reported as an error
        int tagBase;
        String tagText;
        if (Integer.parseInt("") != 0) {
            tagText = "";
            tagBase = 1;
        } else {
            tagText = "";
            earlyStep = 15;
            tagBase = 28;
        }
        int tagKey;
        // On the zero-guard path tagKey is 28 + 7 = 35, then 47 after tagAddend 12, and 47 / 20
        // gives 2.
        if (earlyStep != 0) {
            tagKey = tagBase + 7;
            tagText = "";
        } else {
            tagKey = 1;
        }
        int tagAddend;
        if (Integer.parseInt(tagText) != 0) {
            tagAddend = 4;
        } else {
            tagAddend = 12;
            tagText = "";
            lateStep = 10;
        }
        if (lateStep != 0) {
            tagKey += tagAddend;
            tagText = "";
        }
        int tagSeed;
        if (Integer.parseInt(tagText) != 0) {
            tagSeed = 5;
        } else {
            tagKey /= 20;
            tagSeed = StringDecoder.responseSeed();
        }
        String TAG = StringDecoder.decode(tagKey, tagSeed * 4 % tagSeed != 0 ? StringDecoder.decode(113, "") : emptyText);
        int prefixStep;
        StringBuilder sb;
        if (Integer.parseInt("") != 0) {
            spareText = "";
            prefixStep = 11;
            sb = null;
        } else {
            sb = new StringBuilder();
            prefixStep = 4;
        }
        int partA;
        int partB;
        int partC;
        int stage;
        if (prefixStep != 0) {
            partA = 16;
            partB = 122;
            partC = 122;
            spareText = "";
            stage = 0;
            base = 16;
        } else {
            stage = prefixStep + 13;
            partA = 0;
            partB = 0;
            partC = 0;
        }
        int prefixKey;
        if (Integer.parseInt(spareText) != 0) {
            stage += 5;
            prefixKey = 1;
        } else {
            // On the zero-guard path the prefix key is 16 + 122 + 16 + 122 = 276.
            prefixKey = base + (partB + (partA + partC));
            stage += 10;
        }
        int prefixSeed;
        if (stage != 0) {
            prefixSeed = StringDecoder.responseSeed();
            seedCopy = prefixSeed;
        } else {
            prefixSeed = 1;
            factor = 1;
        }
        // seedCopy has been replaced by the fetched seed and factor stays 4. The test is therefore
        // seed * 4 % seed, which is zero for a non-zero seed whose product stays in int range.
        String prefix = StringDecoder.decode(prefixKey,
                seedCopy * factor % prefixSeed == 0 ? ""
                : StringDecoder.unscramble("", 17));
        // The log line is the decoded prefix followed by the exception's toString. The listener
        // then gets the same -1 error report used for unexpected codes.
        Log.e(TAG, (Integer.parseInt("") == 0 ? sb.append(prefix).append(failure) : sb).toString());
        listener.onError(null, null, transactionType, -1, transactionRecord);
    }

    /**
     * Each request builder from here on ignores its arguments and returns a new empty JSONObject,
     * so callers get a non-null object with no fields.
     */
    @Override
    public JSONObject buildPurchase(int id, int i, HashMap<String, String> fields, TransactionRecord transactionRecord, PaymentData paymentData) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildCancel(int id, int i, HashMap<String, String> fields, TransactionRecord transactionRecord, PaymentData paymentData) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildVoid(int id, int i, HashMap<String, String> fields, TransactionRecord transactionRecord, PaymentData paymentData) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildRefund(int id, int i, HashMap<String, String> fields, TransactionRecord transactionRecord, PaymentData paymentData) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildBalanceInquiry(int id, int i, HashMap<String, String> fields, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildPurchase(int id, int i, HashMap<String, String> fields, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildCancel(int id, int i, HashMap<String, String> fields, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildVoid(int id, int i, HashMap<String, String> fields, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildRefund(int id, int i, HashMap<String, String> fields, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildHeader() {
        return new JSONObject();
    }

    @Override
    public JSONObject buildPaymentMessage(int id, int i, HashMap<String, String> fields, TransactionRecord transactionRecord, PaymentData paymentData) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildMessage(int id, int i, HashMap<String, String> fields, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    /**
     * Unlike the builders above, this one returns null, so a caller must check the result before
     * using it.
     */
    @Override
    public JSONObject buildResponseMessage(int id, int i, HashMap<String, String> fields, TransactionRecord transactionRecord, JSONObject response) {
        return null;
    }

    /**
     * Builds a PIN block from the card number and its length, using an empty key array. The
     * builder is created with a name decoded by StringDecoder from a seed test like the ones
     * above.
     */
    @Override
    public PinBlock createPinBlock(byte[] pan, byte panLength, JSONObject config) {
        int seed;
        PinBlockBuilder builder = new PinBlockBuilder(StringDecoder.decode(270, 46,
                (seed = StringDecoder.pinSeed()) * 3 % seed != 0 ? StringDecoder.decode("", 13)
                : ""));
        // On the zero-guard path the card number is set on the builder and the passed length is
        // kept. On the other path the length is forced to 1 and no card number is set.
        if (Integer.parseInt("") != 0) {
            panLength = 1;
        } else {
            builder = builder.pan(pan);
        }
        // key receives a fresh zero-length array, and build turns the collected values into the
        // PinBlock returned to the caller.
        return builder.panLength(panLength).key(new byte[0]).build();
    }

    /**
     * Returns the field unchanged, so this processor applies no decoding to any value.
     */
    @Override
    public String decodeField(String value) {
        return value;
    }
}
