package com.pelvinex.vac.tc.emvconverter;

/** Stand-in of the thin client's hex and TLV helpers (see VACThinClient). */
public final class Utils {
    private Utils() {
    }

    /** A tag as four hex digits, e.g. 0x9C gives "009C". */
    public static String shortToString(short value) {
        return String.format("%04X", value & 0xFFFF);
    }

    public static String trimLeadingZero(String value) {
        String trimmed = value;
        while (trimmed.length() > 2 && trimmed.startsWith("00")) {
            trimmed = trimmed.substring(2);
        }
        return trimmed;
    }

    public static String getHexString(byte[] data) {
        if (data == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /** Tag (hex, leading zero bytes dropped), one length byte, then the value. */
    public static byte[] toTlv(String tag, byte[] value) {
        String t = trimLeadingZero(tag);
        byte[] result = new byte[t.length() / 2 + 1 + value.length];
        for (int i = 0; i < t.length() / 2; i++) {
            result[i] = (byte) Integer.parseInt(t.substring(i * 2, i * 2 + 2), 16);
        }
        result[t.length() / 2] = (byte) value.length;
        System.arraycopy(value, 0, result, t.length() / 2 + 1, value.length);
        return result;
    }

    public static void arrayCopy(byte[] src, short srcOff, byte[] dest, short destOff, short length) {
        System.arraycopy(src, srcOff, dest, destOff, length);
    }
}
