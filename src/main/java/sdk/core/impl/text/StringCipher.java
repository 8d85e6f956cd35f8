package sdk.core.impl.text;

// The project's string hider, with its hidden payloads removed: it decodes nothing, by design.
// Each String member hands back its String argument as it is, and each int member (an
// opaque-predicate seed) returns one fixed non-zero value.

public final class StringCipher {

    /**
     * Non-zero, so every guard gives the same non-zero answer on every call.
     */
    private static final int SEED = 1;

    private StringCipher() {
    }

    /**
     * The int arguments are ignored. The overloads differ only in argument order.
     */
    public static String decode(String s, int a) { return s; }
    public static String decode(int a, String s) { return s; }
    public static String decode(String s, int a, int b) { return s; }
    public static int primaryGuard() { return SEED; }
    public static int quaternaryGuard() { return SEED; }
    public static int secondaryGuard() { return SEED; }
    public static int tertiaryGuard() { return SEED; }
    public static String unscramble(int a, String s) { return s; }
    public static String unscramble(String s, int a, int b) { return s; }
    public static String unscramble(int a, int b, String s) { return s; }
}
