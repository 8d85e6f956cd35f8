package app.codec;

import com.talrolio.mpos.sdk.core.extensions.ExtensionsKt;

/** Upper-case hex text of bytes, and back. */
public final class HexCodec {
    private HexCodec() {
    }

    public static String encode(byte[] bytes) {
        // Upper case: {0xA0, 0x00} becomes "A000".
        return ExtensionsKt.toHexString(bytes);
    }

    public static byte[] decode(String hex) {
        return ExtensionsKt.hexToByteArray(hex);
    }
}
