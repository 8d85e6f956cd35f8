package app.crypto;

import app.strings.StringDecoder;

import org.bouncycastle.crypto.params.KeyParameter;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptedPayload {
    public byte[] iv;
    public byte[] key;
    public byte[] data;

    public EncryptedPayload(String keyBase64, byte[] data){
        parse(keyBase64);
        this.data = data;
    }

    /**
     * Computes a MAC over an embedded encoded value, keyed with the given bytes.
     */
    public static byte[] transformBlock(final byte[] data) {
        int check = StringDecoder.guardValue();
        final byte[] block = org.bouncycastle.util.encoders.Hex.decode(StringDecoder.decode(check * 4 % check == 0 ? "" : StringDecoder.decode("", 124), 3));

        KeyParameter keyParameter = new KeyParameter(data);
        org.bouncycastle.crypto.macs.CMac mac = new org.bouncycastle.crypto.macs.CMac(new org.bouncycastle.crypto.engines.AESEngine());
        mac.init(keyParameter);
        mac.update(block,0,block.length);
        byte[] bytes = new byte[mac.getMacSize()];
        mac.doFinal(bytes, 0);
        return bytes; }

    public void parse(String encryptedKey){
        this.key = org.bouncycastle.util.encoders.Hex.decode(encryptedKey.substring(16,80));
        this.iv = org.bouncycastle.util.encoders.Hex.decode(encryptedKey.substring(80));
    }

    public static byte[] decrypt(byte[] key, byte[] iv, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, NoSuchPaddingException, NoSuchAlgorithmException {
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        int keyCheck = StringDecoder.checkValue();
        SecretKeySpec secretKeySpec = new SecretKeySpec(key,StringDecoder.decodeShifted(2, 194, keyCheck*2%keyCheck==0?"":StringDecoder.unscramble("",32,122)));
        int cipherCheck = StringDecoder.checkValue();
        Cipher cipher=Cipher.getInstance(StringDecoder.decodeShifted(87, 3, cipherCheck*3%cipherCheck==0?"":StringDecoder.unscramble("",84,56)));
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);
        return cipher.doFinal(data);
    }

    /** The first two bytes hold the chunk length in bits; the chunk follows them. */
    public static byte[] readChunk(byte[] bytes){
        byte[] length = new byte[2];
        System.arraycopy(bytes, 0, length, 0, 2);
        String hexLength = org.bouncycastle.util.encoders.Hex.toHexString(length);
        int intLength = Integer.parseInt(hexLength, 16);
        intLength/=8;
        byte[] chunk = new byte[intLength];
        System.arraycopy(bytes, 2, chunk, 0, intLength);
        return chunk;
    }
}
