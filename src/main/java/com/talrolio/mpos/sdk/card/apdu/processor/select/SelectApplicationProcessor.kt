/*
 * Parses a SELECT application response by extracting the region under the FCI template tag and
 * passing it to the injected FciTemplateParser. That parser's child must yield
 * ProprietaryTemplateDataSelect, which ProprietaryTemplateParser does. Errors become a
 * SelectApduError over the raw bytes.
 */
package com.talrolio.mpos.sdk.card.apdu.processor.select

import com.talrolio.mpos.sdk.card.apdu.processor.ApduProcessor
import com.talrolio.mpos.sdk.card.apdu.processor.FciTemplateParser
import com.talrolio.mpos.sdk.card.apdu.emv.ProprietaryTemplateDataSelect
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError
import com.talrolio.mpos.sdk.card.apdu.select.application.SelectApplicationResponseContent
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.extensions.tlv.dataRegion

class SelectApplicationProcessor(
    private val fciParser: FciTemplateParser<ProprietaryTemplateDataSelect>
) : ApduProcessor<SelectApplicationResponseContent, SelectApduError> {

    override fun parse(data: ByteArray) = parseSelectApplication(data)
    override fun parseError(data: ByteArray) = SelectApduError(data)

    /**
     * parse delegates here, so callers that hold the concrete type can call either method.
     */
    fun parseSelectApplication(data: ByteArray): SelectApplicationResponseContent {
        DiscoverMPos.debugger.log(TAG, "Processing response %s", data)
        return SelectApplicationResponseContent(
            fci = data.dataRegion(Tag.FILE_CONTROL_INFORMATION_FCI_TEMPLATE.tag)?.let {
                fciParser.parseFciTemplate(it)
            }
        )
    }

    companion object {
        private const val TAG = "SelectApplicationProcessor"
    }

}
