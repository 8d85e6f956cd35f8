/*
 * Parses a GET PROCESSING OPTIONS response by logging it, extracting the region under the format 2
 * response template tag, and splitting that region into TLVs. Failures become a
 * GetProcessingOptionsError that wraps the raw bytes.
 */
package com.talrolio.mpos.sdk.card.apdu.processor.gpo

import com.talrolio.mpos.sdk.card.apdu.processor.ApduProcessor
import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError
import com.talrolio.mpos.sdk.card.apdu.gpo.GetProcessingOptionsResponseContent
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.extensions.tlv.dataRegion
import com.talrolio.mpos.sdk.core.extensions.tlv.split

class GetProcessingOptionsProcessor : ApduProcessor<GetProcessingOptionsResponseContent, GetProcessingOptionsError> {

    override fun parseError(data: ByteArray): GetProcessingOptionsError {
        return GetProcessingOptionsError(data)
    }

    override fun parse(data: ByteArray): GetProcessingOptionsResponseContent {
        DiscoverMPos.debugger.log(TAG, "Processing response %s", data)

        // When the template tag is not found, dataRegion yields null, and the result then carries
        // an empty TLV list instead of failing.
        val content = data.dataRegion(Tag.RESPONSE_MESSAGE_TEMPLATE_FORMAT_2.tag)
        return GetProcessingOptionsResponseContent(
            tlvs = content?.split() ?: emptyList()
        )
    }

    companion object {
        private const val TAG = "GetProcessingOptionsProcessor"
    }
}
