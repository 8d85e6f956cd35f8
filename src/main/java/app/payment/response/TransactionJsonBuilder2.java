/*
 * Turns transaction maps into JSON objects and builds outgoing card packets for a payment
 * processor, and handles the reply to a sent request. Every request-building overload hands its
 * map to one helper that copies at most two entries into a new JSON object. Two counter methods
 * raise the shared sequence number and save it to preferences. fillRequest reads a result code
 * from the response and calls the listener to report acceptance, partial payment or error.
 * buildPacket writes card fields into a binary writer tied to the shared key-exchange instance.
 */
package app.payment.response;

import android.content.SharedPreferences;
import android.util.Log;

import app.callbacks.BooleanCallback;
import app.flow.model.CardRecord;
import app.payment.context.TransactionRecord;
import app.serial.JsonWriter2;
import app.strings.StringDecoder;
import app.sync.DccPaymentHandler;
import app.sync.KeyExchange;

import com.zaldefen.pinonglass.utils.PinBlock;
import com.zaldefen.taponphone.Data.PaymentData;
import com.zaldefen.taponphone.Enums.TransactionType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills in the PaymentProcessor hooks; several hooks (header, PIN block, response message) just
 * return null, so callers must handle a null result.
 */
public class TransactionJsonBuilder2 extends PaymentProcessor {

    // Copies the two known entries of the map into a JSON object.
    public JSONObject toJsonObject(HashMap<String, String> hashmap) {
        // The object starts empty, so a null map or one holding neither key gives an empty object
        // rather than null.
        JSONObject jsonobject = new JSONObject();
        try {
            if (hashmap != null) {
                int guard = StringDecoder.baseValue();
                // An entry is copied only when its lookup key is present; the JSON key comes from
                // a separate decoder call, so the written name need not match the map key.
                if (hashmap.containsKey(StringDecoder.decode(2, 99,
                        guard * 5 % guard != 0 ? StringDecoder.decipher("", 5)
                        : ""))) {
                    int keyGuard = StringDecoder.baseValue();
                    String key = StringDecoder.decode(148, 84,
                            keyGuard * 4 % keyGuard != 0 ? StringDecoder.reveal("", 66) : "");
                    int valueGuard = StringDecoder.baseValue();
                    jsonobject.put(key,
                            hashmap.get(StringDecoder.decode(242, 91,
                            valueGuard * 2 % valueGuard == 0 ? "" : StringDecoder.unmask("", 103, 106))));
                }
            }
            // The second entry is checked on its own, so it is copied whether or not the first one
            // was.
            if (hashmap != null) {
                int guard = StringDecoder.baseValue();
                if (hashmap.containsKey(StringDecoder.decode(332, 96,
                        guard * 4 % guard == 0 ? "" : StringDecoder.unscramble(92, "")))) {
                    int keyGuard = StringDecoder.baseValue();
                    String key = StringDecoder.decode(178, 40,
                            keyGuard * 2 % keyGuard == 0 ? "" : StringDecoder.unmask("", 66, 95));
                    int valueGuard = StringDecoder.baseValue();
                    jsonobject.put(key,
                            hashmap.get(StringDecoder.decode(268, 91,
                            valueGuard * 2 % valueGuard == 0 ? ""
                            : StringDecoder.unscramble(110, ""))));
                }
            }
            return jsonobject;
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSONException yields null instead of a half-filled object, so callers can tell a
            // failure (null) from an empty result.
            return null;
        }

    }


    /**
     * All nine request builders ignore the type codes, the record and any payment data; the output
     * depends only on the map.
     */
    @Override
    public JSONObject buildRefund(int typeCode, int subCode, HashMap<String, String> hashMap, TransactionRecord transactionRecord, PaymentData paymentData) {
        return toJsonObject(hashMap);
    }



    @Override
    public JSONObject buildPurchase(int typeCode, int subCode, HashMap<String, String> hashMap, TransactionRecord transactionRecord) {
        return toJsonObject(hashMap);
    }


    @Override
    public JSONObject buildCancel(int typeCode, int subCode, HashMap<String, String> hashMap, TransactionRecord transactionRecord) {
        return toJsonObject(hashMap);
    }


    @Override
    public JSONObject buildVoid(int typeCode, int subCode, HashMap<String, String> hashMap, TransactionRecord transactionRecord, PaymentData paymentData) {
        return toJsonObject(hashMap);
    }


    @Override
    public JSONObject buildBalanceInquiry(int typeCode, int subCode, HashMap<String, String> hashMap, TransactionRecord transactionRecord) {
        return toJsonObject(hashMap);
    }


    @Override
    public JSONObject buildRefund(int typeCode, int subCode, HashMap<String, String> hashMap, TransactionRecord transactionRecord) {
        return toJsonObject(hashMap);
    }


    @Override
    public JSONObject buildPurchase(int typeCode, int subCode, HashMap<String, String> hashMap, TransactionRecord transactionRecord, PaymentData paymentData) {
        return toJsonObject(hashMap);
    }

    @Override
    public JSONObject buildCancel(int typeCode, int subCode, HashMap<String, String> hashMap, TransactionRecord transactionRecord, PaymentData paymentData) {
        return toJsonObject(hashMap);
    }

    @Override
    public JSONObject buildVoid(int typeCode, int subCode, HashMap<String, String> hashMap, TransactionRecord transactionRecord) {
        return toJsonObject(hashMap);
    }

    @Override
    public void restoreCounters(SharedPreferences preferences, TransactionType mode, int[] seqNumber, int[] sysTraceNumber) {
        // Annulment transactions leave the counter untouched; every other type advances it.
        if (!TransactionType.isAnnulmentTransaction(mode)) {
            SharedPreferences.Editor editor = preferences.edit();
            int first;
            int second;
            int third;
            int fourth;
            if (Integer.parseInt("") != 0) {
                first = 0;
                second = 0;
                third = 0;
                fourth = 0;
            } else {
                first = 14;
                third = 82;
                fourth = 82;
                second = 14;
            }
            // On the else path the key argument is 14 + (82 + (14 + 82)) = 192, which goes to the
            // decoder as its integer input.
            int key = first + (third + (second + fourth));
            int guard;
            int divisor;
            int factor;
            if (Integer.parseInt("") != 0) {
                guard = 1;
                divisor = 1;
                factor = 1;
            } else {
                guard = StringDecoder.stepValue();
                factor = 5;
                divisor = guard;
            }
            // The pre-increment writes the new value into the caller's array before storing it, so
            // caller and preferences agree; apply() writes to disk asynchronously.
            editor.putInt(StringDecoder.restore(key,
                    guard * factor % divisor == 0 ? ""
                    : StringDecoder.decode(111, 94, "")), ++seqNumber[0]).apply();
        }
    }

    /**
     * Here the arrays come in the other order from restoreCounters, yet only seqNumber is changed,
     * and the change happens for every transaction type, annulments included.
     */
    @Override
    public void resetCounters(SharedPreferences preferences, TransactionType mode, int[] sysTraceNumber, int[] seqNumber) {
        SharedPreferences.Editor editor = preferences.edit();
        int guard;
        int divisor;
        int factor;
        if (Integer.parseInt("") != 0) {
            guard = 1;
            divisor = 1;
            factor = 1;
        } else {
            guard = StringDecoder.factorValue();
            factor = 5;
            divisor = guard;
        }
        String fallback;
        if (guard * factor % divisor == 0) {
            fallback = "";
        } else {
            fallback = StringDecoder.reveal("", 110);
        }
        int parsed = Integer.parseInt("");
        int keyBase = 9;
        int flag;
        int keyPart;
        int keyOffset;
        if (parsed != 0) {
            flag = 6;
            keyPart = 9;
            keyBase = 41;
            keyOffset = 1;
        } else {
            keyOffset = 50;
            flag = 4;
            keyPart = 41;
        }
        // On the else path the decoder gets 9 + (41 + 50) = 100; the counter is raised and stored
        // the same way as in restoreCounters.
        editor.putInt(flag != 0 ? StringDecoder.reveal(fallback, keyBase + (keyPart + keyOffset)) : fallback, ++seqNumber[0]).apply();
    }

    @Override
    public JSONObject buildMessage(int typeCode, int subCode, HashMap<String, String> hashMap, TransactionRecord transactionRecord) {
        return toJsonObject(hashMap);
    }

    @Override
    public JSONObject buildPaymentMessage(int typeCode, int subCode, HashMap<String, String> hashMap, TransactionRecord transactionRecord, PaymentData paymentData) {
        return toJsonObject(hashMap);
    }


    @Override
    public void applyPaymentData(PaymentData paymentData, TransactionRecord transactionRecord, final BooleanCallback booleanCallback) {
        // Forwards to the shared static store and passes null in place of the record, so the
        // transaction record never reaches it.
        PaymentProcessor.store.applyPaymentData(paymentData, null, booleanCallback);
    }

    @Override
    public String decodeField(String encodedField) {
        // Returns the field as given; this processor does no field decoding.
        return encodedField;
    }

    @Override
    public JSONObject buildHeader() {
        // No header is produced; callers get null.
        return null;
    }

    /**
     * Reads a payload object and a header object from the response, takes a result code from a
     * status object inside the header, and reports exactly one listener event: request sent,
     * partial payment, or error. Any exception on the way, such as a missing key, leads to the
     * catch block, which logs and reports an error.
     */
    @Override
    public void fillRequest(final JSONObject jsonData, final CardRecord cardData, Map<String, Object> map, int[] transactionCounters, final TransactionType transactionType, DccPaymentHandler.Listener listener, TransactionRecord record) {
        int logBase = 36;
        int shiftFlag = 9;
        int builderFlag = 12;
        int shiftBase = 0;
        int messageGuard = 1;
        try {
            int guard = StringDecoder.moduloValue();
            // getJSONObject throws when the key is missing, so a response without this object goes
            // straight to the error path.
            JSONObject payload = jsonData.getJSONObject(StringDecoder.unscramble(244,
                    guard * 3 % guard != 0 ? StringDecoder.restore(46, "") : ""));
            int headerGuard = StringDecoder.moduloValue();
            String headerFallback = headerGuard * 5 % headerGuard == 0 ? "" : StringDecoder.reveal("", 115);
            int addend = 3;
            JSONObject header = jsonData.getJSONObject(StringDecoder.unscramble(3, headerFallback));
            int parsed = Integer.parseInt("");
            int divisorFlag = 7;
            String text;
            int first;
            int second;
            int third;
            int flag;
            if (parsed != 0) {
                text = "";
                first = 0;
                second = 0;
                third = 0;
                flag = 7;
            } else {
                text = "";
                first = 15;
                second = 8;
                third = 8;
                flag = 14;
            }
            int sum;
            if (flag != 0) {
                second += 15;
                sum = first + second;
                text = "";
            } else {
                sum = 1;
            }
            int statusGuard;
            int statusKey;
            int statusDivisor;
            if (Integer.parseInt(text) != 0) {
                statusGuard = 1;
                statusKey = 1;
                statusDivisor = 1;
            } else {
                statusGuard = StringDecoder.moduloValue();
                statusDivisor = statusGuard;
                // On the else path first = 15 and second becomes 8 + 15 = 23, so sum = 38 and
                // statusKey = 8 + 38 = 46.
                statusKey = third + sum;
            }
            int remainder = statusGuard * 3 % statusDivisor;
            int stepFlag = 10;
            JSONObject status = header.getJSONObject(StringDecoder.unscramble(statusKey,
                    remainder != 0 ? StringDecoder.unwrap("", 32, 10) : ""));
            int codeGuard = StringDecoder.moduloValue();
            String resultCode = status.getString(StringDecoder.unscramble(3,
                    codeGuard * 4 % codeGuard == 0 ? "" : StringDecoder.decode(31, 40, "")));
            // The hash comparison only narrows the candidates; equals then confirms the exact
            // code, so a different string with the same hash still ends up at -1.
            int hash = resultCode.hashCode();
            // 0: request accepted, 1: partial payment, otherwise error
            int branch;
            if (hash != 48) {
                if (hash == 51 && resultCode.equals("")) {
                    branch = 1;
                } else {
                    branch = -1;
                }
            } else if (resultCode.equals("")) {
                branch = 0;
            } else {
                branch = -1;
            }
            // Branch 0 sends the payload on as a sent request, branch 1 reports a partial payment,
            // and -1 logs the code and reports an error.
            if (branch != 0) {
                if (branch != 1) {
                    String tagText;
                    int tagPart;
                    int tagKey;
                    int tagFlag;
                    if (Integer.parseInt("") != 0) {
                        tagText = "";
                        tagPart = 1;
                        tagKey = 1;
                        tagFlag = 14;
                    } else {
                        tagText = "";
                        tagFlag = 4;
                        tagPart = 16;
                        tagKey = 16;
                    }
                    if (tagFlag != 0) {
                        tagKey = tagPart + (tagKey + tagPart);
                        tagText = "";
                    }
                    int tagAddend;
                    if (Integer.parseInt(tagText) != 0) {
                        tagAddend = 1;
                        addend = 1;
                        tagKey = 1;
                    } else {
                        tagKey += 8;
                        stepFlag = 5;
                        tagText = "";
                        tagAddend = 3;
                    }
                    int tagStep;
                    int tagCounter;
                    if (stepFlag != 0) {
                        tagKey += addend + tagAddend;
                        tagText = "";
                        tagStep = 8;
                        tagCounter = 0;
                    } else {
                        tagCounter = stepFlag + 11;
                        tagStep = 0;
                    }
                    int tagCheck;
                    int tagDouble;
                    if (Integer.parseInt(tagText) != 0) {
                        tagCheck = tagCounter + 9;
                        tagDouble = 1;
                    } else {
                        tagDouble = tagStep + tagStep;
                        tagCheck = tagCounter + 12;
                    }
                    int tagGuard;
                    if (tagCheck != 0) {
                        // On the else paths tagKey grows 48 → 56 → 62, then is divided by 8 + 16 =
                        // 24, and integer division gives 2.
                        tagKey /= tagStep + tagDouble;
                        tagGuard = StringDecoder.moduloValue();
                    } else {
                        tagGuard = 1;
                    }
                    String tag = StringDecoder.unscramble(tagKey,
                            tagGuard * 3 % tagGuard != 0 ? StringDecoder.unscramble(12, "")
                            : "");
                    String messageText;
                    int messageFlag;
                    StringBuilder builder;
                    if (Integer.parseInt("") != 0) {
                        messageText = "";
                        messageFlag = 12;
                        builder = null;
                    } else {
                        builder = new StringBuilder();
                        messageText = "";
                        messageFlag = 14;
                    }
                    if (messageFlag != 0) {
                        messageText = "";
                    }
                    int messageCheck;
                    int messageKey;
                    int messageShift;
                    if (Integer.parseInt(messageText) != 0) {
                        messageCheck = 4;
                        messageKey = 1;
                        messageShift = 1;
                    } else {
                        messageKey = 105;
                        messageText = "";
                        messageShift = 4;
                        messageCheck = 15;
                    }
                    if (messageCheck != 0) {
                        messageKey += messageShift << 2;
                        messageText = "";
                    }
                    int messageDivisor;
                    if (Integer.parseInt(messageText) != 0) {
                        messageDivisor = 1;
                    } else {
                        messageDivisor = 84;
                        divisorFlag = 8;
                    }
                    int messageGuardValue;
                    if (divisorFlag != 0) {
                        // messageKey is 105 + (4 << 2) = 121 before this step; dividing by 84
                        // leaves 1.
                        messageKey /= messageDivisor;
                        messageGuardValue = StringDecoder.moduloValue();
                        messageDivisor = messageGuardValue;
                    } else {
                        messageGuardValue = 1;
                    }
                    String message = StringDecoder.unscramble(messageKey,
                            messageGuardValue * 4 % messageDivisor == 0 ? ""
                            : StringDecoder.unscramble(36, ""));
                    // The logged text is the decoded message followed by the raw result code, so
                    // the unknown code shows up in the log.
                    Log.e(tag, (Integer.parseInt("") == 0 ? builder.append(message).append(resultCode) : builder).toString());
                    // Errors pass null card data and payload with code -1, the same call the catch
                    // block makes, so listeners see one error shape for both an unknown code and a
                    // parse failure.
                    listener.onError(null, null, transactionType, -1, record);
                } else {
                    // Partial payment goes through onCardDataDetailed with the type forced to
                    // PartialPayment and null in place of the record, unlike the other two
                    // outcomes.
                    listener.onCardDataDetailed(cardData, payload, transactionCounters, TransactionType.PartialPayment, map, null);
                }
            } else {
                // Accepted requests pass on the caller's own transaction type and the record
                // together with the payload.
                listener.onRequestSent(cardData, payload, transactionCounters, transactionType, map, record);
            }
        } catch (Exception e) {
            // Reached for any exception in the try, including JSON lookups that fail and errors
            // thrown by the decoder itself.
            int tagPart;
            int tagOffset;
            if (Integer.parseInt("") != 0) {
                shiftFlag = 4;
                tagPart = 0;
                tagOffset = 1;
            } else {
                tagPart = 71;
                tagOffset = 110;
            }
            int tagKey;
            int tagGuard;
            if (shiftFlag != 0) {
                // On the else path the tag key is 71 + 110 + 39 = 220.
                tagKey = tagPart + tagOffset + 39;
                tagGuard = StringDecoder.moduloValue();
            } else {
                tagKey = 1;
                tagGuard = 1;
            }
            String tag = StringDecoder.unscramble(tagKey,
                    tagGuard * 5 % tagGuard != 0 ? StringDecoder.unscramble(47, "") : "");
            String messageText;
            StringBuilder builder;
            if (Integer.parseInt("") != 0) {
                messageText = "";
                builder = null;
            } else {
                builder = new StringBuilder();
                messageText = "";
                builderFlag = 14;
            }
            if (builderFlag != 0) {
                messageText = "";
            }
            int shiftCheck;
            if (Integer.parseInt(messageText) != 0) {
                shiftCheck = 8;
                logBase = 1;
            } else {
                shiftBase = 18;
                messageText = "";
                shiftCheck = 15;
            }
            if (shiftCheck != 0) {
                logBase += shiftBase << 2;
                messageText = "";
            }
            int addCheck;
            int addValue;
            if (Integer.parseInt(messageText) != 0) {
                addCheck = 13;
                addValue = 1;
            } else {
                messageText = "";
                addCheck = 11;
                addValue = 16;
            }
            if (addCheck != 0) {
                logBase += addValue;
                messageText = "";
            }
            if (Integer.parseInt(messageText) == 0) {
                // logBase climbs from 36 to 36 + (18 << 2) = 108, then to 124, and dividing by 24
                // gives 5.
                logBase /= 24;
                messageGuard = StringDecoder.moduloValue();
            }
            String message = StringDecoder.unscramble(logBase,
                    messageGuard * 2 % messageGuard != 0 ? StringDecoder.restore(11, "")
                    : "");
            // The exception is appended through its toString, so the log holds its class and
            // message but no stack trace.
            Log.e(tag, (Integer.parseInt("") == 0 ? builder.append(message).append(e) : builder).toString());
            listener.onError(null, null, transactionType, -1, record);
        }
    }

    @Override
    public PinBlock createPinBlock(byte[] keyData, byte terminalMode, JSONObject jsonData) {
        // No PIN block is built; callers receive null.
        return null;
    }

    @Override
    public JsonWriter2 buildPacket(CardRecord card, HashMap<String, String> values) {
        // The writer is bound to the shared KeyExchange instance, so every packet uses whatever
        // key state that instance holds at the time.
        JsonWriter2 writer = new JsonWriter2(KeyExchange.instance);
        try {
            // A single try covers every write, so the first failure skips all the fields that
            // follow, while those already written stay in the packet that is returned.
            int primaryGuard = StringDecoder.checkValue();
            writer.putBytes(StringDecoder.unmask(primaryGuard * 5 % primaryGuard == 0 ? ""
                    : StringDecoder.decode(11, 58, ""), 258, 78), card.primaryData);
            int secondaryGuard = StringDecoder.checkValue();
            writer.putBytes(StringDecoder.unmask(secondaryGuard * 3 % secondaryGuard != 0 ? StringDecoder.unscramble(34, "") : "",
                    246, 96), card.secondaryData);
            int amountGuard = StringDecoder.checkValue();
            writer.putInt(StringDecoder.unmask(amountGuard * 5 % amountGuard == 0 ? ""
                    : StringDecoder.decipher("", 82), 2, 39),
                    StringDecoder.toInt(card.majorUnits[0]) * 100 + StringDecoder.toInt(card.minorUnits[0]));
            int referenceGuard = StringDecoder.checkValue();
            writer.putBytes(StringDecoder.unmask(referenceGuard * 2 % referenceGuard != 0 ? StringDecoder.unscramble(79, "") : "", 170, 22), card.referenceData);
            // Optional data is written only when the array exists and its first byte is not -1, so
            // -1 in that first byte marks it as absent.
            if (card.optionalData != null && card.optionalData[0] != -1) {
                int optionalGuard = StringDecoder.checkValue();
                writer.putBytes(StringDecoder.unmask(optionalGuard * 3 % optionalGuard != 0
                        ? StringDecoder.decipher("", 126)
                        : "", 186, 76), card.optionalData);
            }

        } catch (Exception e) {
            // fields that cannot be written are left out of the packet
        }
        return writer;
    }

    @Override
    public JSONObject buildResponseMessage(int typeCode, int subCode, HashMap<String, String> hashMap, TransactionRecord transactionRecord, JSONObject jsonData) {
        // No response message is built; callers receive null.
        return null;
    }
}
