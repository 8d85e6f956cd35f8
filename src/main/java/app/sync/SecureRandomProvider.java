package app.sync;

import java.security.SecureRandom;

/** One SecureRandom for the SDK, seeded on a thread of its own; callers wait until it is ready. */
public final class SecureRandomProvider {
    public static final SecureRandomProvider instance = new SecureRandomProvider();

    public final SecureRandom secureRandom = new SecureRandom();
    /**
     * Both names refer to the same generator.
     */
    public final SecureRandom random = secureRandom;
    private volatile boolean ready;

    private SecureRandomProvider() {
        // The first nextBytes forces seeding off the caller's thread. ready is volatile, so
        // waiters see it once set.
        new Thread(() -> {
            secureRandom.nextBytes(new byte[1]);
            ready = true;
        }).start();
    }

    public boolean isReady() {
        return ready;
    }
}
