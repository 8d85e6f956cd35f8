package app.sync;

import app.codec.HexCodec;

/** The packet format of the key exchange: byte fields travel as hex. */
public final class KeyExchange {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final KeyExchange instance = new KeyExchange();

    private KeyExchange() {
    }

    public String encode(byte[] bytes) {
        return HexCodec.encode(bytes);
    }
}
