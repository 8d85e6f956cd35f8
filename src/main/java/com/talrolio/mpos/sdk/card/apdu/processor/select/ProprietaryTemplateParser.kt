/*
 * Parses the proprietary template of a SELECT response into fields for the application, PDOL,
 * language, code table index, preferred name and issuer data. The bytes are first reduced to seven
 * known tags. Each field is then looked up with findTlv, so an absent tag comes back as a tag-only
 * Tlv instead of null. Only the issuer discretionary data goes on to the child parser, which
 * yields FciIssuerDataSelect.
 */
package com.talrolio.mpos.sdk.card.apdu.processor.select

import com.talrolio.mpos.sdk.card.apdu.processor.ChainedResponseParser
import com.talrolio.mpos.sdk.card.apdu.processor.ResponseParser
import com.talrolio.mpos.sdk.card.apdu.emv.CardApplication
import com.talrolio.mpos.sdk.card.apdu.emv.FciIssuerDataSelect
import com.talrolio.mpos.sdk.card.apdu.emv.ProprietaryTemplateDataSelect
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.extensions.tlv.getFilteredTlvs

class ProprietaryTemplateParser(
    child: ResponseParser<FciIssuerDataSelect>
) : ChainedResponseParser<ProprietaryTemplateDataSelect, FciIssuerDataSelect>(child) {

    override fun parse(data: ByteArray): ProprietaryTemplateDataSelect {
        // Filtering first drops any tag outside this set, even when it is present. A repeated tag
        // resolves to its first occurrence in findTlv.
        val tlvList = data.getFilteredTlvs(
            Tag.APPLICATION_LABEL.tag,
            Tag.APPLICATION_PRIORITY_INDICATOR.tag,
            Tag.PROCESSING_OPTIONS_DATA_OBJECT_LIST_PDOL.tag,
            Tag.LANGUAGE_PREFERENCE.tag,
            Tag.ISSUER_CODE_TABLE_INDEX.tag,
            Tag.APPLICATION_PREFERRED_NAME.tag,
            Tag.FILE_CONTROL_INFORMATION_FCI_ISSUER_DISCRETIONARY_DATA.tag
        )

        val application = CardApplication(
            name = tlvList.findTlv(Tag.APPLICATION_LABEL.tag),
            priority = tlvList.findTlv(Tag.APPLICATION_PRIORITY_INDICATOR.tag)
        )
        val pdolTlv = tlvList.findTlv(Tag.PROCESSING_OPTIONS_DATA_OBJECT_LIST_PDOL.tag)
        val lang = tlvList.findTlv(Tag.LANGUAGE_PREFERENCE.tag)
        val codeTableIndex = tlvList.findTlv(Tag.ISSUER_CODE_TABLE_INDEX.tag)
        val name = tlvList.findTlv(Tag.APPLICATION_PREFERRED_NAME.tag)

        // This is a nullable var because it is assigned inside the run block below. It stays null
        // when the issuer data TLV has no content, because the child parser runs only when content
        // is non-null.
        var issuerData: FciIssuerDataSelect? = null

        val fciIssuerDds = tlvList.findTlv(Tag.FILE_CONTROL_INFORMATION_FCI_ISSUER_DISCRETIONARY_DATA.tag)

        fciIssuerDds.content?.run { issuerData = parseChild(this) }

        return ProprietaryTemplateDataSelect(
            application = application,
            pdolTlv = pdolTlv,
            lang = lang,
            codeTableIndex = codeTableIndex,
            name = name,
            issuerData = issuerData
        )
    }
}
