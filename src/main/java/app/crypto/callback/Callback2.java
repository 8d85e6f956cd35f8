package app.crypto.callback;

public interface Callback2 {
    void call(byte[] first, byte[] second);
}
