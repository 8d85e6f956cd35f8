/*
 * Parses an FCI template body into its DF name TLV and a child-parsed proprietary template. The
 * byte stream is first reduced to just those two tags, and then each tag is looked up separately.
 */
package com.talrolio.mpos.sdk.card.apdu.processor

import com.talrolio.mpos.sdk.card.apdu.emv.FciTemplate
import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.extensions.tlv.getFilteredTlvs

class FciTemplateParser<out FciTemplateData : Clearable>(
    child: ResponseParser<FciTemplateData>
) : ChainedResponseParser<FciTemplate<FciTemplateData>, FciTemplateData>(child) {

    override fun parse(data: ByteArray) = parseFciTemplate(data)

    fun parseFciTemplate(data: ByteArray): FciTemplate<FciTemplateData> {

        val tlvList = data.getFilteredTlvs(
            Tag.DEDICATED_FILE_DF_NAME.tag,
            Tag.FILE_CONTROL_INFORMATION_FCI_PROPRIETARY_TEMPLATE.tag
        )

        val dateFromFile = tlvList.findTlv(Tag.DEDICATED_FILE_DF_NAME.tag)
        // This uses firstOrNull rather than findTlv, so an absent proprietary template yields null
        // instead of a tag-only Tlv, and the child parser is then never called.
        val proprietaryTemplate = tlvList.firstOrNull { it.tag == Tag.FILE_CONTROL_INFORMATION_FCI_PROPRIETARY_TEMPLATE.tag }
        val proprietaryTemplateDataSelect = proprietaryTemplate?.content?.run { parseChild(this) }

        return FciTemplate(dateFromFile, proprietaryTemplateDataSelect)
    }
}
