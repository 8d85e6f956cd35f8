package app.serial;

import app.sync.SecureRandomProvider;

/** Overwrites buffers that held secrets. */
public final class ByteBuilder {
    private ByteBuilder() {
    }

    /** Fills the buffer with random bytes, so that what it held is gone. */
    public static void fillRandom(byte[] buffer) {
        // Null buffers are skipped; random bytes, not zeros, overwrite the rest.
        if (buffer != null) {
            SecureRandomProvider.instance.secureRandom.nextBytes(buffer);
        }
    }
}
