package com.zaldefen.pinonglass.utils.pinblocks;

import com.zaldefen.pinonglass.utils.PinBlock;

/** A PIN block with no card number in it: the PIN field alone. */
public class PinBlockDummy extends PinBlock {
    /**
     * No card-number field is mixed in, so the block depends on the PIN alone.
     */
    @Override
    protected byte[] format() {
        return pinField();
    }
}
