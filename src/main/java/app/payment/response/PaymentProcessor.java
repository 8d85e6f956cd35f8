/*
 * Turns a transaction record into request JSON and stores counters and card key material for the
 * payment flow. getInstance runs once while the cached instance is null. It creates the shared
 * PaymentSubmitter and DeviceReporter, then picks a concrete subclass by mapping a decoded key to
 * a variant number and the variant to a constructor. buildRequest routes each TransactionType
 * ordinal to one of the abstract builder overloads that the chosen subclass implements.
 * saveCounters persists incremented counters to SharedPreferences, and buildPacket and
 * buildDataPacket fill a JsonWriter2 with byte and int entries.
 */
package app.payment.response;

import android.content.SharedPreferences;

import com.mastercard.terminalsdk.utility.ByteUtility;
import com.zaldefen.pinonglass.utils.PinBlock;
import com.zaldefen.taponphone.Data.PaymentData;
import com.zaldefen.taponphone.Enums.TransactionType;
import com.zaldefen.taponphone.TapOnPhone;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.BooleanCallback;
import app.crypto.DeviceReporter;
import app.flow.model.CardRecord;
import app.kernel.result.PrimaryResult;
import app.kernel.result.SecondaryResult;
import app.emv.receipt.PrimaryGroup;
import app.emv.receipt.SecondaryGroup;
import app.payment.context.TransactionRecord;
import app.payment.json.PaymentJsonBuilder;
import app.payment.request.DualJsonHandler;
import app.payment.request.EmptyHandlerB;
import app.payment.request.EmptyHandlerC;
import app.payment.request.EmptyHandlerE;
import app.payment.request.JsonPropertyEnricher;
import app.serial.ByteBuilder;
import app.serial.JsonWriter2;
import app.strings.StringDecoder;
import app.sync.DccPaymentHandler;
import app.sync.KeyExchange;
import app.sync.PaymentSubmitter;

/**
 * Every object assigned to instance in getInstance is a subtype of this class, so each one
 * supplies the abstract builders, PIN block creation and counter handling, while inheriting the
 * shared request routing, counter saving and packet building.
 */
public abstract class PaymentProcessor {

    /**
     * Cached result of getInstance, null until the first call. It is public, so other code can
     * replace it; setting it back to null makes the next getInstance also rebuild store and
     * config.
     */
    public static PaymentProcessor instance;
    /**
     * Built in getInstance from TapOnPhone.getInstance().b, only on a call that finds instance
     * null.
     */
    public static PaymentSubmitter store;
    /**
     * Filled in getInstance with DeviceReporter.getInstance(null), on the same null-instance path
     * as store.
     */
    public static DeviceReporter config;

    public PaymentProcessor() {
        // Runs for every subclass construction through the implicit super() call. Under
        // getInstance this happens after store and config are already assigned.
        TapOnPhone.getInstance().a();
    }

    /**
     * Lazily creates the singleton. store and config are set before the subclass constructor runs,
     * so the constructor can rely on them. There is no locking, so the null check and the
     * assignments are not atomic across threads.
     */
    public static PaymentProcessor getInstance() {
        if (instance == null) {
            PaymentProcessor.store = new PaymentSubmitter(TapOnPhone.getInstance().b);
            PaymentProcessor.config = DeviceReporter.getInstance(null);

            // The implementation is chosen by a variant key that is decoded at runtime.
            int seed = StringDecoder.guardSeed();
            String key = StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.unscrambleWithKeys(62, 116, ""), 2);

            int variant;
            // Switches on hashCode first, then confirms the match with equals inside each case. A
            // key that only collides on hash gets -1 rather than the case's variant. For example,
            // a key hashing to 97361 whose equals check fails falls through with variant -1 to the
            // default implementation.
            switch (key.hashCode()) {
                case -2126495854: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 4 % guard != 0 ? StringDecoder.unscramble("", 1) : "", 4)) ? 13 : -1;
                    break;
                }
                case -1851648949: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 5 % guard == 0 ? "" : StringDecoder.decode("", 114), 232)) ? 21 : -1;
                    break;
                }
                case -1799461816: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 2 % guard == 0 ? "" : StringDecoder.decodeRange("", 116, 16), 78)) ? 9 : -1;
                    break;
                }
                case -1420499418: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 4 % guard != 0 ? StringDecoder.unscrambleWithKey(3, "") : "", 266)) ? 25 : -1;
                    break;
                }
                case -1081643145: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 2 % guard != 0 ? StringDecoder.unscrambleRange("", 28, 43) : "", 258)) ? 17 : -1;
                    break;
                }
                case -1065370821: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 5 % guard == 0 ? "" : StringDecoder.unscrambleWithKeys(70, 9, ""), 5)) ? 8 : -1;
                    break;
                }
                case -1034692477: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 3 % guard == 0 ? "" : StringDecoder.decodeWithKey(26, ""), 2)) ? 10 : -1;
                    break;
                }
                case -808507558: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 5 % guard != 0 ? StringDecoder.unscrambleRange("", 74, 24) : "", 4)) ? 0 : -1;
                    break;
                }
                case -30782455: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 4 % guard == 0 ? "" : StringDecoder.unscrambleWithKeys(59, 38, ""), 4)) ? 4 : -1;
                    break;
                }
                case 97361: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 4 % guard == 0 ? "" : StringDecoder.unscrambleRange("", 99, 56), 1)) ? 1 : -1;
                    break;
                }
                case 104792: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 4 % guard == 0 ? "" : StringDecoder.unscrambleWithKeys(23, 31, ""), 5)) ? 20 : -1;
                    break;
                }
                case 3358391: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 4 % guard == 0 ? "" : StringDecoder.decodeWithKey(102, ""), 4)) ? 16 : -1;
                    break;
                }
                case 93508036: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 2 % guard == 0 ? "" : StringDecoder.decodeWithKeys(117, 52, ""), 242)) ? 26 : -1;
                    break;
                }
                case 93569026: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 3 % guard != 0 ? StringDecoder.decodeWithKeys(67, 69, "") : "", 2)) ? 2 : -1;
                    break;
                }
                case 93740366: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 5 % guard != 0 ? StringDecoder.unscrambleWithKeys(69, 94, "") : "", 1)) ? 23 : -1;
                    break;
                }
                case 94657154: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 5 % guard == 0 ? "" : StringDecoder.unscrambleRange("", 37, 118), 234)) ? 18 : -1;
                    break;
                }
                case 100118599: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 5 % guard != 0 ? StringDecoder.unscrambleWithKey(111, "") : "", 102)) ? 19 : -1;
                    break;
                }
                case 102049342: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 3 % guard == 0 ? "" : StringDecoder.decodeWithKeys(124, 61, ""), 4)) ? 15 : -1;
                    break;
                }
                case 113314126: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 5 % guard != 0 ? StringDecoder.decodeWithKeys(48, 30, "") : "", 2)) ? 14 : -1;
                    break;
                }
                case 209855568: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 4 % guard == 0 ? "" : StringDecoder.unscrambleRange("", 69, 7), 5)) ? 7 : -1;
                    break;
                }
                case 553948301: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 2 % guard != 0 ? StringDecoder.unscrambleRange("", 54, 58) : "", 144)) ? 6 : -1;
                    break;
                }
                case 653817256: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 5 % guard != 0 ? StringDecoder.decodeRange("", 89, 45) : "", 1)) ? 24 : -1;
                    break;
                }
                case 681666415: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 2 % guard != 0 ? StringDecoder.unscrambleRange("", 26, 73) : "", 84)) ? 22 : -1;
                    break;
                }
                case 904605452: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 5 % guard == 0 ? "" : StringDecoder.decodeRange("", 70, 74), 310)) ? 27 : -1;
                    break;
                }
                case 1021436728: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 3 % guard == 0 ? "" : StringDecoder.unscrambleRange("", 59, 95), 160)) ? 5 : -1;
                    break;
                }
                case 1083207067: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 3 % guard != 0 ? StringDecoder.decodeWithKeys(43, 10, "") : "", 186)) ? 12 : -1;
                    break;
                }
                case 1275328122: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 3 % guard != 0 ? StringDecoder.decode("", 28) : "", 180)) ? 11 : -1;
                    break;
                }
                case 1957152299: {
                    int guard = StringDecoder.guardSeed();
                    variant = key.equals(StringDecoder.decode(guard * 4 % guard != 0 ? StringDecoder.unscrambleRange("", 7, 83) : "", 3)) ? 3 : -1;
                    break;
                }
                // Any key whose hash matches none of the listed values gets -1, which the second
                // switch sends to TerminalPaymentHandler.
                default:
                    variant = -1;
                    break;
            }

            // Maps the variant number to a concrete class. Some pairs share a class: 7 and 8 give
            // PrimaryGroup, 10 and 11 give PinBlockHandler, and 12 and 13 give
            // TransactionHandler3. Changing a number in the first switch without updating this one
            // changes which class gets built.
            switch (variant) {
                case 0: {
                    instance = new TransactionJsonBuilder2();
                    break;
                }
                case 1: {
                    instance = new EmptyHandlerB();
                    break;
                }
                case 2: {
                    instance = new EmptyHandlerC();
                    break;
                }
                case 3: {
                    instance = new DualJsonHandler();
                    break;
                }
                case 4: {
                    instance = new EmptyHandlerE();
                    break;
                }
                case 5: {
                    instance = new JsonPropertyEnricher();
                    break;
                }
                case 6: {
                    // Fully qualified because a different TransactionJsonBuilder is built for
                    // variant 18. The unqualified name there resolves to a type with the same
                    // simple name in this package.
                    instance = new app.payment.json.TransactionJsonBuilder();
                    break;
                }
                case 7:
                case 8:
                {
                    instance = new PrimaryGroup();
                    break;
                }
                case 9: {
                    instance = new PinBlockFormatter();
                    break;
                }

                case 10:
                case 11: {

                    instance = new PinBlockHandler();
                    break;
                }

                case 12:
                case 13: {

                    instance = new TransactionHandler3();
                    break;
                }

                case 14: {

                    instance = new PaymentResponseMapper();
                    break;
                }
                case 15: {

                    instance = new TransactionResponseHandler();
                    break;
                }
                case 16: {

                    instance = new PaymentProtocolHandler();
                    break;
                }
                case 17: {

                    instance = new SecondaryResult();
                    break;
                }
                case 18: {

                    instance = new TransactionJsonBuilder();
                    break;
                }

                case 19: {

                    instance = new TransactionHandler2();
                    break;
                }
                case 20: {

                    instance = new PaymentJsonBuilder();
                    break;
                }

                case 21: {

                    instance = new TransactionMessageHandler();
                    break;
                }
                case 22: {

                    instance = new PaymentPayloadBuilder();
                    break;
                }

                case 23: {

                    instance = new DefaultTransactionHandler();
                    break;
                }
                case 24:
                {
                    instance = new SecondaryGroup();
                    break;
                }

                case 25: {

                    instance = new PinBlockTransactionHandler();
                    break;
                }
                case 26: {

                    instance = new PrimaryResult();
                    break;
                }

                case 27: {

                    instance = new PinPaymentHandler();
                    break;
                }

                // Reached for -1 and any other unmatched value, so every key that does not map to
                // a known variant still yields a usable processor.
                default: {
                    instance = new TerminalPaymentHandler();
                    break;
                }
            }
        }
        // Later calls skip all of the selection above and return the same object.
        return instance;
    }

    /**
     * Implemented by each subclass.
     */
    public abstract String decodeField(String encoded);

    /**
     * Implemented per subclass.
     */
    public abstract JSONObject buildHeader();

    /**
     * Chooses a builder by the declaration position of state.transactionType, so reordering the
     * TransactionType constants changes routing. Ordinals 1 and 16 both reach the five-argument
     * buildPurchase, and ordinals 0 to 10 each go to a specific overload. Any other ordinal, such
     * as 11 through 15, throws. A null state or a null transactionType raises NullPointerException
     * before any dispatch.
     */
    public JSONObject buildRequest(TransactionRecord state, int sequence, int resultCode, HashMap<String, String> payload, PaymentData paymentData) {

        TransactionType type = state.transactionType;
        int ordinal = type.ordinal();
        // Ordinal 16 skips the switch and goes straight to the final buildPurchase call with
        // paymentData.
        if (ordinal != 16) {
            switch (ordinal) {
                case 0: {
                    return buildPurchase(sequence, resultCode, payload, state);
                }

                // Breaks out instead of returning, so ordinal 1 ends up at the same
                // paymentData-aware buildPurchase as ordinal 16.
                case 1: {
                    break;
                }

                case 2: {
                    // The four-argument buildRefund is used here and the paymentData overload is
                    // used for ordinal 3. Overloads with the same name are not interchangeable per
                    // type.
                    return buildRefund(sequence, resultCode, payload, state);
                }

                case 3: {
                    return buildRefund(sequence, resultCode, payload, state, paymentData);
                }

                case 4: {
                    return buildMessage(sequence, resultCode, payload, state);
                }

                case 5: {
                    return buildPaymentMessage(sequence, resultCode, payload, state, paymentData);
                }

                case 6: {
                    return buildBalanceInquiry(sequence, resultCode, payload, state);
                }

                case 7: {
                    // buildVoid with paymentData serves ordinal 7, and the four-argument buildVoid
                    // serves ordinal 9.
                    return buildVoid(sequence, resultCode, payload, state, paymentData);
                }

                case 8: {
                    return buildCancel(sequence, resultCode, payload, state);
                }

                case 9: {
                    return buildVoid(sequence, resultCode, payload, state);
                }

                case 10: {
                    return buildCancel(sequence, resultCode, payload, state, paymentData);
                }

                // Unhandled ordinals raise EnumConstantNotPresentException for TransactionType,
                // with a name produced by StringDecoder.unscramble. No JSON is returned for them.
                default:
                {
                    int guard = StringDecoder.guardBase();
                    String encoded = guard * 2 % guard != 0 ? StringDecoder.unscrambleWithKeys(64, 75, "") : "";
                    throw new EnumConstantNotPresentException(TransactionType.class, StringDecoder.unscramble(encoded, 164));
                }
            }
        }
        // Shared exit for ordinals 1 and 16, the only path that passes paymentData to
        // buildPurchase.
        return buildPurchase(sequence, resultCode, payload, state, paymentData);
    }

    public abstract JSONObject buildMessage(int sequence, int messageType, HashMap<String, String> payload, TransactionRecord state);

    public abstract JSONObject buildPurchase(int sequence, int messageType, HashMap<String, String> payload, TransactionRecord state, PaymentData paymentData);

    public abstract JSONObject buildRefund(int sequence, int messageType, HashMap<String, String> payload, TransactionRecord state, PaymentData paymentData);

    public abstract JSONObject buildCancel(int sequence, int messageType, HashMap<String, String> payload, TransactionRecord state, PaymentData paymentData);

    public abstract JSONObject buildPurchase(int sequence, int messageType, HashMap<String, String> payload, TransactionRecord state);

    public abstract JSONObject buildPaymentMessage(int sequence, int messageType, HashMap<String, String> payload, TransactionRecord state, PaymentData paymentData);

    public abstract JSONObject buildVoid(int sequence, int messageType, HashMap<String, String> payload, TransactionRecord state);

    public abstract JSONObject buildVoid(int sequence, int messageType, HashMap<String, String> payload, TransactionRecord state, PaymentData paymentData);

    public abstract JSONObject buildCancel(int sequence, int messageType, HashMap<String, String> payload, TransactionRecord state);

    public abstract JSONObject buildBalanceInquiry(int sequence, int messageType, HashMap<String, String> payload, TransactionRecord state);

    public abstract JSONObject buildRefund(int sequence, int messageType, HashMap<String, String> payload, TransactionRecord state);

    /**
     * Receives an already built result JSONObject in addition to the arguments the other builders
     * take.
     */
    public abstract JSONObject buildResponseMessage(int sequence, int messageType, HashMap<String, String> payload, TransactionRecord state, JSONObject result);

    /**
     * Declared to throw JSONException, so implementations may read fields from config and let
     * parse failures reach the caller.
     */
    public abstract PinBlock createPinBlock(byte[] data, byte flag, JSONObject config) throws JSONException;

    /**
     * Reports its outcome through the BooleanCallback instead of a return value.
     */
    public abstract void applyPaymentData(PaymentData paymentData, TransactionRecord state, BooleanCallback BooleanCallback);

    /**
     * counter is an int array, so an implementation can update the caller's value in place, as
     * saveCounters does with its arrays.
     */
    public abstract void fillRequest(JSONObject response, CardRecord credentials, Map<String, Object> options, int[] counter, TransactionType type, DccPaymentHandler.Listener listener, TransactionRecord state);

    /**
     * Takes the counters as int arrays, which lets an implementation write the new values back
     * into the caller's element zero.
     */
    public abstract void resetCounters(SharedPreferences store, TransactionType type, int[] counterA, int[] counterB);

    public abstract void restoreCounters(SharedPreferences store, TransactionType type, int[] counterA, int[] counterB);

    /**
     * Pre-increments element zero of both arrays in place and stores the new values. For example,
     * foreignCounter {4} and localCounter {9} become {5} and {10}, and 5 and 10 are written. A
     * boolean entry is then set to false. Both arrays need at least one element, or
     * ArrayIndexOutOfBoundsException occurs partway through, after the first write.
     */
    public void saveCounters(SharedPreferences sharedPrefs, int[] foreignCounter, int[] localCounter) {

        SharedPreferences.Editor editor = sharedPrefs.edit();

        int guard = StringDecoder.guardValue();
        // Each value is written with a fresh editor and its own apply(). The three writes are
        // queued separately and asynchronously, so an early failure leaves the earlier ones
        // committed.
        editor.putInt(StringDecoder.decodeWithKey(166, guard * 2 % guard == 0 ? "" : StringDecoder.unscrambleWithKey(41, "")), ++foreignCounter[0]).apply();
        editor = sharedPrefs.edit();
        guard = StringDecoder.guardValue();
        editor.putInt(StringDecoder.decodeWithKey(84, guard * 3 % guard != 0 ? StringDecoder.decode("", 101) : ""), ++localCounter[0]).apply();
        editor = sharedPrefs.edit();
        guard = StringDecoder.guardValue();
        editor.putBoolean(StringDecoder.decodeWithKey(216, guard * 2 % guard == 0 ? "" : StringDecoder.unscrambleRange("", 118, 43)), false).apply();
    }

    /**
     * Adds raw data, the encryption key, a combined key index, the session key and, when present,
     * the PIN key to a JsonWriter2 built on KeyExchange.instance. Entries go in that fixed order.
     * Each key name comes from StringDecoder with an argument picked by guardFactor.
     */
    public JsonWriter2 buildPacket(CardRecord metadata, HashMap<String, String> localParams){
        JsonWriter2 serializer = new JsonWriter2(KeyExchange.instance);
        try {
            int guard = StringDecoder.guardFactor();
            serializer.putBytes(StringDecoder.unscrambleWithKeys(109, 2, guard * 2 % guard != 0 ? StringDecoder.decode("", 18) : ""), metadata.rawData);
            guard = StringDecoder.guardFactor();
            serializer.putBytes(StringDecoder.unscrambleWithKeys(78, 5, guard * 3 % guard != 0 ? StringDecoder.decodeRange("", 58, 79) : ""), metadata.encKey);
            guard = StringDecoder.guardFactor();
            // Packs two values into one int as first times 100 plus second. For example, 3 from
            // macKey[0] and 7 from secretKey[0] give 307. This packing assumes the second value
            // stays below 100, or the two values overlap.
            serializer.putInt(StringDecoder.unscrambleWithKeys(73, 218, guard * 4 % guard != 0 ? StringDecoder.unscrambleRange("", 111, 45) : ""), StringDecoder.toInt(metadata.macKey[0])*100 + StringDecoder.toInt(metadata.secretKey[0]));
            guard = StringDecoder.guardFactor();
            serializer.putBytes(StringDecoder.unscrambleWithKeys(41, 3, guard * 5 % guard != 0 ? StringDecoder.unscrambleRange("", 30, 21) : ""), metadata.sessionKey);
            // The PIN key is omitted when it is null or when its first byte is -1, so callers can
            // mark it absent either way.
            if(metadata.pinKey != null && metadata.pinKey[0] != -1) {
                guard = StringDecoder.guardFactor();
                serializer.putBytes(StringDecoder.unscrambleWithKeys(99, 196, guard * 4 % guard != 0 ? StringDecoder.unscrambleWithKey(27, "") : ""), metadata.pinKey);
            }
        } catch (Exception e) {
        }
        return serializer;
    }

    /**
     * Returns null for null input. Otherwise it adds rawBytes under one decoded name and then
     * overwrites the caller's array with random bytes. The caller must not expect the original
     * contents in rawBytes after this call.
     */
    public JsonWriter2 buildDataPacket(byte[] rawBytes, int id) {
        JsonWriter2 serializer = new JsonWriter2(KeyExchange.instance);
        try {
            if (rawBytes != null) {
                int guard = StringDecoder.guardNumber();
                serializer.putBytes(StringDecoder.decodeRange(guard * 2 % guard != 0 ? StringDecoder.decodeRange("", 12, 107) : "", 138, 113), rawBytes);
                // Runs only after putBytes has been called with the original bytes. Swapping these
                // two lines would add random data instead of the input.
                ByteBuilder.fillRandom(rawBytes);
            } else {
                // The only null return. An exception inside the try still returns the serializer,
                // possibly without the entry.
                return null;
            }
        } catch (Exception e) {

        }
        return serializer;
    }

    /**
     * Hex-encodes metadata.checksum with the Mastercard terminal SDK's ByteUtility.
     */
    public String toHexString(CardRecord metadata) {
        return ByteUtility.byteArrayToHexString(metadata.checksum);
    }
}
