package com.talrolio.mpos.sdk.transaction.processing.tlv

import com.talrolio.mpos.sdk.core.extensions.toHexString

/** One entry of a data object list: a tag and the length the card asks for. */
data class TlvTagSet(val tag: String, val length: Int) {
    companion object {
        /** Reads a DOL such as the PDOL: tag, then a one-byte length, repeated. */
        fun parse(dol: ByteArray?): List<TlvTagSet> {
            val result = mutableListOf<TlvTagSet>()
            val data = dol ?: return result
            var i = 0
            while (i < data.size) {
                val start = i
                // Same rule as the TLV parser: 9F 66 04 9F 02 06 gives (9F66, 4) and (9F02, 6).
                if (data[i].toInt() and 0x1F == 0x1F) {
                    do { i++ } while (i < data.size && data[i].toInt() and 0x80 != 0)
                }
                i++
                if (i >= data.size) break
                result.add(TlvTagSet(data.copyOfRange(start, i).toHexString(), data[i].toInt() and 0xFF))
                i++
            }
            return result
        }
    }
}
