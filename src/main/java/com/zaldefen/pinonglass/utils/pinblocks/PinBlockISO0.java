package com.zaldefen.pinonglass.utils.pinblocks;

import com.zaldefen.pinonglass.utils.PinBlock;

/** ISO 9564 format 0: the PIN field XOR the 12 rightmost card-number digits before the check digit. */
public class PinBlockISO0 extends PinBlock {
    @Override
    protected byte[] format() {
        // A positive panLength is taken as the digit count; otherwise the digits are counted from
        // the packed bytes.
        int digits = panLength;
        if (digits <= 0) {
            // Two BCD digits per byte, and trailing 0xF nibbles are padding to drop. For example,
            // bytes 12 34 5F give 6 nibbles, the last one is F, so 5 digits.
            digits = pan.length * 2;
            while (digits > 0 && (pan[(digits - 1) / 2] >> ((digits % 2 == 1) ? 4 : 0) & 0xF) == 0xF) digits--;
        }
        // 16 nibbles: four zeros, then 12 card digits, packed below to the 8 bytes of the PIN
        // field.
        byte[] panField = new byte[16];
        for (int i = 0; i < 12; i++) {
            // Runs from digits-13 to digits-2, so the last (check) digit is left out. With 16
            // digits that is indexes 3..14; a shorter number leaves the leading nibbles at zero.
            int index = digits - 13 + i;
            // An even index is a byte's high nibble, an odd one its low nibble.
            panField[4 + i] = index < 0 ? 0 : (byte) (pan[index / 2] >> (index % 2 == 0 ? 4 : 0) & 0xF);
        }
        byte[] block = pinField();
        byte[] packedPan = pack(panField);
        // The XOR runs over the PIN field's length, so packedPan must be at least that long.
        for (int i = 0; i < block.length; i++) block[i] ^= packedPan[i];
        return block;
    }
}
