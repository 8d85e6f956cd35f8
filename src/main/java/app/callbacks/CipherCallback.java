package app.callbacks;

public interface CipherCallback {
    void onCipher(String name, byte[] data, byte[] iv);
}
