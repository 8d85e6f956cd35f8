package com.talrolio.mpos.sdk.cardreader.kernel.flow.pdoloptionalchecks

import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.hexToByteArray
import com.talrolio.mpos.sdk.transaction.context.TransactionContext
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.processing.pdol.PdolData
import java.text.SimpleDateFormat
import java.util.Date

/** Fills each PDOL entry with the terminal's value fitted to the asked length, or zeros for an unknown tag. */
class PdolOptionalCheck : FlowStep<TransactionContext> {
    override fun execute(context: FlowContext<TransactionContext>) {
        val filler = PdolOptionalFiller()
        // One value per PDOL entry, in PDOL order. A tag with no terminal value, including a null
        // from numeric, is filled by fillUnknownTag.
        val values = context.processingData.pdol.map { tagSet ->
            terminalValue(context, tagSet.tag)?.let { filler.fillTlvWithData(tagSet, Tlv(tagSet.tag, it)) } ?: filler.fillUnknownTag(tagSet)
        }
        filler.printLogs()
        context.processingData.pdolData = PdolData(values)
        context.proceed()
    }

    /**
     * Left-pads an odd-length digit string so it packs into whole bytes: "840" becomes "0840",
     * which is 08 40. Null stays null.
     */
    private fun numeric(value: String?) = value?.let { (if (it.length % 2 == 0) it else "0$it").hexToByteArray() }

    private fun terminalValue(context: FlowContext<TransactionContext>, tag: String): ByteArray? {
        val transactionData = context.transactionData
        val processingData = context.processingData
        val terminal = context.config.terminalConfiguration
        return when (tag) {
            Tag.TERMINAL_TRANSACTION_QUALIFIERS.tag -> processingData.terminalTransactionQualifiers.toHexString().hexToByteArray()
            Tag.AMOUNT_AUTHORISED.tag -> transactionData.emvAmountAuthorized
            // With no amount other, six zero bytes are sent.
            Tag.AMOUNT_OTHER.tag -> transactionData.amountOther?.getEmvFormattedAmount(transactionData.currency) ?: ByteArray(6)
            Tag.TERMINAL_COUNTRY_CODE.tag -> numeric(context.config.countryCode)
            Tag.TRANSACTION_CURRENCY_CODE.tag -> numeric(transactionData.currency.numericCode.toString())
            // The date is formatted in the device's default time zone. Six yyMMdd digits pack into
            // three bytes.
            Tag.TRANSACTION_DATE.tag -> numeric(SimpleDateFormat("yyMMdd").format(Date(transactionData.timestamp)))
            Tag.TRANSACTION_TYPE.tag -> numeric(transactionData.type.code)
            Tag.UNPREDICTABLE_NUMBER.tag -> processingData.unpredictableNumber
            Tag.TERMINAL_VERIFICATION_RESULTS.tag -> processingData.terminalVerificationResults.toHexString().hexToByteArray()
            Tag.TERMINAL_TYPE.tag -> numeric(terminal.terminalType.value)
            Tag.TERMINAL_CAPABILITIES.tag -> terminal.capabilities.hex.hexToByteArray()
            else -> null
        }
    }
}
