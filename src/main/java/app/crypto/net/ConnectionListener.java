package app.crypto.net;

/**
 * Receiver registered with {@link NetworkStateCallback} for connectivity changes.
 */
public interface ConnectionListener {
}
