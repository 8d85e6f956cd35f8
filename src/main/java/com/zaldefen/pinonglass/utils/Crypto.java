package com.zaldefen.pinonglass.utils;

import java.security.SecureRandom;

import sym.p.Utils;

/** Random bytes and the wiping of secrets. */
public final class Crypto {
    /**
     * One instance shared by all calls.
     */
    private static final SecureRandom random = new SecureRandom();

    private Crypto() {
    }

    public static byte randomByte() {
        byte[] one = new byte[1];
        random.nextBytes(one);
        return one[0];
    }

    public static void wipeArray(byte[] data) {
        Utils.wipe(data);
    }
}
