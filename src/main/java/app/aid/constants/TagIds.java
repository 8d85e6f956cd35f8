package app.aid.constants;

/** EMV tags read from a directory entry: the AID (4F) and the application priority indicator (87). */
public enum TagIds {
    /**
     * 0x87 is above 127, so it needs the (byte) cast; 0x4F fits as it is.
     */
    AID(new byte[]{0x4F}), PRIORITY(new byte[]{(byte) 0x87});

    public final byte[] tag;

    TagIds(byte[] tag) {
        this.tag = tag;
    }
}
