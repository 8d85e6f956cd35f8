package com.mastercard.terminalsdk.utility;

/** Stand-in of the proprietary Mastercard terminal SDK (not served): the bytes of a tag value, given in hex. */
public class ByteArrayWrapper {
    private final byte[] bytes;

    public ByteArrayWrapper(String hex) {
        this.bytes = ByteUtility.hexStringToByteArray(hex);
    }
}
