package app.client.core.util;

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
        if (data != null) parseTlv(data, 0, data.length, tags);
        return new DataRecord(tags);
    }

    private static void parseTlv(byte[] data, int start, int end, java.util.Map<String, String> tags) {
        int i = start;
        while (i < end) {
            if (data[i] == 0 || data[i] == (byte) 0xFF && i + 1 >= end) {
                i++;
                continue;
            }
            int tagStart = i;
            boolean constructed = (data[i] & 0x20) != 0;
            if ((data[i++] & 0x1F) == 0x1F) {
                while (i < end && (data[i] & 0x80) != 0) i++;
                i++;
            }
            if (i >= end) return;
            String tag = hex(data, tagStart, i);
            int length = data[i++] & 0xFF;
            if (length > 0x80) {
                int count = length & 0x7F;
                length = 0;
                for (int k = 0; k < count && i < end; k++) length = length << 8 | data[i++] & 0xFF;
            }
            int valueEnd = Math.min(end, i + length);
            tags.put(tag, hex(data, i, valueEnd));
            if (constructed) parseTlv(data, i, valueEnd, tags);
            i = valueEnd;
        }
    }

    private static String hex(byte[] data, int from, int to) {
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < to; i++) sb.append(String.format("%02X", data[i]));
        return sb.toString();
    }
}
