package com.zaldefen.pinonglass.utils.pinblocks;

// The project's string hider, with its hidden payloads removed: it decodes nothing, by design.
// Each String member hands back its String argument as it is, and each int member (an
// opaque-predicate seed) returns one fixed non-zero value.

public final class PinBlockDummy$1 {

    private static final int SEED = 1;

    /**
     * No instances are made; only the static members are used.
     */
    private PinBlockDummy$1() {
    }

    /**
     * Always 1, so any product of the seed taken modulo the seed leaves zero.
     */
    public static int regionMatches() { return SEED; }
    /**
     * The int is ignored and the same String object comes back.
     */
    public static String regionMatches(int a, String s) { return s; }
}
