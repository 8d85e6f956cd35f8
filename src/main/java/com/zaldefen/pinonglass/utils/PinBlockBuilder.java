package com.zaldefen.pinonglass.utils;

import com.zaldefen.pinonglass.utils.pinblocks.PinBlockDummy;
import com.zaldefen.pinonglass.utils.pinblocks.PinBlockISO0;

/** Builds the PIN block of a format ({@link #ISO0}; any other name gives the block without the card number). */
public class PinBlockBuilder {
    public static final String ISO0 = "ISO0";

    private final String format;
    private byte[] pan = new byte[0];
    private byte panLength;
    private byte[] key = new byte[0];

    public PinBlockBuilder(String format) {
        this.format = format;
    }

    public PinBlockBuilder pan(byte[] pan) {
        // null keeps the value set before.
        if (pan != null) this.pan = pan;
        return this;
    }

    public PinBlockBuilder panLength(byte panLength) {
        this.panLength = panLength;
        return this;
    }

    public PinBlockBuilder key(byte[] key) {
        if (key != null) this.key = key;
        return this;
    }

    public PinBlock build() {
        // The name is matched exactly, case included.
        PinBlock block = ISO0.equals(format) ? new PinBlockISO0() : new PinBlockDummy();
        // The block gets these arrays themselves, not copies.
        block.pan = pan;
        block.panLength = panLength;
        block.key = key;
        return block;
    }
}
