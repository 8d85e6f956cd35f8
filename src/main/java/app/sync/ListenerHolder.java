package app.sync;

import app.callbacks.DataCallback;

/** Holds the callback that hears of a server error. */
public class ListenerHolder {
    /**
     * Null until a caller assigns it.
     */
    public DataCallback listener;
}
