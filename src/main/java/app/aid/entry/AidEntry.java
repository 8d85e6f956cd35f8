package app.aid.entry;

import java.util.Arrays;
import java.util.Objects;

public class AidEntry implements Comparable {
    public byte[] aid;
    public byte priority = 0;
    public boolean partial;

    public AidEntry(byte[] a, byte p, boolean t) {
        aid       = a;
        priority  = p;
        partial   = t;
    }
    public byte[] getAid() {
        return aid;
    }


    // A partial entry sorts before a non-partial one; otherwise entries
    // compare by priority
    @Override
    public int compareTo(Object o) {
        if (this.partial) {
            if (((AidEntry)o).partial) {
                return this.priority - ((AidEntry)o).priority;
            } else {
                return -1;
            }
        } else {
            if (((AidEntry)o).partial) {
                return 0;
            } else {
                return this.priority - ((AidEntry)o).priority;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AidEntry e = (AidEntry) o;
        return this.priority == e.priority && (Arrays.equals(this.aid, e.aid));
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(priority);
        result = 31 * result + Arrays.hashCode(aid);
        return result;
    }
}
