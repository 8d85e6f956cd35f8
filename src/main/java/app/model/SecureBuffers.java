package app.model;

import app.serial.ByteBuilder;

/**
 * Holder for two byte buffers.
 */
public class SecureBuffers {

    public byte[] firstBuffer;
    public byte[] secondBuffer;

    /**
     * Creates secure buffers holder.
     * @param firstBuffer First buffer
     * @param secondBuffer Second buffer
     */
    public SecureBuffers(byte[] firstBuffer, byte[] secondBuffer) {
        this.firstBuffer = firstBuffer;
        this.secondBuffer = secondBuffer;
    }

    /**
     * Passes each non-null buffer to ByteBuilder#fillRandom.
     */
    public void clear() {
        if (firstBuffer != null) ByteBuilder.fillRandom(firstBuffer);
        if (secondBuffer != null) ByteBuilder.fillRandom(secondBuffer);
    }

    public byte[] getSecondBuffer() { return secondBuffer; }

    public byte[] getFirstBuffer() { return firstBuffer; }
}
