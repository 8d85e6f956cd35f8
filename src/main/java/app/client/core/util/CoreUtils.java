package app.client.core.util;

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
}
