package com.talrolio.mpos.sdk.card.apdu.select.application

import com.talrolio.mpos.sdk.card.apdu.CommandFactory
import com.talrolio.mpos.sdk.card.apdu.base.AnyResponseValidator
import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.card.apdu.base.BaseCommand
import com.talrolio.mpos.sdk.card.apdu.base.HexCommandData
import com.talrolio.mpos.sdk.card.apdu.emv.FciTemplate
import com.talrolio.mpos.sdk.card.apdu.emv.ProprietaryTemplateDataSelect
import com.talrolio.mpos.sdk.card.apdu.error.SelectApduError
import com.talrolio.mpos.sdk.card.apdu.processor.FciTemplateParser
import com.talrolio.mpos.sdk.card.apdu.processor.select.FciIssuerDataParser
import com.talrolio.mpos.sdk.card.apdu.processor.select.ProprietaryTemplateParser
import com.talrolio.mpos.sdk.card.apdu.processor.select.SelectApplicationProcessor

class SelectApplicationResponseContent(val fci: FciTemplate<ProprietaryTemplateDataSelect>?)

/**
 * The parsers nest as FCI template, then proprietary template, then issuer data. A function, so
 * each caller gets new parsers. CardReader also uses it for a selection response the caller
 * already has.
 */
fun selectApplicationProcessor() = SelectApplicationProcessor(FciTemplateParser(ProprietaryTemplateParser(FciIssuerDataParser())))

/** SELECT by DF name (an AID or the PPSE name, as hex). */
class SelectApplicationCommand(dfNameHex: String) :
    BaseCommand<String, SelectApplicationCommand.Response, SelectApplicationResponseContent, SelectApduError>(
        CommandFactory.createSelectCommand(HexCommandData(dfNameHex)),
        selectApplicationProcessor(),
        AnyResponseValidator()
    ) {
    class Response : ApduResponse<SelectApplicationResponseContent, SelectApduError> {
        override lateinit var content: SelectApplicationResponseContent
        override var error: SelectApduError? = null
    }

    override fun createResponse() = Response()

    override fun debugTag() = "SelectApplicationCommand"
}
