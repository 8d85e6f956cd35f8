package sym.p;

import java.security.SecureRandom;
import java.util.Arrays;

/** Secure random picks and the wiping of secrets, for the PIN keypad. */
public final class Utils {
    private static final SecureRandom random = new SecureRandom();

    private Utils() {
    }

    /** A random index in 0..bound-1. */
    public static int randomIndex(int bound) {
        // bound must be positive; SecureRandom.nextInt throws IllegalArgumentException for zero or
        // less.
        return random.nextInt(bound);
    }

    public static void wipe(byte[] data) {
        // A null array is ignored. Otherwise the caller's own array is zeroed in place.
        if (data != null) Arrays.fill(data, (byte) 0);
    }
}
