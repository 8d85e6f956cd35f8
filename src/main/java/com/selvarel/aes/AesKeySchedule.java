/*
 * Builds AES-128 lookup tables and round-key schedules. The static initializer fills the S-box by
 * walking the multiplicative group of GF(2^8), then derives the inverse S-box, four rotated
 * inverse-MixColumns tables and the round constants. expandKey reads sBox and roundConstants, and
 * expandDecryptKey passes expandKey's output to invertKey, which also reads the tables. Within
 * this class the tables are written only during class initialization, so every method sees them
 * filled.
 */
package com.selvarel.aes;

public class AesKeySchedule {

    private static final int WORD_SIZE = 4;

    private static final int BLOCK_WORDS = 4;

    /**
     * 283 is 0x11B; XORing it into a doubled value that reaches 256 brings the product back into
     * one byte.
     */
    private static final int REDUCING_POLYNOMIAL = 283;

    private static final int NUM_CONSTANTS = 10;

    private static final int BYTE_MASK = 0xff;

    private static final byte AFFINE_BYTE = 0x63;
    private static final int ARRAY_SIZE = 0x100;

    static final byte[] sBox = new byte[ARRAY_SIZE];

    static final byte[] inverseSBox = new byte[ARRAY_SIZE];

    // Inverse MixColumns tables, indexed by S-box output, in four rotations
    static final int[] encTable0 = new int[ARRAY_SIZE];

    static final int[] encTable1 = new int[ARRAY_SIZE];

    static final int[] encTable2 = new int[ARRAY_SIZE];

    static final int[] encTable3 = new int[ARRAY_SIZE];

    /**
     * Each constant sits in the top byte, so XOR touches only a word's first byte.
     */
    static final int[] roundConstants = new int[NUM_CONSTANTS];

    /**
     * Accepts only 16-byte keys and returns 4*(rounds+1) words. With rounds=10 this gives 44 words
     * and uses all 10 constants; any larger rounds indexes past roundConstants and throws
     * ArrayIndexOutOfBoundsException.
     */
    static int[] expandKey(final byte[] key, final int rounds) throws IllegalArgumentException {

        if (key.length != BLOCK_WORDS * WORD_SIZE) {

            throw new IllegalArgumentException();
        }

        int roundSize = BLOCK_WORDS * (rounds + 1);

        final int[] w = new int[roundSize];

        int keyPos = 0;

        for (int i = 0; i < BLOCK_WORDS; i++) {

            // Packs key bytes big-endian. The first byte needs no mask because shifting by 24
            // drops its sign-extension bits.
            w[i] = (key[keyPos++] << 24) |
                    ((key[keyPos++] & BYTE_MASK) << 16) |
                    ((key[keyPos++] & BYTE_MASK) << 8) |
                    (key[keyPos++] & BYTE_MASK);
        }

        // rCount counts down the words until the next rotation, so the substitution step runs at
        // i=4, 8, 12 and so on, and each run takes the next constant r.
        for (int i = BLOCK_WORDS, r = 0, rCount = 0; i < roundSize; i++) {

            int t = w[i - 1];

            if (rCount == 0) {

                // Rotate the word one byte left, substitute each byte and add the round constant
                t = ((sBox[(t >>> 16) & BYTE_MASK] << 24) |
                        ((sBox[(t >>> 8) & BYTE_MASK] & BYTE_MASK) << 16) |
                        ((sBox[t & BYTE_MASK] & BYTE_MASK) << 8) |
                        (sBox[t >>> 24] & BYTE_MASK)) ^
                        roundConstants[r++];

                rCount = BLOCK_WORDS;
            }

            // Each new word is the word four positions back XORed with t.
            w[i] = w[i - BLOCK_WORDS] ^ t;

            rCount--;
        }

        return w;
    }

    static int[] expandDecryptKey(final byte[] key, final int rounds)
            throws IllegalArgumentException {

        return invertKey(key, expandKey(key, rounds), rounds);
    }

    /**
     * Reverses the round order for decryption. The first and last round keys are copied unchanged,
     * and each middle word goes through inverse MixColumns. Because the tables are indexed by
     * S-box output, looking up sBox[x] yields the multiples of x itself. For rounds=10, dw[0..3] =
     * w[40..43] and dw[40..43] = w[0..3].
     */
    private static int[] invertKey(final byte[] key,
                                   final int[] encodeKey,
                                   final int rounds)
            throws IllegalArgumentException {

        if (key.length != BLOCK_WORDS * WORD_SIZE) {

            throw new IllegalArgumentException();
        }

        int roundSize = BLOCK_WORDS * (rounds + 1);

        final int[] dw = new int[roundSize];

        final int lastRound = rounds * BLOCK_WORDS;

        dw[0] = encodeKey[lastRound];
        dw[1] = encodeKey[lastRound + 1];
        dw[2] = encodeKey[lastRound + 2];
        dw[3] = encodeKey[lastRound + 3];

        int i = BLOCK_WORDS;
        int j = lastRound - BLOCK_WORDS;

        for (int round = 1; round < rounds; round++, j -= BLOCK_WORDS) {

            int t = encodeKey[j];

            dw[i++] =
                            encTable0[sBox[t >>> 24] & BYTE_MASK] ^
                            encTable1[sBox[(t >>> 16) & BYTE_MASK] & BYTE_MASK] ^
                            encTable2[sBox[(t >>> 8) & BYTE_MASK] & BYTE_MASK] ^
                            encTable3[sBox[t & BYTE_MASK] & BYTE_MASK];

            t = encodeKey[j + 1];

            dw[i++] =
                            encTable0[sBox[t >>> 24] & BYTE_MASK] ^
                            encTable1[sBox[(t >>> 16) & BYTE_MASK] & BYTE_MASK] ^
                            encTable2[sBox[(t >>> 8) & BYTE_MASK] & BYTE_MASK] ^
                            encTable3[sBox[t & BYTE_MASK] & BYTE_MASK];

            t = encodeKey[j + 2];

            dw[i++] =
                            encTable0[sBox[t >>> 24] & BYTE_MASK] ^
                            encTable1[sBox[(t >>> 16) & BYTE_MASK] & BYTE_MASK] ^
                            encTable2[sBox[(t >>> 8) & BYTE_MASK] & BYTE_MASK] ^
                            encTable3[sBox[t & BYTE_MASK] & BYTE_MASK];

            t = encodeKey[j + 3];

            dw[i++] =
                            encTable0[sBox[t >>> 24] & BYTE_MASK] ^
                            encTable1[sBox[(t >>> 16) & BYTE_MASK] & BYTE_MASK] ^
                            encTable2[sBox[(t >>> 8) & BYTE_MASK] & BYTE_MASK] ^
                            encTable3[sBox[t & BYTE_MASK] & BYTE_MASK];
        }

        // After the loop j has reached 0, so these are the original key words.
        dw[i] = encodeKey[j];
        dw[i + 1] = encodeKey[j + 1];
        dw[i + 2] = encodeKey[j + 2];
        dw[i + 3] = encodeKey[j + 3];

        return dw;
    }

    /**
     * Splits each byte, lowest first, into four 2-bit digits, lowest first. For example, 0x1B
     * gives t[0] = {3,2,1,0}.
     */
    public static byte[][] toBase4Digits(final int i) {
        final byte[][] t = new byte[WORD_SIZE][];

        for (int r = 0; r < WORD_SIZE; r++) {
            final int m = i >>> (r << 3);
            t[r] =
                    new byte[]{
                            (byte) (m & 3),
                            (byte) ((m >> 2) & 3),
                            (byte) ((m >> 4) & 3),
                            (byte) ((m >> 6) & 3)
                    };
        }
        return t;
    }

    private static void initTables() {
        byte d1 = 1;
        byte d2 = 1;
        int index;

        // d1 walks the powers of 3 in GF(2^8), d2 walks their inverses
        do {

            d1 = (byte) (((d1 & 0x80) != 0 ? 0x1B : 0) ^ (d1 << 1) ^ d1);
            d2 = (byte) (d2 ^ (d2 << 1));
            d2 = (byte) (d2 ^ (d2 << 2));
            d2 = (byte) (d2 ^ (d2 << 4));
            d2 = (byte) (d2 ^ ((d2 & 0x80) != 0 ? 9 : 0));

            index = d1 & 0xff;

            sBox[index] =
                    (byte)
                            (d2 ^
                                    AFFINE_BYTE ^
                                    rotateByte(d2, 1) ^
                                    rotateByte(d2, 2) ^
                                    rotateByte(d2, 3) ^
                                    rotateByte(d2, 4));

        } while (index != 1);

        // Zero has no inverse and the walk never reaches it, so its entry is the affine constant
        // alone.
        sBox[0] = AFFINE_BYTE;
    }

    /**
     * Doubles c and reduces it by p once it reaches 256, giving 01, 02, 04, 08, 10, 20, 40, 80,
     * 1B, 36.
     */
    private static void initRoundConstants(final int p) {

        roundConstants[0] = 0x01000000;

        for (int i = 1, c = 1; i < NUM_CONSTANTS; i++) {

            c <<= 1;

            if (c >= ARRAY_SIZE) {

                c ^= p;
            }

            roundConstants[i] = c << 24;
        }
    }

    /**
     * Rotates left within 8 bits, but bits above 8 are not cleared; callers cast to byte, which
     * drops them. For example, 0x81 rotated by 1 gives 0x103, which becomes 0x03.
     */
    private static int rotateByte(final byte b, final int i) {
        int t = b & BYTE_MASK;
        return (t >> (WORD_SIZE * 2 - i)) | (t << i);
    }

    static {
        // Must run before the loop, which reads sBox to place each entry.
        initTables();

        for (int i = 0; i < ARRAY_SIZE; i++) {
            int b = sBox[i] & BYTE_MASK;
            inverseSBox[b] = (byte) i;

            // bb, bbb and bbbb are 2i, 4i and 8i in GF(2^8), each reduced once it overflows a
            // byte.
            int bb = i << 1;

            if (bb >= ARRAY_SIZE) {

                bb ^= REDUCING_POLYNOMIAL;
            }

            int bbb = bb << 1;

            if (bbb >= ARRAY_SIZE) {

                bbb ^= REDUCING_POLYNOMIAL;
            }

            int bbbb = bbb << 1;

            if (bbbb >= ARRAY_SIZE) {

                bbbb ^= REDUCING_POLYNOMIAL;
            }

            int nine = bbbb ^ i;

            // Column of multiples 0x0e, 0x09, 0x0d, 0x0b
            int column = ((bb ^ bbb ^ bbbb) << 24) | (nine << 16) | ((nine ^ bbb) << 8) | (nine ^ bb);

            encTable0[b] = column;

            // The rotated copies let invertKey combine four bytes with XORs alone, one table per
            // byte position.
            encTable1[b] = (column >>> 8) | (column << 24);

            encTable2[b] = (column >>> 16) | (column << 16);

            encTable3[b] = (column << 8) | (column >>> 24);
        }

        initRoundConstants(283);
    }
}
