package com.talrolio.mpos.sdk.core.extensions.tlv

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.hexToByteArray
import com.talrolio.mpos.sdk.core.extensions.toHexString

/** Parses a sequence of BER-TLV objects; a truncated object ends the parse. */
fun ByteArray.split(): List<Tlv> {
    val result = mutableListOf<Tlv>()
    var i = 0
    while (i < size) {
        // padding between objects
        if (this[i] == 0x00.toByte() || this[i] == 0xFF.toByte()) { i++; continue }
        val tagStart = i
        // Low five bits all set means the tag goes on; each further byte has b8 set while another
        // follows, so 9F 02 reads as "9F02".
        if (this[i].toInt() and 0x1F == 0x1F) {
            do { i++ } while (i < size && this[i].toInt() and 0x80 != 0)
        }
        i++
        if (i >= size) break
        val tag = copyOfRange(tagStart, i).toHexString()
        var length = this[i].toInt() and 0xFF
        i++
        if (length > 0x80) {
            val count = length and 0x7F
            if (i + count > size) break
            length = 0
            repeat(count) { length = (length shl 8) or (this[i++].toInt() and 0xFF) }
        }
        if (i + length > size) break
        // The third argument is the offset just past this value.
        result.add(Tlv(tag, copyOfRange(i, i + length), i + length))
        i += length
    }
    return result
}

/**
 * Bit 0x20 of the first tag byte marks a constructed object: "70" and "A5" are, "5A" is not.
 */
private fun isConstructed(tag: String) = tag.substring(0, 2).toInt(16) and 0x20 != 0

/** Every TLV with one of [tags], searched through constructed objects; with no tags, the top level. */
fun ByteArray.getFilteredTlvs(vararg tags: String): List<Tlv> {
    if (tags.isEmpty()) return split()
    val found = mutableListOf<Tlv>()
    fun walk(data: ByteArray) {
        data.split().forEach {
            // Tags match ignoring case. A match is not searched further, so a wanted tag nested
            // inside another match is not listed.
            if (tags.any { tag -> tag.equals(it.tag, true) }) found.add(it)
            else if (isConstructed(it.tag)) it.content?.let(::walk)
        }
    }
    walk(this)
    return found
}

/** The value of the first object with [tag], searched through constructed objects. */
fun ByteArray.dataRegion(tag: String): ByteArray? = getFilteredTlvs(tag).firstOrNull()?.content

/** Wipes the array in place. */
fun ByteArray.clear() = fill(0)

class ByteArrayBuilder {
    private val bytes = java.io.ByteArrayOutputStream()

    fun append(data: ByteArray?): ByteArrayBuilder {
        data?.let { bytes.write(it) }
        return this
    }

    /** Appends each object encoded as tag, length and value. */
    fun append(tlvs: List<Tlv>): ByteArrayBuilder {
        tlvs.forEach { append(it.encode()) }
        return this
    }

    fun build(): ByteArray = bytes.toByteArray()
}

internal fun Tlv.encode(): ByteArray {
    val value = content ?: ByteArray(0)
    val length = when {
        // Up to 127 fits one byte; 200 gives 81 C8, and 300 gives 82 01 2C.
        value.size < 0x80 -> byteArrayOf(value.size.toByte())
        value.size < 0x100 -> byteArrayOf(0x81.toByte(), value.size.toByte())
        else -> byteArrayOf(0x82.toByte(), (value.size shr 8).toByte(), value.size.toByte())
    }
    return tag.hexToByteArray() + length + value
}
