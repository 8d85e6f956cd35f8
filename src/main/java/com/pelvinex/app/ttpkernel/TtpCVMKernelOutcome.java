package com.pelvinex.app.ttpkernel;

/** The CVM a transaction ended with, as the byte stored under tag DF03. */
public enum TtpCVMKernelOutcome {
    /**
     * What gets stored under DF03 is the byte from getValue, not the ordinal.
     */
    CVM_NOT_REQUIRED((byte) 0x00), SIGNATURE((byte) 0x01), ONLINE_PIN((byte) 0x02), CVM_DECLINED((byte) 0x03);

    private final byte value;

    TtpCVMKernelOutcome(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }
}
