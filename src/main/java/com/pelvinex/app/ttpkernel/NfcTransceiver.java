package com.pelvinex.app.ttpkernel;

/** The link to the card that a transaction's APDUs go through. */
public interface NfcTransceiver {
    /**
     * Sends one command APDU and returns the card's response. Any link failure comes out as an
     * exception.
     */
    byte[] transceive(byte[] command) throws Exception;

    boolean isCardPresent();
}
