package app.aid.entry;

import java.util.Arrays;

import util.hex.HexUtils;

public class AidKey {
    public byte[] aid;

    public AidKey(byte[] a) {
        aid = a;
    }

    @Override
    public boolean equals(Object o) {
        return (HexUtils.bytesEqual(this.aid, ((AidKey)o).aid));
    }

    @Override
    public int hashCode() {
        return (Arrays.hashCode(aid));
    }
}
