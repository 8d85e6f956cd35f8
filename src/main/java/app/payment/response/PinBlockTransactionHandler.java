/*
 * Implements a payment processor whose request and response builders all return empty or null
 * JSON, so its real behaviour lies in PIN block assembly, counter persistence and response
 * routing. createPinBlock feeds the card number and its length into a PinBlockBuilder with a
 * zero-length key. restoreCounters and resetCounters each pre-increment the first slot of a
 * caller-owned counter array and write the new value to SharedPreferences under a decoded key.
 * fillRequest reads a status code nested in the response container and dispatches it to a
 * DccPaymentHandler.Listener, logging and reporting onError whenever a step throws.
 * applyPaymentData simply forwards to the shared store inherited from PaymentProcessor.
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
 * Declares no fields of its own, so every call works only on its arguments, the SharedPreferences
 * passed in, and the static store inherited from PaymentProcessor.
 */
public class PinBlockTransactionHandler extends PaymentProcessor {
    /**
     * Builds the PIN block through a builder chain: the builder is seeded with a key string from
     * StringDecoder, the PAN is attached on one guard branch, then the length and a zero-length
     * key are set before build; the JSON argument does not affect the result.
     */
    @Override
    public PinBlock createPinBlock(byte[] pan, byte panLength, JSONObject obj) {
        int seed;
        // The seed is drawn once and used on both sides of the product and the remainder, so the
        // remainder compares one draw against itself; its value picks the second argument handed
        // to unscramble.
        PinBlockBuilder pinBlockBuilder = new PinBlockBuilder(StringDecoder.unscramble(96,
                (seed = StringDecoder.nextValue()) * 4 % seed == 0 ? ""
                : StringDecoder.unscramble(89, 4, "")));
        // On the nonzero-guard branch the caller's length is replaced by 1 and the PAN is never
        // attached; otherwise the PAN is attached and the caller's length is kept.
        if (Integer.parseInt("") != 0) {
            panLength = 1;
        } else {
            pinBlockBuilder = pinBlockBuilder.pan(pan);
        }
        // The length and key are set after the branch, so they apply on both paths and the build
        // uses whatever PAN state the branch left.
        return pinBlockBuilder.panLength(panLength).key(new byte[0]).build();
    }

    /**
     * Each message builder below returns a new, empty JSONObject and reads none of its counters,
     * request map, record or payment data. Callers therefore get no fields, and filling one result
     * never affects another.
     */
    @Override
    public JSONObject buildRefund(int totalCounter, int transactionCounter, HashMap<String, String> sYesSNoRequest, TransactionRecord transactionRecord, PaymentData data) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildPurchase(int totalCounter, int transactionCounter, HashMap<String, String> sYesSNoRequest, TransactionRecord transactionRecord, PaymentData data) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildCancel(int totalCounter, int transactionCounter, HashMap<String, String> sYesSNoRequest, TransactionRecord transactionRecord, PaymentData data) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildVoid(int totalCounter, int transactionCounter, HashMap<String, String> sYesSNoRequest, TransactionRecord transactionRecord, PaymentData data) {
        return new JSONObject();
    }

    /**
     * Balance inquiry has only the form without PaymentData, and like the rest it ignores every
     * argument.
     */
    @Override
    public JSONObject buildBalanceInquiry(int totalCounter, int transactionCounter, HashMap<String, String> hashMap, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    /**
     * These overloads without PaymentData behave exactly like the ones above: each returns a new,
     * empty JSONObject.
     */
    @Override
    public JSONObject buildRefund(int totalCounter, int transactionCounter, HashMap<String, String> sYesSNoRequest, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildPurchase(int totalCounter, int transactionCounter, HashMap<String, String> sYesSNoRequest, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildCancel(int totalCounter, int transactionCounter, HashMap<String, String> sYesSNoRequest, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildVoid(int totalCounter, int transactionCounter, HashMap<String, String> sYesSNoRequest, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    /**
     * Annulment transactions return at once and leave both the array and the preferences
     * unchanged. Otherwise counters[0] is incremented in place and persisted; counters must have
     * at least one element, or the index access throws before anything is written.
     */
    @Override
    public void restoreCounters(SharedPreferences sharedPreferences, TransactionType transactionType, int[] counters, int[] batchCounters) {
        if (!TransactionType.isAnnulmentTransaction(transactionType)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            String divisorText = "";
            int guard = Integer.parseInt("");
            String pending = "";
            int count;
            String keyText;
            int base;
            int factor;
            int shift;
            // Chooses between two constant sets; on the zero-guard branch base is 7, factor 7,
            // shift 2 and count 15.
            if (guard != 0) {
                count = 12;
                keyText = "";
                base = 0;
                factor = 0;
                shift = 1;
            } else {
                keyText = "";
                shift = 2;
                base = 7;
                count = 15;
                factor = 7;
            }
            int key;
            // With count 15 the key becomes 7 + (7 << 2) = 7 + 28 = 35.
            if (count != 0) {
                key = base + (factor << shift);
                keyText = "";
            } else {
                key = 1;
            }
            int secondGuard = Integer.parseInt(keyText);
            int steps = 8;
            int extra;
            if (secondGuard != 0) {
                extra = 1;
                pending = keyText;
            } else {
                steps = 9;
                extra = 8;
            }
            // On the zero-guard path steps is 9 and extra 8, so the key grows by 4 + 8 = 12, from
            // 35 to 47.
            if (steps != 0) {
                key += 4 + extra;
            } else {
                divisorText = pending;
            }
            // The divisor is 5 + 1 or 5 + 10; with 15, integer division turns 47 into 3, and that
            // index goes to the decoder that yields the preference key.
            int index = key / (5 + (Integer.parseInt(divisorText) != 0 ? 1 : 10));
            int seed = StringDecoder.nextSeed();
            // The pre-increment updates the caller's array and the stored value together, so both
            // hold the same number. apply() changes the in-memory preferences at once and writes
            // to disk in the background.
            editor.putInt(StringDecoder.decode(index, seed * 5 % seed != 0 ? StringDecoder.decode("", 50) : ""), ++counters[0])
                    .apply();
        }
    }

    @Override
    public JSONObject buildHeader() {
        return new JSONObject();
    }

    /**
     * Terminal id, model, field map, record and payment data are all ignored here; the result is
     * always a new empty object.
     */
    @Override
    public JSONObject buildPaymentMessage(int terminalID, int terModel, HashMap<String, String> field53Request, TransactionRecord transactionRecord, PaymentData data) {
        return new JSONObject();
    }

    @Override
    public JSONObject buildMessage(int terminalID, int terminalTpd, HashMap<String, String> field53Request, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    /**
     * Unlike restoreCounters this runs for every transaction type and increments batchCounters[0]
     * instead of counters[0]. An empty batch array throws before the editor commits anything.
     */
    @Override
    public void resetCounters(SharedPreferences sharedPreferences, TransactionType transactionType, int[] counters, int[] batchCounters) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int seed;
        int modulus;
        int factor;
        // On the zero-guard branch the seed comes from nextCount with factor 3, and the seed
        // itself is the modulus, so the remainder depends on a single draw.
        if (Integer.parseInt("") != 0) {
            seed = 1;
            modulus = 1;
            factor = 1;
        } else {
            seed = StringDecoder.nextCount();
            factor = 3;
            modulus = seed;
        }
        String keyText = seed * factor % modulus == 0 ? ""
                : StringDecoder.unscramble(104, 7, "");
        int steps;
        int base;
        // On the zero-guard branch steps is 10 and base 67, so the decoder gets 67 + 67 = 134;
        // with base 1 it would get 68.
        if (Integer.parseInt("") != 0) {
            steps = 6;
            base = 1;
        } else {
            steps = 10;
            base = 67;
        }
        editor.putInt(StringDecoder.decode(keyText, steps != 0 ? base + 67 : 1), ++batchCounters[0]).apply();
    }

    /**
     * The payment data and callback pass straight to the shared store, but null goes in place of
     * the transaction record, so the record given here never reaches the store.
     */
    @Override
    public void applyPaymentData(PaymentData data, TransactionRecord transactionRecord, BooleanCallback callback) {
        PaymentProcessor.store.applyPaymentData(data, null, callback);
    }

    /**
     * Reads the status code from the container through three nested lookups and routes it by
     * outcome. Any exception is captured as the failure, logged with a decoded tag and prefix, and
     * reported as onError with nulls and -1.
     */
    @Override
    public void fillRequest(JSONObject container, CardRecord cardRecord, Map<String, Object> values, int[] counters,
            TransactionType transactionType, DccPaymentHandler.Listener listener, TransactionRecord transactionRecord) {
        // These locals feed the failure-logging section after the main try, so they are declared
        // outside it.
        String divisorText = "";
        StringBuilder builder = null;
        int increment = 6;
        int divisorBase = 12;
        int offset = 7;
        int divisorExtra = 0;
        // Set by each catch that falls through instead of returning; the tail section appends it
        // to the log message.
        Exception failure;
        try {
            int seed = StringDecoder.nextSeed();
            // Missing keys make JSONObject's getJSONObject and getString throw, which sends
            // control to the outer catch and the onError report. The first object found is also
            // what the listener callbacks receive.
            JSONObject error = container.getJSONObject(StringDecoder.decode(262,
                    seed * 3 % seed == 0 ? "" : StringDecoder.unscramble("", 109, 68)));
            int statusSeed = StringDecoder.nextSeed();
            JSONObject status = error.getJSONObject(StringDecoder.decode(278,
                    statusSeed * 4 % statusSeed == 0 ? ""
                    : StringDecoder.decode(51, "")));
            int codeSeed = StringDecoder.nextSeed();
            String statusCode = status.getString(StringDecoder.decode(3,
                    codeSeed * 3 % codeSeed != 0 ? StringDecoder.unscramble("", 41) : ""));
            // Maps the status code to an outcome index, -1 when unknown.
            int hashCode = statusCode.hashCode();
            int outcome;
            // The hash comparison only pre-filters; equals confirms the match, because different
            // strings can share a hash code, so a hash hit with unequal text still yields -1.
            if (hashCode != 48) {
                if (hashCode != 51) {
                    if (hashCode == 52 && statusCode.equals("")) {
                        outcome = 2;
                    } else {
                        outcome = -1;
                    }
                } else if (statusCode.equals("")) {
                    outcome = 1;
                } else {
                    outcome = -1;
                }
            } else if (statusCode.equals("")) {
                outcome = 0;
            } else {
                outcome = -1;
            }
            // A completed outcome hands everything to onCompleted and returns. If the listener
            // throws, the exception becomes the failure, leaves the chain, and ends in the logged
            // onError report.
            if (outcome == 0) {
                try {
                    listener.onCompleted(cardRecord, error, counters, transactionType, values, transactionRecord);
                    return;
                } catch (Exception e) {
                    failure = e;
                }
            } else if (outcome == 1) {
                int keySeed = StringDecoder.nextSeed();
                if (!values.containsKey(StringDecoder.decode(222,
                        keySeed * 3 % keySeed == 0 ? "" : StringDecoder.decode(33, "")))) {
                    return;
                }
                Exception lookupFailure;
                try {
                    // The stored value is cast to JSONObject; a wrong type throws
                    // ClassCastException, which is caught as a lookup failure instead of reaching
                    // the outer handler.
                    int lookupSeed = StringDecoder.nextSeed();
                    int remainder = lookupSeed * 4 % lookupSeed;
                    JSONObject response = (JSONObject) values.get(StringDecoder.decode(4,
                            remainder != 0 ? StringDecoder.decode("", 26)
                            : ""));
                    return;
                } catch (Exception e) {
                    lookupFailure = e;
                }
                // Only a failed lookup reaches this point; it logs that exception and returns
                // without telling the listener. An error thrown while logging falls through to the
                // generic failure path.
                try {
                    int first;
                    int second;
                    int third;
                    int tagBase;
                    if (Integer.parseInt("") != 0) {
                        first = 0;
                        second = 0;
                        third = 0;
                        tagBase = 24;
                    } else {
                        first = 56;
                        tagBase = 56;
                        second = 24;
                        third = 24;
                    }
                    // On the zero-guard branch sum is 56 + 24 + 24 = 104, so the tag key becomes
                    // 56 + 104 = 160.
                    int sum = first + second + third;
                    int tagSeed;
                    int tagModulus;
                    int tagKey;
                    if (Integer.parseInt("") != 0) {
                        tagSeed = 1;
                        tagModulus = 1;
                        tagKey = 1;
                    } else {
                        tagSeed = StringDecoder.nextSeed();
                        tagKey = tagBase + sum;
                        tagModulus = tagSeed;
                    }
                    String tag = StringDecoder.decode(tagKey,
                            tagSeed * 5 % tagModulus == 0 ? "" : StringDecoder.unscramble(42, 44, ""));
                    StringBuilder message;
                    String guardText;
                    int counter;
                    if (Integer.parseInt("") != 0) {
                        guardText = "";
                        message = null;
                        counter = 8;
                    } else {
                        message = new StringBuilder();
                        guardText = "";
                        counter = 7;
                    }
                    int base;
                    int factor;
                    int shift;
                    // Tracing the zero-guard path: prefixKey = 15 + (15 << 2) = 75, plus 4 + 4
                    // gives 83, and division by 30 leaves 2.
                    if (counter != 0) {
                        base = 15;
                        factor = 15;
                        guardText = "";
                        shift = 2;
                        counter = 0;
                    } else {
                        counter += 11;
                        shift = 1;
                        base = 0;
                        factor = 0;
                    }
                    int prefixKey;
                    int addend;
                    if (Integer.parseInt(guardText) != 0) {
                        counter += 13;
                        prefixKey = 1;
                        addend = 1;
                    } else {
                        prefixKey = base + (factor << shift);
                        counter += 10;
                        addend = 4;
                        guardText = "";
                    }
                    if (counter != 0) {
                        prefixKey += addend + addend;
                        guardText = "";
                        counter = 0;
                    } else {
                        counter += 6;
                    }
                    int divisor;
                    if (Integer.parseInt(guardText) != 0) {
                        counter += 6;
                        divisor = 1;
                    } else {
                        counter += 10;
                        divisor = 30;
                    }
                    int prefixSeed;
                    if (counter != 0) {
                        prefixKey /= divisor;
                        prefixSeed = StringDecoder.nextSeed();
                        divisor = prefixSeed;
                    } else {
                        prefixSeed = 1;
                    }
                    String prefix = StringDecoder.decode(prefixKey,
                            prefixSeed * 5 % divisor != 0 ? StringDecoder.unscramble("", 32) : "");
                    // The message is built only when the guard is zero; it is the decoded prefix
                    // followed by the lookup exception's string form.
                    Log.e(tag, (Integer.parseInt("") == 0 ? message.append(prefix).append(lookupFailure) : message).toString());
                    return;
                } catch (Exception e) {
                    failure = e;
                }
            } else if (outcome == 2) {
                listener.onApproved(cardRecord, error, counters, transactionType);
                return;
            } else {
                int tagBase;
                int tagCount;
                if (Integer.parseInt("") != 0) {
                    tagBase = 1;
                    tagCount = 7;
                } else {
                    tagBase = 72;
                    tagCount = 12;
                }
                int tagKey;
                int tagSeed;
                if (tagCount != 0) {
                    // With base 72 the tag key is 72 + 72 = 144.
                    tagKey = tagBase + 72;
                    tagSeed = StringDecoder.nextSeed();
                } else {
                    tagSeed = 1;
                    tagKey = 1;
                }
                String tag = StringDecoder.decode(tagKey,
                        tagSeed * 4 % tagSeed != 0 ? StringDecoder.decode("", 113, 1)
                        : "");
                int counter = 13;
                StringBuilder message;
                String guardText;
                if (Integer.parseInt("") != 0) {
                    guardText = "";
                    message = null;
                } else {
                    message = new StringBuilder();
                    guardText = "";
                    counter = 6;
                }
                if (counter != 0) {
                    guardText = "";
                }
                int prefixKey;
                int addend;
                int steps;
                if (Integer.parseInt(guardText) != 0) {
                    prefixKey = 1;
                    addend = 1;
                    steps = 5;
                } else {
                    prefixKey = 70;
                    addend = 3;
                    steps = 4;
                    guardText = "";
                }
                // Tracing this path: prefixKey = 70 + 3 + 3 = 76, and dividing by 28 leaves 2 for
                // the decoder.
                if (steps != 0) {
                    prefixKey += addend + addend;
                    guardText = "";
                }
                int remaining;
                int divisor;
                if (Integer.parseInt(guardText) != 0) {
                    divisor = 1;
                    remaining = 4;
                } else {
                    divisor = 28;
                    remaining = 8;
                }
                int prefixSeed;
                if (remaining != 0) {
                    prefixKey /= divisor;
                    prefixSeed = StringDecoder.nextSeed();
                    divisor = prefixSeed;
                } else {
                    prefixSeed = 1;
                }
                String prefix = StringDecoder.decode(prefixKey,
                        prefixSeed * 3 % divisor != 0 ? StringDecoder.decode(42, 97, "")
                        : "");
                Log.e(tag,
                        (Integer.parseInt("") == 0 ? message.append(prefix).append(statusCode) : message)
                        .toString());
                // The listener gets nulls for card and response plus -1 as the code, the same
                // shape the failure tail reports.
                listener.onError(null, null, transactionType, -1, transactionRecord);
                return;
            }
        } catch (Exception e) {
            failure = e;
        }
        // Reached only after an exception was stored as the failure, either from the outer try or
        // from a listener call that threw.
        int step = 4;
        String guardText;
        int tagCount;
        int tagOffset;
        int tagBase;
        int tagStep;
        if (Integer.parseInt("") != 0) {
            guardText = "";
            tagCount = 11;
            tagOffset = 7;
            tagBase = 0;
            tagStep = 0;
            offset = 0;
        } else {
            tagBase = 102;
            tagOffset = 102;
            guardText = "";
            tagCount = 12;
            tagStep = 7;
        }
        int tagSum;
        if (tagCount != 0) {
            // On the zero-guard branch tagSum = 7 + (7 + 102) = 116, and tagKey = 116 + 102 = 218.
            tagSum = offset + (tagStep + tagBase);
            guardText = "";
        } else {
            tagSum = 1;
        }
        int tagSeed;
        int tagKey;
        int tagModulus;
        if (Integer.parseInt(guardText) != 0) {
            tagSeed = 1;
            tagKey = 1;
            tagModulus = 1;
        } else {
            tagSeed = StringDecoder.nextSeed();
            tagKey = tagSum + tagOffset;
            tagModulus = tagSeed;
        }
        String tag = StringDecoder.decode(tagKey,
                tagModulus * 5 % tagSeed != 0 ? StringDecoder.unscramble(58, 50, "") : "");
        String messageText;
        int counter;
        if (Integer.parseInt("") != 0) {
            messageText = "";
            counter = 11;
        } else {
            builder = new StringBuilder();
            counter = 9;
            messageText = "";
        }
        if (counter != 0) {
            messageText = "";
        }
        int prefixKey;
        int shiftBase;
        if (Integer.parseInt(messageText) != 0) {
            step = 9;
            prefixKey = 1;
            shiftBase = 0;
        } else {
            messageText = "";
            shiftBase = 12;
            prefixKey = 24;
        }
        // Tracing: prefixKey = 24 + (12 << 2) = 72, step becomes 14, the increment 6 gives 78, and
        // division by 12 + 12 = 24 leaves 3.
        if (step != 0) {
            prefixKey += shiftBase << 2;
            messageText = "";
            step = 0;
        } else {
            step += 11;
        }
        if (Integer.parseInt(messageText) != 0) {
            step += 9;
            divisorText = messageText;
            increment = 1;
        } else {
            step += 14;
        }
        if (step != 0) {
            prefixKey += increment;
            divisorText = "";
            divisorExtra = 12;
        } else {
            divisorBase = 0;
        }
        int prefixSeed;
        if (Integer.parseInt(divisorText) != 0) {
            prefixSeed = 1;
        } else {
            prefixKey /= divisorBase + divisorExtra;
            prefixSeed = StringDecoder.nextSeed();
        }
        String prefix = StringDecoder.decode(prefixKey,
                prefixSeed * 3 % prefixSeed == 0 ? ""
                : StringDecoder.decode(108, 30, ""));
        // The builder is created only on the zero-guard branch; the message is the decoded prefix
        // followed by the failure's string form.
        Log.e(tag, (Integer.parseInt("") == 0 ? builder.append(prefix).append(failure) : builder).toString());
        // Every failure ends here, so the listener always hears of an error after logging, however
        // the exception arose.
        listener.onError(null, null, transactionType, -1, transactionRecord);
    }

    /**
     * Returns the input unchanged, so callers get back exactly what they passed in, null included.
     */
    @Override
    public String decodeField(String value) {
        return value;
    }

    /**
     * Unlike the other builders this returns null rather than an empty object, so callers must
     * check for null before reading fields.
     */
    @Override
    public JSONObject buildResponseMessage(int totalCounter, int transactionCounter, HashMap<String, String> hashMap, TransactionRecord transactionRecord, JSONObject response) {
        return null;
    }
}
