/*
 * Single-method callback that reports whether an operation succeeded through one boolean.
 */
package app.callback;

public interface ResultCallback {
    void onResult(boolean success);
}
