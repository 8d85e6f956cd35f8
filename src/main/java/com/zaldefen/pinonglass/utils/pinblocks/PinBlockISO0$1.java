package com.zaldefen.pinonglass.utils.pinblocks;

// The project's string hider, with its hidden payloads removed: it decodes nothing, by design.
// Its String member hands back its String argument as it is.

public final class PinBlockISO0$1 {

    private PinBlockISO0$1() {
    }

    /**
     * The int is ignored; the String comes back as it was passed.
     */
    public static String insert(String s, int a) { return s; }
}
