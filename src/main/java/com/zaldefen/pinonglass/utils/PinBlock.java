package com.zaldefen.pinonglass.utils;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A PIN block (ISO 9564) built from the digits typed on the keypad; with a key it is encrypted
 * under it (triple DES), else handed on clear.
 */
public abstract class PinBlock {
    protected byte[] pin = new byte[0];
    /** The card number in BCD as the card gives it ('5A'), and its number of digits (0: up to the 'F' filler). */
    public byte[] pan = new byte[0];
    public byte panLength;
    public byte[] key = new byte[0];

    /** Keeps the first count digits (one per byte). */
    public void setPinData(byte[] digits, byte count) {
        Crypto.wipeArray(pin);
        // The old PIN is wiped first. A count above the number of digits pads with 0, and a
        // negative count throws. The caller's array is copied and left as it is.
        pin = Arrays.copyOf(digits, count);
    }

    public byte[] generateBlock() {
        byte[] block = format();
        // Only 16- and 24-byte keys encrypt; any other length, empty included, hands on the clear
        // block.
        if (key.length != 16 && key.length != 24) return block;
        try {
            // A 16-byte key K1 K2 becomes K1 K2 K1: bytes 0 to 7 are repeated at 16 to 23.
            byte[] desKey = key.length == 16 ? Arrays.copyOf(key, 24) : key.clone();
            if (key.length == 16) System.arraycopy(key, 0, desKey, 16, 8);
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(desKey, "DESede"));
            // ECB with no padding needs a multiple of 8 bytes; format gives 8.
            return cipher.doFinal(block);
        } catch (Exception e) {
            // Cipher errors come out unchecked.
            throw new IllegalStateException(e);
        } finally {
            // Only the clear block is wiped; the encrypted one is a new array.
            Crypto.wipeArray(block);
        }
    }

    /** The clear 8-byte block of the format. */
    protected abstract byte[] format();

    /** The PIN field: control 0, the length, the digits, 'F' filler. */
    protected byte[] pinField() {
        byte[] nibbles = new byte[16];
        Arrays.fill(nibbles, (byte) 0xF);
        nibbles[0] = 0;
        // A 4-digit PIN 1234 gives 04 12 34 FF FF FF FF FF; only 14 digits fit after control and
        // length.
        nibbles[1] = (byte) pin.length;
        for (int i = 0; i < pin.length && i < 14; i++) nibbles[i + 2] = pin[i];
        return pack(nibbles);
    }

    protected static byte[] pack(byte[] nibbles) {
        byte[] bytes = new byte[nibbles.length / 2];
        // Each nibble must be 0 to F, or it runs into its neighbour.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (nibbles[2 * i] << 4 | nibbles[2 * i + 1]);
        return bytes;
    }

    public void wipeData() {
        Crypto.wipeArray(pin);
        pin = new byte[0];
    }
}
