package app.aid.entry;

import java.util.Arrays;

public class TlvRecord {
    public byte[] tag;
    public byte[] flags;
    public byte[] value;

    public TlvRecord(byte[] t, byte[] f, byte[] v) {
        tag      = t;
        flags    = f;
        value    = v;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TlvRecord r = (TlvRecord) o;
        return (Arrays.equals(this.tag, r.tag) && Arrays.equals(this.flags, r.flags)  && Arrays.equals(this.value, r.value));
    }

    @Override
    public int hashCode() {
        int result = Arrays.hashCode(tag);
        result = 31 * result + Arrays.hashCode(flags);
        result = 31 * result + Arrays.hashCode(value);
        return result;
    }
}
