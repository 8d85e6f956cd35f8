package com.talrolio.mpos.sdk.card.apdu.base

import com.talrolio.mpos.sdk.core.extensions.hexToByteArray

class RequestHeader(val cla: Int, val ins: Int, val p1: Int, val p2: Int) {
    /**
     * Each field is cut to its low byte, so 0x1A4 would go out as A4.
     */
    fun toByteArray() = byteArrayOf(cla.toByte(), ins.toByte(), p1.toByte(), p2.toByte())
}

interface RequestData<T> {
    val data: T
    fun toByteArray(): ByteArray
}

class ByteCommandData(override val data: ByteArray) : RequestData<ByteArray> {
    override fun toByteArray() = data
}

/** Command data given as hex text, such as an AID or the PPSE name. */
class HexCommandData(override val data: String) : RequestData<String> {
    override fun toByteArray() = data.hexToByteArray()
}

/** A case 3 or 4 command: header, Lc and data, then Le (0 means '00', up to 256 bytes). */
class ApduRequest<T>(val header: RequestHeader, val data: RequestData<T>, val le: Int) {
    fun toByteArray(): ByteArray {
        val body = data.toByteArray()
        // Empty data leaves out both Lc and data, giving header plus Le. Lc is a single byte.
        val lc = if (body.isEmpty()) ByteArray(0) else byteArrayOf(body.size.toByte())
        // Le is one byte too; 0 goes out as '00', which asks for up to 256 bytes.
        return header.toByteArray() + lc + body + byteArrayOf(le.toByte())
    }
}
