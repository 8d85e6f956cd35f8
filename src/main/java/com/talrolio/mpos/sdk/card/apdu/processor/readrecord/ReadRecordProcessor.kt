/*
 * Parses READ RECORD responses into one of two result types, chosen by the first byte. A
 * TLV-framed response keeps only the region under the record template tag, and any other response
 * is kept as raw data. Errors become a ReadRecordError over the raw bytes.
 */
package com.talrolio.mpos.sdk.card.apdu.processor.readrecord

import com.talrolio.mpos.sdk.card.apdu.processor.ApduProcessor
import com.talrolio.mpos.sdk.card.apdu.error.ReadRecordError
import com.talrolio.mpos.sdk.card.apdu.readrecord.ReadDataResponseContent
import com.talrolio.mpos.sdk.card.apdu.readrecord.ReadRecordResponse
import com.talrolio.mpos.sdk.card.apdu.readrecord.ReadRecordResponseContent
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.extensions.tlv.dataRegion

class ReadRecordProcessor : ApduProcessor<ReadRecordResponse, ReadRecordError> {

    override fun parseError(data: ByteArray): ReadRecordError {
        return ReadRecordError(data)
    }

    override fun parse(data: ByteArray): ReadRecordResponse {
        DiscoverMPos.debugger.log(TAG, "Processing response %s", data)

        // a response opening with the record template tag holds TLV data; anything else is raw data minus the trailer
        return if (data.isNotEmpty() && data.first() == templateTag) {
            // If the template region cannot be extracted, an empty array is stored instead of
            // null.
            val content = data.dataRegion(Tag.READ_RECORD_RESPONSE_MESSAGE_TEMPLATE.tag) ?: byteArrayOf()
            ReadRecordResponseContent(content)
        } else {
            // For example, a 10-byte response keeps its first 8 bytes. A response of 2 bytes or
            // fewer, including an empty one, is kept unchanged.
            val content = if (data.size > trailerLength) data.copyOfRange(0, data.size - trailerLength) else data
            ReadDataResponseContent(content)
        }
    }

    companion object {
        private const val TAG = "ReadRecordProcessor"
    }

    private val trailerLength = 2
    private val templateTag = 0x70.toByte()

}
