package util.hex;

import java.util.Arrays;

/** Comparisons and numbers of raw bytes. */
public final class HexUtils {
    private HexUtils() {
    }

    public static boolean bytesEqual(byte[] a, byte[] b) {
        // Two null arrays count as equal, but one null and one empty array do not.
        return Arrays.equals(a, b);
    }

    /** The bytes read as an unsigned big-endian number. */
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            // Only the last four bytes survive the shifts, and a set top bit makes the result
            // negative. For example, {0x01, 0x02} gives 258, and an empty array gives 0.
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }
}
