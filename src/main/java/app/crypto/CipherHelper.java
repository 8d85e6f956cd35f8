package app.crypto;

import app.strings.StringDecoder;
import app.serial.ByteBuilder;

import android.content.Context;

import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;

public class CipherHelper extends SecureCipher {
    public KeyStore keyStore;

    public CipherHelper() {
        try {
            loadKeyStore();
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
        }
    }

    // Unwraps the stored key for the alias and runs the block cipher over the data; returns the raw bytes.
    public byte[] encrypt(Context context, String alias, byte[] data, byte[] iv) {
        try {
            String lastMarker = "";
            int mixValue = StringDecoder.mixSeed();
            String fallback = mixValue * 4 % mixValue != 0 ? StringDecoder.decodeIndexed(83, "")
                    : "";
            int flag = Integer.parseInt("");
            int stage = 12;
            String carry = "";
            int finalLength = 1;
            int mode;
            int code;
            int low;
            int high;
            String marker;
            if (flag != 0) {
                mode = 11;
                marker = "";
                code = 1;
                low = 1;
                high = 1;
            } else {
                low = 3;
                high = 3;
                marker = "";
                code = 52;
                mode = 12;
            }
            if (mode != 0) {
                code += low + high;
                marker = "";
            }
            int second = Integer.parseInt(marker);
            int phase = 5;
            int step = 8;
            int round;
            int divisor;
            if (second != 0) {
                round = 5;
                divisor = 1;
            } else {
                round = 7;
                marker = "";
                divisor = 8;
            }
            if (round != 0) {
                code /= 4 + divisor;
                marker = "";
            }
            Cipher cipher;
            if (Integer.parseInt(marker) != 0) {
                cipher = null;
                phase = 15;
            } else {
                cipher = Cipher.getInstance(StringDecoder.decodeTextRange(fallback, code, 67));
                marker = "";
            }
            byte[] keyBytes;
            if (phase != 0) {
                keyBytes = StringDecoder.unwrapKey(context, cipher, SecureCipher.getOrCreateKey(context, alias));
                marker = "";
            } else {
                keyBytes = null;
            }
            org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher engine;
            if (Integer.parseInt(marker) != 0) {
                engine = null;
                keyBytes = null;
            } else {
                engine = new org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher(new org.bouncycastle.crypto.modes.CBCBlockCipher(new org.bouncycastle.crypto.engines.AESEngine()), new org.bouncycastle.crypto.paddings.PKCS7Padding());
                stage = 10;
                marker = "";
            }
            engine.init(false, new ParametersWithIV(new KeyParameter(keyBytes), iv));
            int length;
            if (stage != 0) {
                length = engine.getOutputSize(data.length);
                marker = "";
            } else {
                length = 1;
            }
            byte[] buffer;
            if (Integer.parseInt(marker) != 0) {
                carry = marker;
                buffer = null;
            } else {
                buffer = new byte[length];
                length = engine.processBytes(data, 0, data.length, buffer, 0);
                step = 15;
            }
            int copyLength;
            if (step != 0) {
                finalLength = engine.doFinal(buffer, length);
                copyLength = length;
            } else {
                lastMarker = carry;
                copyLength = 1;
            }
            if (Integer.parseInt(lastMarker) == 0) {
                length += finalLength;
                copyLength = length;
            }
            byte[] result = new byte[length];
            System.arraycopy(buffer, 0, result, 0, copyLength);
            ByteBuilder.fillRandom(keyBytes);
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    // Same as encrypt, but returns the result as a string.
    public String decrypt(Context context, String alias, byte[] data, byte[] iv) {
        byte[] emptyBuffer = new byte[0];
        try {
            String lastMarker = "";
            int flag = Integer.parseInt("");
            int stage = 11;
            String carry = "";
            int mode;
            int high;
            int top;
            int low;
            int bottom;
            String marker;
            if (flag != 0) {
                mode = 12;
                high = 23;
                top = 0;
                low = 0;
                bottom = 0;
                marker = "";
            } else {
                high = 104;
                low = 23;
                bottom = 23;
                marker = "";
                top = 104;
                mode = 11;
            }
            int copyLength = 1;
            int code;
            if (mode != 0) {
                code = high + (low + (top + bottom));
                marker = "";
            } else {
                code = 1;
            }
            int seed;
            int divisor;
            int factor;
            if (Integer.parseInt(marker) != 0) {
                seed = 1;
                divisor = 1;
                factor = 1;
            } else {
                seed = StringDecoder.shiftSeed();
                divisor = seed;
                factor = 2;
            }
            String transformation = StringDecoder.decodePair(75, code,
                    seed * factor % divisor != 0 ? StringDecoder.decodeRange(117, 57, "") : "");
            byte[] keyBytes;
            String state;
            if (Integer.parseInt("") != 0) {
                state = "";
                keyBytes = null;
            } else {
                keyBytes = StringDecoder.unwrapKey(context, Cipher.getInstance(transformation), SecureCipher.getOrCreateKey(context, alias));
                state = "";
                stage = 4;
            }
            org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher engine;
            if (stage != 0) {
                engine = new org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher(new org.bouncycastle.crypto.modes.CBCBlockCipher(new org.bouncycastle.crypto.engines.AESEngine()), new org.bouncycastle.crypto.paddings.PKCS7Padding());
                stage = 0;
                state = "";
            } else {
                stage += 8;
                engine = null;
            }
            engine.init(false, new ParametersWithIV(new KeyParameter(keyBytes), iv));
            int phase;
            int length;
            if (Integer.parseInt(state) != 0) {
                phase = stage + 4;
                length = 1;
            } else {
                length = engine.getOutputSize(data.length);
                phase = stage + 2;
                state = "";
            }
            byte[] buffer;
            if (phase != 0) {
                buffer = new byte[length];
                length = engine.processBytes(data, 0, data.length, buffer, 0);
                phase = 0;
                state = "";
            } else {
                phase += 15;
                buffer = null;
            }
            int finalLength;
            if (Integer.parseInt(state) != 0) {
                phase += 8;
                carry = state;
                finalLength = 1;
            } else {
                finalLength = engine.doFinal(buffer, length);
                phase += 9;
                copyLength = length;
            }
            if (phase != 0) {
                length += finalLength;
                copyLength = length;
            } else {
                lastMarker = carry;
            }
            byte[] result;
            if (Integer.parseInt(lastMarker) != 0) {
                result = null;
            } else {
                result = new byte[length];
                System.arraycopy(buffer, 0, result, 0, copyLength);
            }
            ByteBuilder.fillRandom(keyBytes);
            ByteBuilder.fillRandom(emptyBuffer);
            int seedValue;
            return new String(result,
                    StringDecoder.decodePair(113, 4, (seedValue = StringDecoder.shiftSeed()) * 3 % seedValue != 0 ? StringDecoder.decodeText("", 52) : ""));
        } catch (Exception e) {
            return null;
        }
    }

    public final void loadKeyStore() throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        int mixValue = StringDecoder.mixSeed();
        String storeType;
        if (mixValue * 5 % mixValue != 0) {
            storeType = StringDecoder.decodeText("", 120);
        } else {
            storeType = "";
        }
        int flag = Integer.parseInt("");
        int stage = 12;
        int step;
        String marker;
        int sum;
        int code;
        int mode;
        if (flag != 0) {
            step = 1;
            marker = "";
            sum = 1;
            code = 1;
            mode = 12;
        } else {
            sum = 3;
            marker = "";
            mode = 6;
            code = 176;
            step = 3;
        }
        if (mode != 0) {
            sum = sum + step + step;
            marker = "";
        }
        int unit;
        if (Integer.parseInt(marker) != 0) {
            unit = 0;
        } else {
            code += sum;
            unit = 16;
        }
        int divisor = unit + (unit + unit);
        if (Integer.parseInt("") == 0) {
            storeType = StringDecoder.decodeTextRange(storeType, code / divisor, 55);
            stage = 9;
        }
        if (stage != 0) {
            keyStore = KeyStore.getInstance(storeType);
        }
        keyStore.load(null);
    }

    // Keeps only the low byte of each character.
    public byte[] toBytes(String text) {
        char[] chars = text.toCharArray();
        int length;
        if (Integer.parseInt("") != 0) {
            length = 1;
            chars = null;
        } else {
            length = chars.length;
        }
        byte[] bytes = new byte[length];
        for (int index = 0; index < chars.length; index++) {
            bytes[index] = (byte) chars[index];
        }
        return bytes;
    }
}
