package app.client.core.util;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.core.extensions.ExtensionsKt;
import com.talrolio.mpos.sdk.core.extensions.tlv.TlvExtensionsKt;

import app.client.core.payment.model.DataRecord;

// The project's string hider, with its hidden payloads removed: it decodes nothing, by design.
// Each String member hands back its String argument as it is, and each int member (an
// opaque-predicate seed) returns one fixed non-zero value.

public final class CoreUtils {

    private static final int SEED = 1;

    private CoreUtils() {
    }

    public static int checkValue() { return SEED; }
    public static String decodeMixed(int a, int b, String s) { return s; }
    public static String decodeOffset(int a, String s) { return s; }
    public static String decodeRotated(String s, int a) { return s; }
    public static String decodeRotatedWithKeys(String s, int a, int b) { return s; }
    public static String decodeShifted(String s, int a) { return s; }
    public static String decodeShiftedWithKeys(String s, int a, int b) { return s; }
    public static String decodeWithKey(int a, String s) { return s; }
    public static String decodeWithKeys(int a, int b, String s) { return s; }
    public static int guardValue() { return SEED; }
    public static int keyValue() { return SEED; }
    public static int seedValue() { return SEED; }

    /** The data record the kernel hands over ('FF8105'), as its EMV data objects by tag, constructed ones opened. */
    public static DataRecord parseDataRecord(byte[] data) {
        java.util.Map<String, String> tags = new java.util.LinkedHashMap<>();
        // Null data gives an empty record rather than an error.
        if (data != null) parseTlv(data, tags);
        return new DataRecord(tags);
    }

    private static void parseTlv(byte[] data, java.util.Map<String, String> tags) {
        for (Tlv tlv : TlvExtensionsKt.split(data)) {
            byte[] content = tlv.getContent();
            // A tag seen twice keeps its first position in the LinkedHashMap but takes the later
            // value.
            tags.put(tlv.getTag(), ExtensionsKt.toHexString(content));
            // Bit 0x20 of the first tag byte marks a constructed object: FF8105 (FF) and 70 are
            // opened, 9F02 (9F) is not. The constructed object is kept too, with its whole
            // content.
            if ((Integer.parseInt(tlv.getTag().substring(0, 2), 16) & 0x20) != 0) parseTlv(content, tags);
        }
    }
}
