/*
 * Builds payment request bodies as org.json objects and routes payment responses to a flow
 * listener, overriding the hooks of PinEncryptionHandler. Two methods do the real building.
 * buildRefund parses a card-data JSON string from the command map with Jackson and copies its
 * fields into the request. The four-argument buildPurchase fills a request from the transaction
 * timestamp, the reference id and the command fields. Both finish by joining several pieces into
 * one request id, which they put last. Most other build hooks return an empty object. fillRequest
 * picks a listener callback from a nested result code, and the two counter methods bump integers
 * stored in SharedPreferences.
 */
package app.payment.json;

import app.payment.context.TransactionRecord;
import app.callbacks.BooleanCallback;
import app.flow.model.CardRecord;
import app.payment.response.PaymentProcessor;
import app.strings.StringDecoder;
import app.sync.DccPaymentHandler;

import android.content.SharedPreferences;
import android.util.Log;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.zaldefen.taponphone.Data.PaymentData;
import com.zaldefen.taponphone.Enums.Brand;
import com.zaldefen.taponphone.Enums.TransactionType;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares no fields of its own, so each call depends only on its arguments, on the
 * PaymentProcessor and StringDecoder calls it makes, and on the arrays and preferences it is
 * handed.
 */
public class PaymentJsonBuilder extends PinEncryptionHandler {

    // Builds a stamp from the year digit, the day of year and the hour in a decoded time zone, followed by the given text.
    public static String formatDateStamp(String date) {
        Calendar calendar = Calendar.getInstance();
        String flagText = "";
        // The % 10 keeps only the last decimal digit of the year number, so the stamp starts with
        // exactly one digit.
        int yearDigit = (Integer.parseInt("") != 0 ? 1 : calendar.get(Calendar.YEAR)) % 10;
        int flag = Integer.parseInt("");
        int hourStage = 6;
        int dayStage;
        int dayValue;
        // On the branch where the flag is zero, dayValue holds the day of year (1 to 366) and
        // dayStage is 9, so the next block runs.
        if (flag != 0) {
            dayStage = 10;
            dayValue = 1;
        } else {
            dayValue = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            dayStage = 9;
        }
        int guard;
        int day;
        // The day of year moves into day, and dayValue is reused to hold the guard. The test on
        // the next condition therefore reads guard * 3 % guard.
        if (dayStage != 0) {
            guard = StringDecoder.dateGuard();
            day = dayValue;
            dayValue = guard;
        } else {
            day = 1;
            guard = 1;
        }
        String zoneId;
        // For a nonzero guard, guard * 3 is a multiple of guard unless the product overflows int,
        // so the else side, which leaves zoneId at the literal, is the one normally taken. A zero
        // guard would throw ArithmeticException here.
        if (guard * 3 % dayValue != 0) {
            zoneId = StringDecoder.decodePair("", 49, 113);
        } else {
            zoneId = "";
        }
        int zoneFlag = Integer.parseInt("");
        String fallbackText = "";
        String stepText;
        int zoneKey;
        int zoneStage;
        // On the branch where zoneFlag is zero, zoneKey starts at 270 and zoneStage is 8, so the
        // rotation below runs with key 292.
        if (zoneFlag != 0) {
            stepText = "";
            zoneKey = 1;
            zoneStage = 12;
        } else {
            zoneKey = 270;
            zoneStage = 8;
            stepText = "";
        }
        if (zoneStage != 0) {
            zoneKey += 22;
            zoneId = StringDecoder.rotate(zoneId, zoneKey);
            stepText = "";
        }
        int calendarFlag = Integer.parseInt(stepText);
        int hourKeyStage = 11;
        Object[] hourArgs = null;
        int calendarStage;
        int hourField;
        Calendar zoneCalendar;
        if (calendarFlag != 0) {
            calendarStage = 5;
            hourField = 0;
            zoneCalendar = null;
        } else {
            // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise, so a bad
            // zone string silently yields GMT hours rather than an error.
            zoneCalendar = Calendar.getInstance(TimeZone.getTimeZone(zoneId));
            calendarStage = 3;
            stepText = "";
            hourField = Calendar.HOUR_OF_DAY;
        }
        int hour;
        StringBuilder builder;
        if (calendarStage != 0) {
            // HOUR_OF_DAY gives 0 to 23 in the chosen zone, so the hour part of the stamp can
            // differ from the device's local hour.
            hour = zoneCalendar.get(hourField);
            builder = new StringBuilder();
            stepText = "";
        } else {
            hour = 1;
            builder = null;
        }
        int yearGuard;
        if (Integer.parseInt(stepText) != 0) {
            yearGuard = 1;
        } else {
            builder = builder.append(yearDigit);
            yearGuard = StringDecoder.dateGuard();
        }
        String dayFormat = yearGuard * 2 % yearGuard == 0 ? "" : StringDecoder.decodeSingle("", 100);
        int dayKeyStage;
        String dayText;
        int dayKeyBase;
        int dayKey;
        if (Integer.parseInt("") != 0) {
            dayKeyStage = 7;
            dayText = "";
            dayKey = 1;
            dayKeyBase = 0;
        } else {
            dayKeyBase = 12;
            dayText = "";
            dayKey = 24;
            dayKeyStage = 6;
        }
        int dayKeyPart;
        if (dayKeyStage != 0) {
            dayKeyPart = dayKeyBase << 2;
            dayText = "";
        } else {
            dayKeyPart = 1;
        }
        int dayFlag = Integer.parseInt(dayText);
        int hourKeyPart = 4;
        int dayKeyStep;
        int dayKeyExtra;
        if (dayFlag != 0) {
            dayKeyStep = 15;
            dayKeyExtra = 1;
        } else {
            // Traced for the zero-flag branch: dayKey becomes 24 + 48 = 72. dayKeyPart and
            // dayKeyExtra are then both 3, and dayKeyStep is 4.
            dayKey += dayKeyPart;
            dayKeyPart = 3;
            dayText = "";
            dayKeyExtra = 3;
            dayKeyStep = 4;
        }
        if (dayKeyStep != 0) {
            // Because dayKeyStep is nonzero, dayKey grows by 3 + 3 to 78.
            dayKey += dayKeyPart + dayKeyExtra;
            dayText = "";
        }
        // When dayText parses as zero, the rotation key is 78 / 24 = 3 by integer division;
        // otherwise the full 78 is used.
        String dayPattern = StringDecoder.rotate(dayFormat, Integer.parseInt(dayText) == 0 ? dayKey / 24 : dayKey);
        int dayArgsStage;
        String dayArgsText;
        Object[] dayArgsTarget;
        Object[] dayArgs;
        if (Integer.parseInt("") != 0) {
            dayArgsStage = 14;
            dayArgsText = "";
            dayArgsTarget = null;
            dayArgs = null;
        } else {
            dayArgsTarget = new Object[1];
            dayArgs = dayArgsTarget;
            dayArgsText = "";
            dayArgsStage = 9;
        }
        if (dayArgsStage != 0) {
            dayArgsTarget[0] = day;
            dayArgsText = "";
        }
        int hourGuard;
        if (Integer.parseInt(dayArgsText) != 0) {
            hourGuard = 1;
        } else {
            // The formatted day of year is appended after the year digit. Any width or
            // zero-padding comes from the rotated pattern, not from this code.
            builder = builder.append(String.format(dayPattern, dayArgs));
            hourGuard = StringDecoder.dateGuard();
        }
        String hourFormat;
        if (hourGuard * 3 % hourGuard == 0) {
            hourFormat = "";
        } else {
            hourFormat = StringDecoder.decodeKeyFirst(76, "");
        }
        String hourText;
        int hourKey;
        int hourKeyExtra;
        if (Integer.parseInt("") != 0) {
            hourText = "";
            hourKey = 1;
            hourKeyExtra = 1;
            hourKeyPart = 1;
        } else {
            hourKey = 143;
            hourKeyStage = 9;
            hourText = "";
            hourKeyExtra = 4;
        }
        if (hourKeyStage != 0) {
            hourKey += hourKeyPart + hourKeyExtra;
            hourText = "";
        }
        int hourPatternStage;
        if (Integer.parseInt(hourText) != 0) {
            hourPatternStage = 9;
            fallbackText = hourText;
        } else {
            hourKey /= 44;
            hourPatternStage = 10;
        }
        if (hourPatternStage != 0) {
            // The hour pattern is rotated with the key derived above, 3 on the traced branch.
            hourFormat = StringDecoder.rotate(hourFormat, hourKey);
        } else {
            flagText = fallbackText;
        }
        // flagText is only reassigned on the branch where hourPatternStage is zero, and a
        // one-element argument array for the hour is allocated when it parses as zero.
        if (Integer.parseInt(flagText) == 0) {
            hourArgs = new Object[1];
            hourStage = 9;
        }
        if (hourStage != 0) {
            hourArgs[0] = hour;
        }
        // Result layout is year digit, formatted day of year, formatted hour, then the caller's
        // text verbatim. buildPurchase passes its formatted reference id here.
        return builder.append(String.format(hourFormat, hourArgs)).append(date).toString();
    }

    /**
     * Forwards to the shared PaymentProcessor.store handler with the same data and callback, but
     * passes null in place of the transaction record it received.
     */
    @Override
    public void applyPaymentData(PaymentData paymentData, TransactionRecord transactionRecord, BooleanCallback booleanCallback) {
        PaymentProcessor.store.applyPaymentData(paymentData, null, booleanCallback);
    }

    /**
     * The four-argument refund overload builds nothing and returns a fresh empty object on every
     * call. Only the overload that also takes PaymentData fills in fields.
     */
    @Override
    public JSONObject buildRefund(int transactionLocalId, int referenceLocalId, HashMap<String, String> commandValues, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    // Builds the request from the card data JSON stored in the command values; keys and values are decoded at runtime.
    @Override
    public JSONObject buildRefund(int transactionLocalId, int referenceLocalId, HashMap<String, String> commandValues, TransactionRecord transactionRecord, PaymentData paymentData) {
        String flagText = "";
        JSONObject jsonObject = new JSONObject();
        try {
            // Each key lookup is preceded by a fresh guard. For a nonzero guard, guard * k % guard
            // is zero unless the product overflows, so the empty literal is normally what
            // StringDecoder receives, and the other decoder call is not evaluated.
            int guard = StringDecoder.refundGuard();
            Object cardData = commandValues.get(StringDecoder.decodeKeyFirst(208,
                    guard * 5 % guard != 0 ? StringDecoder.rotateKeyFirst(92, "") : ""));
            String cardJson;
            ObjectMapper mapper;
            if (Integer.parseInt("") != 0) {
                cardJson = null;
                mapper = null;
            } else {
                cardJson = (String) cardData;
                mapper = new ObjectMapper();
            }
            // Jackson parses the card JSON once, and every later node.get reads from this tree. A
            // malformed string raises a Jackson exception, which is an IOException, and ends up
            // rethrown as RuntimeException by the last catch.
            JsonNode node = mapper.readTree(cardJson);
            guard = StringDecoder.refundGuard();
            String versionKey = StringDecoder.decodeKeyFirst(308, guard * 4 % guard == 0 ? "" : StringDecoder.decodeKeyFirst(47, ""));
            guard = StringDecoder.refundGuard();
            // Puts a fixed value produced by StringDecoder under the version key. No input from
            // the card or the command map is involved.
            jsonObject.put(versionKey,
                    StringDecoder.decodeKeyFirst(5,
                            guard * 3 % guard == 0 ? "" : StringDecoder.rotateKeyFirst(61, "")));
            guard = StringDecoder.refundGuard();
            String panKey = StringDecoder.decodeKeyFirst(246, guard * 2 % guard != 0 ? StringDecoder.rotatePair("", 23, 68) : "");
            guard = StringDecoder.refundGuard();
            // node.get returns null when the card JSON lacks the field. The asText call would then
            // throw NullPointerException, which neither catch block handles, so the exception
            // reaches the caller.
            jsonObject.put(panKey,
                    node.get(StringDecoder.decodeKeyFirst(5,
                            guard * 3 % guard != 0 ? StringDecoder.decodeKeysFirst(40, 28, "") : "")).asText());
            guard = StringDecoder.refundGuard();
            String expiryText = guard * 3 % guard == 0 ? "" : StringDecoder.decodeKeyFirst(56, "");
            int closingGuard = 1;
            String expiryKey = StringDecoder.decodeKeyFirst(1, expiryText);
            guard = StringDecoder.refundGuard();
            jsonObject.put(expiryKey,
                    node.get(StringDecoder.decodeKeyFirst(5,
                            guard * 3 % guard != 0 ? StringDecoder.decodeKeyFirst(115, "") : "")).asText());
            guard = StringDecoder.refundGuard();
            String trackKey = StringDecoder.decodeKeyFirst(5,
                    guard * 4 % guard == 0 ? "" : StringDecoder.decodeSingle("", 83));
            guard = StringDecoder.refundGuard();
            jsonObject.put(trackKey,
                    node.get(StringDecoder.decodeKeyFirst(284, guard * 3 % guard != 0 ? StringDecoder.rotate("", 15) : "")).asText());
            guard = StringDecoder.refundGuard();
            String localDate = new SimpleDateFormat(StringDecoder.decodeKeyFirst(5,
                    guard * 2 % guard != 0 ? StringDecoder.decodePair("", 97, 49) : "")).format(transactionRecord.getTimestamp());
            guard = StringDecoder.refundGuard();
            jsonObject.put(StringDecoder.decodeKeyFirst(118,
                    guard * 3 % guard == 0 ? "" : StringDecoder.rotateKeysFirst(81, 84, "")), localDate);
            guard = StringDecoder.refundGuard();
            jsonObject.put(StringDecoder.decodeKeyFirst(1,
                    guard * 3 % guard == 0 ? "" : StringDecoder.rotateKeyFirst(80, "")), localDate);
            guard = StringDecoder.refundGuard();
            String optionalText = guard * 5 % guard == 0 ? "" : StringDecoder.rotateKeysFirst(125, 120, "");
            int divideStage = 3;
            // This field is copied only when the command map contains its key, so its absence
            // leaves the request without it instead of holding a null.
            if (commandValues.containsKey(StringDecoder.decodeKeyFirst(3, optionalText))) {
                guard = StringDecoder.refundGuard();
                String optionalKey = StringDecoder.decodeKeyFirst(2,
                        guard * 4 % guard != 0 ? StringDecoder.rotate("", 120) : "");
                guard = StringDecoder.refundGuard();
                jsonObject.put(optionalKey,
                        commandValues.get(StringDecoder.decodeKeyFirst(5,
                                guard * 4 % guard != 0 ? StringDecoder.decodeSingle("", 65) : "")));
            }
            guard = StringDecoder.refundGuard();
            String channelKey = StringDecoder.decodeKeyFirst(82, guard * 4 % guard != 0 ? StringDecoder.rotateKeyFirst(34, "") : "");
            guard = StringDecoder.refundGuard();
            jsonObject.put(channelKey, StringDecoder.decodeKeyFirst(114, guard * 3 % guard == 0 ? "" : StringDecoder.rotateKeyFirst(55, "")));
            guard = StringDecoder.refundGuard();
            Object schemeValue = commandValues.get(StringDecoder.decodeKeyFirst(178,
                    guard * 2 % guard != 0 ? StringDecoder.decodeKeysFirst(7, 103, "") : ""));
            int cardScheme = Integer.parseInt("") != 0 ? 1 : Integer.parseInt((String) schemeValue);
            int mastercard = Brand.MASTERCARD.getValue();
            int closingFactor = 4;
            // Exactly one of two key and value pairs is added. The first is for a scheme equal to
            // Brand.MASTERCARD's value, and the second is for every other scheme.
            if (cardScheme == mastercard) {
                guard = StringDecoder.refundGuard();
                String brandKey = StringDecoder.decodeKeyFirst(270,
                        guard * 5 % guard != 0 ? StringDecoder.rotate("", 78) : "");
                guard = StringDecoder.refundGuard();
                jsonObject.put(brandKey,
                        StringDecoder.decodeKeyFirst(4,
                                guard * 3 % guard != 0 ? StringDecoder.decodeSingle("", 82) : ""));
            } else {
                guard = StringDecoder.refundGuard();
                String brandKey = StringDecoder.decodeKeyFirst(210,
                        guard * 2 % guard != 0 ? StringDecoder.rotateKeyFirst(81, "") : "");
                guard = StringDecoder.refundGuard();
                jsonObject.put(brandKey,
                        StringDecoder.decodeKeyFirst(1,
                                guard * 3 % guard != 0 ? StringDecoder.decodePair("", 65, 60) : ""));
            }
            guard = StringDecoder.refundGuard();
            String entryKey = StringDecoder.decodeKeyFirst(1,
                    guard * 4 % guard != 0 ? StringDecoder.rotate("", 92) : "");
            guard = StringDecoder.refundGuard();
            // The entry value is a constant from StringDecoder rather than anything read from the
            // card or the command map.
            jsonObject.put(entryKey, StringDecoder.decodeKeyFirst(30, guard * 4 % guard != 0 ? StringDecoder.decodeKeyFirst(109, "") : ""));
            guard = StringDecoder.refundGuard();
            String modeKey = StringDecoder.decodeKeyFirst(162,
                    guard * 5 % guard == 0 ? "" : StringDecoder.rotate("", 78));
            guard = StringDecoder.refundGuard();
            jsonObject.put(modeKey, StringDecoder.decodeKeyFirst(2, guard * 3 % guard != 0 ? StringDecoder.decodeKeysFirst(107, 108, "") : ""));
            guard = StringDecoder.refundGuard();
            String channelValueKey = StringDecoder.decodeKeyFirst(4,
                    guard * 3 % guard == 0 ? "" : StringDecoder.rotateKeysFirst(95, 9, ""));
            guard = StringDecoder.refundGuard();
            // This field is read from the parsed card JSON, so it follows the same missing-field
            // rule as the other node.get calls.
            jsonObject.put(channelValueKey,
                    node.get(StringDecoder.decodeKeyFirst(114,
                            guard * 5 % guard == 0 ? "" : StringDecoder.rotateKeyFirst(98, ""))).asText());
            guard = StringDecoder.refundGuard();
            String amountKey = StringDecoder.decodeKeyFirst(62, guard * 3 % guard != 0 ? StringDecoder.decodeKeysFirst(26, 31, "") : "");
            guard = StringDecoder.refundGuard();
            // org.json's put with a null value removes the key. If the command map has no amount
            // entry, the request simply lacks this field.
            jsonObject.put(amountKey,
                    commandValues.get(StringDecoder.decodeKeyFirst(3,
                            guard * 3 % guard != 0 ? StringDecoder.rotateKeyFirst(112, "") : "")));
            guard = StringDecoder.refundGuard();
            if (commandValues.containsKey(StringDecoder.decodeKeyFirst(3,
                    guard * 4 % guard == 0 ? "" : StringDecoder.decodeKeyFirst(78, "")))) {
                guard = StringDecoder.refundGuard();
                String extraKey = StringDecoder.decodeKeyFirst(52,
                        guard * 5 % guard != 0 ? StringDecoder.decodeSingle("", 93) : "");
                guard = StringDecoder.refundGuard();
                jsonObject.put(extraKey,
                        commandValues.get(StringDecoder.decodeKeyFirst(242,
                                guard * 3 % guard == 0 ? "" : StringDecoder.decodeKeyFirst(23, ""))));
            }
            int prefixStage;
            int prefixBase;
            // On the branch where the flag is zero, prefixBase is 62 and prefixStage is 7, so the
            // prefix key becomes 62 + 62 = 124.
            if (Integer.parseInt("") != 0) {
                prefixStage = 9;
                prefixBase = 1;
            } else {
                prefixBase = 62;
                prefixStage = 7;
            }
            int prefixKey;
            if (prefixStage != 0) {
                prefixKey = prefixBase + 62;
                guard = StringDecoder.refundGuard();
            } else {
                guard = 1;
                prefixKey = 1;
            }
            // First piece of the request id. It is appended before the three card fields that
            // follow.
            String idPrefix = StringDecoder.decodeKeyFirst(prefixKey,
                    guard * 4 % guard != 0 ? StringDecoder.decodeSingle("", 28) : "");
            guard = StringDecoder.refundGuard();
            String primaryText = node.get(StringDecoder.decodeKeyFirst(170,
                    guard * 2 % guard == 0 ? "" : StringDecoder.decodePair("", 79, 10))).asText();
            guard = StringDecoder.refundGuard();
            String secondaryText = node.get(StringDecoder.decodeKeyFirst(254,
                    guard * 5 % guard != 0 ? StringDecoder.decodeKeysFirst(35, 68, "") : "")).asText();
            guard = StringDecoder.refundGuard();
            JsonNode tailNode = node.get(StringDecoder.decodeKeyFirst(82,
                    guard * 5 % guard == 0 ? "" : StringDecoder.rotatePair("", 94, 79)));
            int tailKey;
            String tailText;
            if (Integer.parseInt("") != 0) {
                tailKey = 0;
                tailText = null;
            } else {
                // tailText is read only on the zero-flag branch. The same branch sets tailKey to
                // 55, from which the suffix key is derived.
                tailText = tailNode.asText();
                tailKey = 55;
            }
            int tailFlag = Integer.parseInt("");
            int appendStage = 8;
            int suffixStage;
            int suffixKey;
            if (tailFlag != 0) {
                suffixStage = 8;
                suffixKey = 1;
            } else {
                // suffixKey becomes 55 + (55 + 104) = 214 on the traced branch.
                suffixKey = tailKey + (tailKey + 104);
                suffixStage = 7;
            }
            int suffixDivisor;
            int suffixFactor;
            if (suffixStage != 0) {
                guard = StringDecoder.refundGuard();
                suffixDivisor = guard;
                suffixFactor = 5;
            } else {
                guard = 1;
                suffixDivisor = 1;
                suffixFactor = 1;
            }
            // The suffix is keyed by 214. Its guard test uses factor 5 and the guard itself as
            // divisor, the same multiple check as elsewhere.
            String idSuffix = StringDecoder.decodeKeyFirst(suffixKey,
                    guard * suffixFactor % suffixDivisor != 0 ? StringDecoder.rotateKeysFirst(111, 8, "") : "");
            int builderFlag = Integer.parseInt("");
            String stepFallback = "";
            int builderStage;
            String stepText;
            StringBuilder builder;
            if (builderFlag != 0) {
                builderStage = 12;
                stepText = "";
                builder = null;
                idSuffix = null;
            } else {
                builder = new StringBuilder();
                stepText = "";
                builderStage = 8;
            }
            // Appends prefix and primary text. The next two blocks add secondary, tail and suffix,
            // giving prefix + primary + secondary + tail + suffix before the closing piece.
            if (builderStage != 0) {
                builder = builder.append(idPrefix).append(primaryText);
                stepText = "";
            }
            if (Integer.parseInt(stepText) == 0) {
                builder = builder.append(secondaryText).append(tailText);
                appendStage = 11;
                stepText = "";
            }
            if (appendStage != 0) {
                builder = builder.append(idSuffix);
                stepText = "";
            }
            int closingStage;
            int closingKey;
            int closingPart;
            if (Integer.parseInt(stepText) != 0) {
                closingStage = 12;
                closingKey = 1;
                closingPart = 1;
            } else {
                closingKey = 162;
                closingStage = 4;
                closingPart = 4;
                stepText = "";
            }
            int closingStep;
            if (closingStage != 0) {
                closingStep = closingPart + closingPart;
                stepText = "";
            } else {
                closingStep = 1;
            }
            int closingShift;
            if (Integer.parseInt(stepText) != 0) {
                divideStage = 14;
                closingShift = 0;
                stepFallback = stepText;
            } else {
                // closingKey becomes 162 + 4 + 8 = 174, and closingShift is 9.
                closingKey += closingPart + closingStep;
                closingShift = 9;
            }
            if (divideStage != 0) {
                // divideStage is still its initial 3 here unless the other branch ran. closingKey
                // becomes 174 / (9 << 2) = 174 / 36 = 4 by integer division.
                closingKey /= closingShift << 2;
            } else {
                flagText = stepFallback;
            }
            int closingDivisor;
            if (Integer.parseInt(flagText) != 0) {
                closingDivisor = 1;
                closingFactor = 1;
            } else {
                closingGuard = StringDecoder.refundGuard();
                closingDivisor = closingGuard;
            }
            // The closing piece is the last append, so the finished request id is built fully
            // before it is stored.
            String requestID = builder.append(StringDecoder.decodeKeyFirst(closingKey,
                    closingGuard * closingFactor % closingDivisor == 0 ? "" : StringDecoder.decodePair("", 34, 47))).toString();
            guard = StringDecoder.refundGuard();
            // The request id is the final put, after all other fields have been added.
            jsonObject.put(StringDecoder.decodeKeyFirst(2,
                    guard * 3 % guard == 0 ? "" : StringDecoder.decodeKeysFirst(104, 32, "")), requestID);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The overload that takes PaymentData builds nothing and returns a new empty object. Only the
     * four-argument purchase overload below fills in fields.
     */
    @Override
    public JSONObject buildPurchase(int transactionLocalId, int referenceLocalId, HashMap<String, String> commandValues, TransactionRecord transactionRecord, PaymentData paymentData) {
        @SuppressWarnings("UnnecessaryLocalVariable")
        JSONObject requestObject = new JSONObject();
        return requestObject;
    }

    /**
     * Returns a new empty object and ignores all of its arguments.
     */
    @Override
    public JSONObject buildCancel(int transactionLocalId, int referenceLocalId, HashMap<String, String> commandValues, TransactionRecord transactionRecord, PaymentData paymentData) {
        @SuppressWarnings("UnnecessaryLocalVariable")
        JSONObject requestObject = new JSONObject();
        return requestObject;
    }

    /**
     * Returns a new empty object and ignores all of its arguments.
     */
    @Override
    public JSONObject buildVoid(int transactionLocalId, int paymentLocalId, HashMap<String, String> commandFields, TransactionRecord transactionRecord, PaymentData paymentData) {
        @SuppressWarnings("UnnecessaryLocalVariable")
        JSONObject requestObject = new JSONObject();
        return requestObject;
    }

    /**
     * Returns a new empty object and ignores all of its arguments.
     */
    @Override
    public JSONObject buildBalanceInquiry(int transactionLocalId, int referenceLocalId, HashMap<String, String> commandFields, TransactionRecord transactionRecord) {
        @SuppressWarnings("UnnecessaryLocalVariable")
        JSONObject requestObject = new JSONObject();
        return requestObject;
    }

    /**
     * Returns a new empty object and ignores all of its arguments.
     */
    @Override
    public JSONObject buildPaymentMessage(int transactionLocalId, int referenceLocalId, HashMap<String, String> commandFields, TransactionRecord transactionRecord, PaymentData paymentData) {
        @SuppressWarnings("UnnecessaryLocalVariable")
        JSONObject requestObject = new JSONObject();
        return requestObject;
    }

    // Builds the purchase request; keys and values are decoded at runtime.
    @Override
    public JSONObject buildPurchase(int transactionLocalId, int referenceLocalId, HashMap<String, String> commandFields, TransactionRecord transactionRecord) {

        // The request is filled step by step below. Any JSONException turns the whole result into
        // null.
        JSONObject jsonObject = new JSONObject();
        new Gson();
        try {
            // Same guard-multiple test as in buildRefund, here with requestGuard. Every decodePair
            // call below takes the selected literal plus two numeric arguments.
            int guard = StringDecoder.requestGuard();
            String versionKey = StringDecoder.decodePair(guard * 5 % guard != 0 ? StringDecoder.decodeKeyFirst(19, "")
                    : "", 208, 119);
            guard = StringDecoder.requestGuard();
            String versionText = guard * 4 % guard != 0 ? StringDecoder.decodeSingle("", 39) : "";
            int builderStage = 2;
            jsonObject.put(versionKey, StringDecoder.decodePair(versionText, 2, 36));
            guard = StringDecoder.requestGuard();
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decodePair(guard * 5 % guard != 0
                    ? StringDecoder.decodeKeyFirst(38, "") : "", 2, 114));
            guard = StringDecoder.requestGuard();
            sdf.setTimeZone(TimeZone.getTimeZone(StringDecoder.decodePair(guard * 3 % guard != 0
                    ? StringDecoder.decodeKeyFirst(46, "") : "", 146, 126)));
            String requestDateTimeUtc = sdf.format(transactionRecord.getTimestamp());
            guard = StringDecoder.requestGuard();
            jsonObject.put(StringDecoder.decodePair(guard * 5 % guard != 0 ? StringDecoder.decodeSingle("", 123) : "", 260, 19), requestDateTimeUtc);
            guard = StringDecoder.requestGuard();
            String amountKey = StringDecoder.decodePair(guard * 2 % guard == 0 ? "" : StringDecoder.decodePair("", 9, 40), 5, 51);
            guard = StringDecoder.requestGuard();
            // The stored value is referenceLocalId formatted through a pattern from StringDecoder,
            // so any padding or width comes from that pattern.
            jsonObject.put(amountKey,
                    String.format(StringDecoder.decodePair(guard * 4 % guard == 0 ? "" : StringDecoder.rotate("", 33),
                            5, 97), Integer.valueOf(referenceLocalId)));
            int fallbackKey = 1;
            guard = StringDecoder.requestGuard();
            SimpleDateFormat sdfA = new SimpleDateFormat(StringDecoder.decodePair(guard * 3 % guard == 0
                    ? "" : StringDecoder.decodeKeyFirst(1, ""), 178, 110));
            guard = StringDecoder.requestGuard();
            sdfA.setTimeZone(TimeZone.getTimeZone(StringDecoder.decodePair(guard * 2 % guard != 0
                    ? StringDecoder.decodeKeysFirst(38, 112, "")
                    : "", 276, 41)));
            String localDateTime = sdfA.format(transactionRecord.getTimestamp());
            guard = StringDecoder.requestGuard();
            jsonObject.put(StringDecoder.decodePair(guard * 3 % guard != 0 ? StringDecoder.decodeSingle("", 5) : "", 4, 67), localDateTime);
            guard = StringDecoder.requestGuard();
            // The third timestamp format uses no explicit zone, so it follows the device default.
            // It is stored under two keys and also becomes part of the request id.
            String localDate = new SimpleDateFormat(StringDecoder.decodePair(guard * 5 % guard != 0
                    ? StringDecoder.decodePair("", 73, 33) : "", 284, 33))
                    .format(transactionRecord.getTimestamp());
            guard = StringDecoder.requestGuard();
            jsonObject.put(StringDecoder.decodePair(guard * 2 % guard != 0 ? StringDecoder.rotate("", 68) : "", 222, 38), localDate);
            guard = StringDecoder.requestGuard();
            jsonObject.put(StringDecoder.decodePair(guard * 3 % guard == 0 ? ""
                    : StringDecoder.decodePair("", 50, 62), 3, 109), localDate);
            guard = StringDecoder.requestGuard();
            // The terminal field is copied only when its key is present. A present key with a null
            // value would remove the field, as org.json put does with null.
            if (commandFields.containsKey(StringDecoder.decodePair(guard * 2 % guard != 0
                    ? StringDecoder.rotateKeyFirst(57, "") : "", 280, 106))) {
                guard = StringDecoder.requestGuard();
                String terminalKey = StringDecoder.decodePair(guard * 2 % guard == 0 ? ""
                        : StringDecoder.decodeKeyFirst(64, ""), 5, 39);
                guard = StringDecoder.requestGuard();
                jsonObject.put(terminalKey,
                        commandFields.get(StringDecoder.decodePair(guard * 2 % guard == 0 ? "" : StringDecoder.rotateKeyFirst(117, ""), 5, 29)));
            }
            guard = StringDecoder.requestGuard();
            String channelKey = StringDecoder.decodePair(guard * 2 % guard == 0 ? ""
                    : StringDecoder.decodeSingle("", 77), 5, 66);
            guard = StringDecoder.requestGuard();
            jsonObject.put(channelKey, StringDecoder.decodePair(guard * 4 % guard == 0 ? "" : StringDecoder.decodeKeyFirst(5, ""), 262, 110));
            guard = StringDecoder.requestGuard();
            // Same scheme handling as the refund: the text is parsed as an int, and a missing or
            // non-numeric value throws an exception this method does not catch.
            Object schemeValue = commandFields.get(StringDecoder.decodePair(guard * 4 % guard == 0 ? "" : StringDecoder.rotateKeysFirst(54, 87, ""), 1, 25));
            // Exactly one of two brand key and value pairs is added, chosen by equality with
            // Brand.MASTERCARD's value.
            if ((Integer.parseInt("") != 0 ? 1 : Integer.parseInt((String) schemeValue)) == Brand.MASTERCARD.getValue()) {
                guard = StringDecoder.requestGuard();
                String brandKey = StringDecoder.decodePair(guard * 2 % guard == 0 ? ""
                        : StringDecoder.rotateKeyFirst(87, ""), 2, 24);
                guard = StringDecoder.requestGuard();
                jsonObject.put(brandKey,
                        StringDecoder.decodePair(guard * 3 % guard != 0 ? StringDecoder.rotateKeyFirst(5, "")
                                : "", 3, 58));
            } else {
                guard = StringDecoder.requestGuard();
                String brandKey = StringDecoder.decodePair(guard * 2 % guard != 0 ? StringDecoder.decodeKeysFirst(119, 5, "") : "", 3, 11);
                guard = StringDecoder.requestGuard();
                jsonObject.put(brandKey,
                        StringDecoder.decodePair(guard * 3 % guard == 0 ? "" : StringDecoder.rotate("", 52), 2,
                                80));
            }
            guard = StringDecoder.requestGuard();
            String entryKey = StringDecoder.decodePair(guard * 5 % guard != 0 ? StringDecoder.decodeKeyFirst(112, "")
                    : "", 228, 124);
            guard = StringDecoder.requestGuard();
            jsonObject.put(entryKey,
                    StringDecoder.decodePair(guard * 4 % guard == 0 ? ""
                            : StringDecoder.decodeKeyFirst(85, ""), 268, 108));
            guard = StringDecoder.requestGuard();
            String modeKey = StringDecoder.decodePair(guard * 3 % guard == 0 ? "" : StringDecoder.rotateKeyFirst(100, ""), 1, 64);
            guard = StringDecoder.requestGuard();
            jsonObject.put(modeKey,
                    StringDecoder.decodePair(guard * 3 % guard == 0 ? ""
                                    : StringDecoder.rotateKeysFirst(59, 45, ""),
                            4, 14));
            guard = StringDecoder.requestGuard();
            String stampKey = StringDecoder.decodePair(guard * 3 % guard != 0 ? StringDecoder.rotateKeysFirst(120, 28, "") : "", 246, 110);
            guard = StringDecoder.requestGuard();
            // The value is referenceLocalId formatted through a pattern and then passed to
            // formatDateStamp. That prepends the year digit, the day of year and the hour in its
            // zone, so the field changes with the clock.
            jsonObject.put(stampKey,
                    formatDateStamp(String.format(StringDecoder.decodePair(guard * 3 % guard == 0 ? "" : StringDecoder.decodePair("", 32, 10),
                            156, 40), Integer.valueOf(referenceLocalId))));
            guard = StringDecoder.requestGuard();
            // Optional extra field, copied only when the command map holds its key.
            if (commandFields.containsKey(StringDecoder.decodePair(guard * 3 % guard == 0 ? ""
                    : StringDecoder.rotatePair("", 93, 41), 3, 2))) {
                guard = StringDecoder.requestGuard();
                String extraKey = StringDecoder.decodePair(guard * 5 % guard == 0 ? "" : StringDecoder.rotatePair("", 58, 57), 5,
                        100);
                guard = StringDecoder.requestGuard();
                jsonObject.put(extraKey,
                        commandFields.get(StringDecoder.decodePair(guard * 4 % guard != 0
                                ? StringDecoder.decodePair("", 115, 15)
                                : "", 272, 72)));
            }
            // The request id is assembled from here on. Its layout is prefix, formatted reference,
            // localDateTime, localDate, suffix, then the closing piece.
            guard = StringDecoder.requestGuard();
            String idPrefix;
            if (guard * 5 % guard == 0) {
                idPrefix = "";
            } else {
                idPrefix = StringDecoder.decodePair("", 62, 69);
            }
            int prefixFlag = Integer.parseInt("");
            String appendText = "";
            int prefixStage;
            String stepText;
            int prefixKey;
            int prefixPart;
            if (prefixFlag != 0) {
                prefixStage = 14;
                stepText = "";
                prefixKey = 1;
                prefixPart = 1;
            } else {
                prefixStage = 10;
                prefixKey = 120;
                stepText = "";
                prefixPart = 4;
            }
            if (prefixStage != 0) {
                prefixKey += prefixPart + prefixPart;
                stepText = "";
            }
            int divideStage;
            if (Integer.parseInt(stepText) != 0) {
                divideStage = 8;
            } else {
                // 128 / 24 = 5 by integer division, so the prefix is decoded with arguments 5 and
                // 25.
                prefixKey /= 24;
                divideStage = 15;
                stepText = "";
            }
            if (divideStage != 0) {
                idPrefix = StringDecoder.decodePair(idPrefix, prefixKey, 25);
                stepText = "";
            }
            int idGuard;
            int idDivisor;
            if (Integer.parseInt(stepText) != 0) {
                idGuard = 1;
                idDivisor = 1;
                idPrefix = null;
            } else {
                idGuard = StringDecoder.requestGuard();
                idDivisor = idGuard;
            }
            String idFormat;
            if (idGuard * 4 % idDivisor == 0) {
                idFormat = "";
            } else {
                idFormat = StringDecoder.rotateKeyFirst(20, "");
            }
            int idKeyBase;
            int idKeyPart;
            int idKeyStep;
            if (Integer.parseInt("") != 0) {
                idKeyBase = 1;
                idKeyPart = 8;
                idKeyStep = 36;
            } else {
                idKeyBase = 44;
                idKeyStep = 8;
                idKeyPart = 36;
            }
            int idKey = idKeyStep + idKeyBase + idKeyPart;
            int argsStage;
            String argsText;
            if (Integer.parseInt("") != 0) {
                argsText = "";
                argsStage = 13;
            } else {
                idFormat = StringDecoder.decodePair(idFormat, idKey, 120);
                argsText = "";
                argsStage = 11;
            }
            Object[] idArgs;
            Object[] idArgsTarget;
            if (argsStage != 0) {
                idArgs = new Object[1];
                argsText = "";
                idArgsTarget = idArgs;
            } else {
                idArgs = null;
                idArgsTarget = null;
            }
            int argsFlag = Integer.parseInt(argsText);
            int appendStage = 0;
            int argIndex;
            int formatStage;
            Integer reference;
            if (argsFlag != 0) {
                argIndex = 1;
                formatStage = 7;
                reference = null;
            } else {
                // referenceLocalId is boxed into slot 0 of a one-element array. The pattern must
                // therefore consume exactly one argument, or String.format throws.
                reference = referenceLocalId;
                argsText = "";
                argIndex = 0;
                formatStage = 11;
            }
            String idBody;
            if (formatStage != 0) {
                idArgsTarget[argIndex] = reference;
                // idBody is the reference id rendered through that pattern, and it follows the
                // prefix in the request id.
                idBody = String.format(idFormat, idArgs);
                argsText = "";
            } else {
                idBody = null;
            }
            int suffixGuard;
            int suffixDivisor;
            int suffixFactor;
            if (Integer.parseInt(argsText) != 0) {
                suffixGuard = 1;
                suffixDivisor = 1;
                suffixFactor = 1;
            } else {
                suffixGuard = StringDecoder.requestGuard();
                suffixFactor = 5;
                suffixDivisor = suffixGuard;
            }
            String idSuffix;
            if (suffixGuard * suffixFactor % suffixDivisor == 0) {
                idSuffix = "";
            } else {
                idSuffix = StringDecoder.decodeKeyFirst(100, "");
            }
            int suffixKey;
            int suffixStep;
            int suffixPart;
            int suffixStage;
            String suffixText;
            if (Integer.parseInt("") != 0) {
                suffixText = "";
                suffixKey = 1;
                suffixStep = 1;
                suffixPart = 1;
                suffixStage = 11;
            } else {
                suffixKey = 207;
                suffixText = "";
                suffixStep = 4;
                suffixPart = 4;
                suffixStage = 13;
            }
            if (suffixStage != 0) {
                suffixPart = suffixStep + (suffixPart + suffixStep);
                suffixText = "";
            }
            int divisorStage;
            int divisorBase;
            int divisorPart;
            if (Integer.parseInt(suffixText) != 0) {
                divisorStage = 6;
                divisorBase = 0;
                divisorPart = 0;
            } else {
                suffixKey += suffixPart;
                suffixText = "";
                divisorPart = 23;
                divisorStage = 7;
                divisorBase = 23;
            }
            int keyDivisor;
            if (divisorStage != 0) {
                keyDivisor = divisorBase + (divisorPart + divisorBase);
                suffixText = "";
            } else {
                keyDivisor = 1;
            }
            if (Integer.parseInt(suffixText) != 0) {
                builderStage = 13;
            } else {
                // The suffix is decoded with 219 / 69 = 3, integer division dropping the
                // remainder, and 38.
                idSuffix = StringDecoder.decodePair(idSuffix, suffixKey / keyDivisor, 38);
                suffixText = "";
            }
            StringBuilder builder;
            if (builderStage != 0) {
                builder = new StringBuilder();
                suffixText = "";
            } else {
                appendStage = builderStage + 8;
                idSuffix = null;
                builder = null;
            }
            if (Integer.parseInt(suffixText) != 0) {
                appendStage += 8;
                appendText = suffixText;
            } else {
                builder = builder.append(idPrefix).append(idBody);
                appendStage += 8;
            }
            if (appendStage != 0) {
                // Both timestamp strings computed earlier are embedded in the id, so a change to
                // their patterns also changes the id's shape.
                builder = builder.append(localDateTime).append(localDate);
                appendText = "";
            }
            int closingGuard;
            if (Integer.parseInt(appendText) != 0) {
                closingGuard = 1;
            } else {
                builder = builder.append(idSuffix);
                closingGuard = StringDecoder.requestGuard();
            }
            String closing = closingGuard * 5 % closingGuard != 0 ? StringDecoder.decodePair("", 59, 100) : "";
            int closingKey;
            int closingStage;
            if (Integer.parseInt("") != 0) {
                closingKey = 1;
                closingStage = 11;
            } else {
                closingKey = 99;
                closingStage = 6;
            }
            // On the branch where the flag is zero, closingStage is 6, so the closing piece is
            // keyed by 99 + 99 = 198. fallbackKey 1 is used only when closingStage is zero.
            String requestID = builder.append(StringDecoder.decodePair(closing, closingStage != 0 ? closingKey + 99 : fallbackKey, 48)).toString();
            guard = StringDecoder.requestGuard();
            // The request id is the final put, so every other field is already present when it is
            // stored.
            jsonObject.put(StringDecoder.decodePair(guard * 4 % guard != 0 ? StringDecoder.decodeKeysFirst(15, 22, "")
                    : "", 4, 94), requestID);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns a new empty object and ignores all of its arguments.
     */
    @Override
    public JSONObject buildCancel(int transactionLocalId, int referenceLocalId, HashMap<String, String> commandValues, TransactionRecord transactionRecord) {
        @SuppressWarnings("UnnecessaryLocalVariable")
        JSONObject requestObject = new JSONObject();
        return requestObject;
    }

    /**
     * Returns a new empty object and ignores all of its arguments.
     */
    @Override
    public JSONObject buildVoid(int transactionLocalId, int referenceLocalId, HashMap<String, String> commandValues, TransactionRecord transactionRecord) {
        return new JSONObject();
    }

    /**
     * Returns a new empty object and ignores all of its arguments.
     */
    @Override
    public JSONObject buildMessage(int transactionLocalId, int referenceLocalId, HashMap<String, String> commandValues, TransactionRecord transactionRecord) {
        @SuppressWarnings("UnnecessaryLocalVariable")
        JSONObject requestObject = new JSONObject();
        return requestObject;
    }

    /**
     * Returns null rather than an empty object, so callers must check the result before use.
     */
    @Override
    public JSONObject buildResponseMessage(int allocateLocalId, int transactionLocalId, HashMap<String, String> commandValues, TransactionRecord transactionRecord, JSONObject requestObject) {
        return null;
    }

    // Formats the field with a decoded pattern and pads spaces with zeros.
    @Override
    public String decodeField(String str) {
        int flag = Integer.parseInt("");
        int argIndex = 1;
        int keyStage;
        int keyBase;
        if (flag != 0) {
            keyStage = 5;
            keyBase = 1;
        } else {
            keyStage = 2;
            keyBase = 140;
        }
        int key;
        int guard;
        if (keyStage != 0) {
            key = keyBase + 140;
            guard = StringDecoder.formatGuard();
        } else {
            guard = 1;
            key = 1;
        }
        String format = StringDecoder.rotateKeyFirst(key,
                guard * 3 % guard == 0 ? "" : StringDecoder.rotatePair("", 76, 108));
        int argsFlag = Integer.parseInt("");
        String field = null;
        int argsStage;
        Object[] args;
        Object[] argsTarget;
        if (argsFlag != 0) {
            argsStage = 8;
            args = null;
            argsTarget = null;
        } else {
            argsTarget = new Object[1];
            argsStage = 7;
            args = argsTarget;
        }
        if (argsStage != 0) {
            // str is dereferenced here, so a null argument throws NullPointerException on this
            // branch.
            field = str.replace("", "");
            argIndex = 0;
        }
        argsTarget[argIndex] = field;
        // Every space in the formatted output becomes '0'. Width padding from the pattern
        // therefore turns into zero padding, for example "   7" becomes "0007", and so does any
        // space inside the field itself.
        return String.format(format, args).replace(' ', '0');
    }

    @Override
    public void resetCounters(SharedPreferences sharedPreferences, TransactionType transactionType, int[] temp, int[] transactionLocalIdentifier) {
        // The key and value are written through this editor and committed with apply, which
        // updates the in-memory preferences at once and writes to disk in the background.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int guard;
        int divisor;
        int factor;
        if (Integer.parseInt("") != 0) {
            guard = 1;
            divisor = 1;
            factor = 1;
        } else {
            // The guard check uses counterGuard with factor 2. For a nonzero guard the literal
            // side is selected, as with the other guards.
            guard = StringDecoder.counterGuard();
            factor = 2;
            divisor = guard;
        }
        String keyText = guard * factor % divisor != 0 ? StringDecoder.rotateKeyFirst(23, "") : "";
        int flag = Integer.parseInt("");
        int keyBase = 8;
        int keyStep = 24;
        int keyStage;
        int keyPart;
        int keyExtra;
        if (flag != 0) {
            keyStage = 11;
            keyPart = 0;
            keyExtra = 0;
        } else {
            keyStage = 4;
            keyPart = 8;
            keyExtra = 24;
            keyBase = 24;
            keyStep = 8;
        }
        // The pre-increment changes the caller's array element in place and stores the new value.
        // For example, a value of 41 becomes 42 both in the array and in the preferences.
        // transactionType and temp are not read.
        editor.putInt(StringDecoder.decodeSingle(keyText, keyStage != 0 ? keyBase + (keyStep + (keyPart + keyExtra)) : 1), ++transactionLocalIdentifier[0]).apply();
    }

    // Dispatches the response by its decoded result code.
    @Override
    public void fillRequest(JSONObject request, CardRecord cardRecord, Map<String, Object> amountContainer, int[] transactionLocalIdentifier,
                            TransactionType transactionType, DccPaymentHandler.Listener flowListener, TransactionRecord transactionRecord) {
        // fallbackText and flagText are consulted only in the catch block, to decide how the final
        // error message is built. keyPart, keyExtra, tagStage and finalStage are also used mainly
        // there.
        String fallbackText = "";
        String flagText = "";
        int keyPart = 3;
        int finalStage = 8;
        int tagStage = 6;
        int keyExtra = 1;
        try {
            int guard = StringDecoder.responseGuard();
            // Two nested objects are read from the request. getJSONObject throws JSONException
            // when a key is absent or not an object, and the catch-all block below turns that into
            // the error callback.
            JSONObject mPurchase = request.getJSONObject(StringDecoder.rotatePair(guard * 4 % guard != 0
                    ? StringDecoder.decodePair("", 48, 92) : "", 122, 55));
            guard = StringDecoder.responseGuard();
            JSONObject overTAPParameters = request.getJSONObject(StringDecoder.rotatePair(guard * 5 % guard != 0
                    ? StringDecoder.rotateKeyFirst(110, "") : "", 188, 68));
            int resultGuard;
            int resultDivisor;
            int resultFactor;
            if (Integer.parseInt("") != 0) {
                resultGuard = 1;
                resultDivisor = 1;
                resultFactor = 1;
            } else {
                resultGuard = StringDecoder.responseGuard();
                resultFactor = 3;
                resultDivisor = resultGuard;
            }
            String resultKey;
            if (resultGuard * resultFactor % resultDivisor == 0) {
                resultKey = "";
            } else {
                resultKey = StringDecoder.rotate("", 113);
            }
            int resultFlag = Integer.parseInt("");
            int logStage = 7;
            String stepText;
            int stepStage;
            int resultKeyBase;
            if (resultFlag != 0) {
                stepText = "";
                stepStage = 6;
                resultKeyBase = 1;
            } else {
                resultKeyBase = 115;
                stepText = "";
                stepStage = 7;
            }
            if (stepStage != 0) {
                stepText = "";
            }
            int lookupStage;
            if (Integer.parseInt(stepText) != 0) {
                lookupStage = 4;
            } else {
                resultKeyBase += 12;
                stepText = "";
                lookupStage = 15;
            }
            // On the traced branch, the result object is looked up with 127 / 20 = 6 and 45. It
            // sits inside the second nested object, not in mPurchase.
            JSONObject transactionResult = overTAPParameters.getJSONObject(Integer.parseInt(lookupStage != 0 ? "" : stepText) == 0
                    ? StringDecoder.rotatePair(resultKey, resultKeyBase / 20, 45) : resultKey);
            guard = StringDecoder.responseGuard();
            // The result code is a string field. It is compared as text below, not parsed as a
            // number.
            String resultCode = transactionResult.getString(StringDecoder.rotatePair(guard * 5 % guard != 0
                    ? StringDecoder.rotate("", 51) : "", 190, 123));
            // Hashes the code first and confirms with equals, as a Java switch on a string does.
            // Index 0 and index 1 each match one string, and anything else gives -1.
            int resultHash = resultCode.hashCode();
            int resultIndex;
            if (resultHash != 48) {
                if (resultHash == 51 && resultCode.equals("")) {
                    resultIndex = 1;
                } else {
                    resultIndex = -1;
                }
            } else if (resultCode.equals("")) {
                resultIndex = 0;
            } else {
                resultIndex = -1;
            }
            // Index 0 calls onRequestSent with the caller's transaction type. Index 1 calls
            // onCardDataDetailed, forcing TransactionType.PartialPayment. Any other code is logged
            // and reported through onError.
            if (resultIndex != 0) {
                if (resultIndex != 1) {
                    guard = StringDecoder.responseGuard();
                    String logTag;
                    if (guard * 2 % guard == 0) {
                        logTag = "";
                    } else {
                        logTag = StringDecoder.rotatePair("",
                                108, 32);
                    }
                    int tagKeyStage;
                    String tagText;
                    int tagKey;
                    int tagKeyPart;
                    int tagKeyShift;
                    if (Integer.parseInt("") != 0) {
                        tagKeyStage = 13;
                        tagText = "";
                        tagKey = 1;
                        tagKeyPart = 1;
                        tagKeyShift = 1;
                    } else {
                        tagText = "";
                        tagKey = 160;
                        tagKeyStage = 6;
                        tagKeyShift = 2;
                        tagKeyPart = 4;
                    }
                    if (tagKeyStage != 0) {
                        tagKey += tagKeyPart << tagKeyShift;
                        tagText = "";
                    }
                    int tagDivideStage;
                    if (Integer.parseInt(tagText) != 0) {
                        tagDivideStage = 15;
                    } else {
                        // 176 / 80 = 2 by integer division, so the log tag is rotated with 2 and
                        // 33.
                        tagKey /= 80;
                        tagText = "";
                        tagDivideStage = 9;
                    }
                    if (tagDivideStage != 0) {
                        logTag = StringDecoder.rotatePair(logTag, tagKey, 33);
                        tagText = "";
                    }
                    int builderStage;
                    StringBuilder builder;
                    if (Integer.parseInt(tagText) != 0) {
                        builderStage = 8;
                        builder = null;
                    } else {
                        builder = new StringBuilder();
                        builderStage = 15;
                    }
                    int messageGuard;
                    if (builderStage != 0) {
                        messageGuard = StringDecoder.responseGuard();
                    } else {
                        messageGuard = 1;
                    }
                    String message;
                    if (messageGuard * 2 % messageGuard != 0) {
                        message = StringDecoder.decodeKeysFirst(117, 50, "");
                    } else {
                        message = "";
                    }
                    String logText;
                    int messageKey;
                    if (Integer.parseInt("") != 0) {
                        logText = "";
                        messageKey = 1;
                    } else {
                        messageKey = 269;
                        logText = "";
                        logStage = 4;
                    }
                    if (logStage != 0) {
                        message = StringDecoder.rotatePair(message, messageKey + 39, 119);
                        logText = "";
                    }
                    // The logged text is the rotated message followed by the unexpected result
                    // code, so the code itself appears in the log.
                    Log.e(logTag, (Integer.parseInt(logText) == 0 ? builder.append(message).append(resultCode) : builder).toString());
                    // Passes nulls for the first two arguments and -1 as the code. The listener
                    // cannot recover the result code from this call, only from the log.
                    flowListener.onError(null, null, transactionType, -1, transactionRecord);
                } else {
                    // mPurchase, not the full request, is handed on, together with the caller's
                    // identifier array and amount container.
                    flowListener.onCardDataDetailed(cardRecord, mPurchase, transactionLocalIdentifier,
                            TransactionType.PartialPayment, amountContainer, transactionRecord);
                }
            } else {
                flowListener.onRequestSent(cardRecord, mPurchase, transactionLocalIdentifier, transactionType, amountContainer, transactionRecord);
            }
        } catch (Exception e) {
            int guard = StringDecoder.responseGuard();
            String logTag;
            if (guard * 5 % guard == 0) {
                logTag = "";
            } else {
                logTag = StringDecoder.decodePair("", 107, 2);
            }
            int tagFlag = Integer.parseInt("");
            int sumStage = 11;
            String tagText;
            int tagKey;
            if (tagFlag != 0) {
                tagText = "";
                tagKey = 1;
            } else {
                tagKey = 63;
                tagText = "";
                tagStage = 11;
            }
            if (tagStage != 0) {
                logTag = StringDecoder.rotatePair(logTag, tagKey + 15, 23);
                tagText = "";
            }
            int builderStage;
            StringBuilder builder;
            if (Integer.parseInt(tagText) != 0) {
                builderStage = 8;
                builder = null;
            } else {
                builder = new StringBuilder();
                builderStage = 10;
            }
            int messageGuard;
            if (builderStage != 0) {
                messageGuard = StringDecoder.responseGuard();
            } else {
                messageGuard = 1;
            }
            String message;
            if (messageGuard * 3 % messageGuard == 0) {
                message = "";
            } else {
                message = StringDecoder.decodeSingle("", 31);
            }
            String stepText;
            int messageKeyPart;
            int messageKeyBase;
            int messageKeyStage;
            if (Integer.parseInt("") != 0) {
                stepText = "";
                messageKeyPart = 1;
                messageKeyBase = 1;
                messageKeyStage = 14;
            } else {
                messageKeyPart = 28;
                stepText = "";
                messageKeyBase = 28;
                messageKeyStage = 9;
            }
            if (messageKeyStage != 0) {
                messageKeyBase = messageKeyBase + messageKeyPart + messageKeyPart;
                stepText = "";
            }
            int messageKey;
            if (Integer.parseInt(stepText) != 0) {
                keyPart = 1;
                messageKey = 1;
                sumStage = 14;
            } else {
                stepText = "";
                messageKey = messageKeyBase + 14;
                keyExtra = 3;
            }
            // sumStage is still 11, so messageKey grows by keyPart 3 plus keyExtra 3, reaching
            // 104.
            if (sumStage != 0) {
                messageKey += keyPart + keyExtra;
                stepText = "";
            }
            if (Integer.parseInt(stepText) != 0) {
                fallbackText = stepText;
            } else {
                // 104 / 28 = 3 by integer division, so the message is rotated with 3 and 39.
                messageKey /= 28;
                finalStage = 12;
            }
            if (finalStage != 0) {
                message = StringDecoder.rotatePair(message, messageKey, 39);
            } else {
                flagText = fallbackText;
            }
            // The logged text is the message followed by the exception's toString. The listener
            // then receives the same onError arguments as for an unrecognised code.
            Log.e(logTag, (Integer.parseInt(flagText) == 0 ? builder.append(message).append(e) : builder).toString());
            flowListener.onError(null, null, transactionType, -1, transactionRecord);
        }
    }

    @Override
    public void restoreCounters(SharedPreferences sharedPreferences, TransactionType transactionType, int[] temp, int[] transactionLocalIdentifier) {
        // Annulment transaction types leave the preferences untouched. Only the other types
        // increment and store the counter.
        if (!TransactionType.isAnnulmentTransaction(transactionType)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            String flagText = "";
            int flag = Integer.parseInt("");
            String fallbackText = "";
            int sumStage;
            String stepText;
            int keyBase;
            int keyPart;
            int keyExtra;
            if (flag != 0) {
                sumStage = 4;
                stepText = "";
                keyBase = 0;
                keyPart = 0;
                keyExtra = 0;
            } else {
                keyPart = 17;
                keyExtra = 17;
                stepText = "";
                sumStage = 13;
                keyBase = 17;
            }
            int key;
            if (sumStage != 0) {
                key = keyBase + (keyPart + keyExtra);
                stepText = "";
            } else {
                key = 1;
            }
            int divideStage;
            if (Integer.parseInt(stepText) != 0) {
                divideStage = 5;
                fallbackText = stepText;
            } else {
                key += 8;
                divideStage = 12;
            }
            int divisor;
            int guard;
            if (Integer.parseInt(divideStage == 0 ? fallbackText : flagText) != 0) {
                divisor = 34;
                guard = 1;
            } else {
                // 59 / 34 = 1 by integer division, so the preference key is rotated with 1.
                key /= 34;
                guard = StringDecoder.formatGuard();
                divisor = guard;
            }
            // Increments temp[0] in place and stores the new value, whereas resetCounters
            // increments transactionLocalIdentifier[0]. The two methods therefore advance
            // different counters, and apply saves asynchronously.
            editor.putInt(StringDecoder.rotateKeyFirst(key, guard * 2 % divisor != 0 ? StringDecoder.decodePair("", 39, 103) : ""),
                    ++temp[0]).apply();
        }
    }
}
