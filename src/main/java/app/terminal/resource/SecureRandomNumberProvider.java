package app.terminal.resource;

import com.mastercard.terminalsdk.listeners.UnpredictableNumberProvider;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

public class SecureRandomNumberProvider implements UnpredictableNumberProvider {
    @Override // com.mastercard.terminalsdk.listeners.UnpredictableNumberProvider
    public byte[] generateRandomBytes(int length) {
        SecureRandom secureRandom = new SecureRandom();
        byte[] randomBytes = new byte[length];
        secureRandom.nextBytes(randomBytes);
        // Copies the bytes into a buffer padded up to a multiple of 8; the buffer is not used
        ByteBuffer.allocate(randomBytes.length + (8 - randomBytes.length % 8)).put(randomBytes);
        return randomBytes;
    }
}
