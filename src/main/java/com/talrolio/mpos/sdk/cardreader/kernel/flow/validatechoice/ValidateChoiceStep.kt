package com.talrolio.mpos.sdk.cardreader.kernel.flow.validatechoice

import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.hexToByteArray
import com.talrolio.mpos.sdk.core.extensions.tlv.ByteArrayBuilder
import com.talrolio.mpos.sdk.transaction.context.TransactionContext
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType

/**
 * Validates the choice: a transaction the reader must verify (TTQ CVM required) but for which no
 * CVM was agreed is declined. An approval or an online request carries the data record: the card's
 * cryptogram data and the terminal data it was computed over.
 */
class ValidateChoiceStep : FlowStep<TransactionContext> {
    override fun execute(context: FlowContext<TransactionContext>) {
        val processingData = context.processingData
        val params = processingData.outcomeParameters
        // Sets b8 of the TVR bits and overrides whatever outcome terminal action analysis chose.
        if (processingData.terminalTransactionQualifiers.isCvmRequired && params.cardholderVerificationMethod == null) {
            processingData.terminalVerificationResults.bits.setBitValue(com.talrolio.mpos.sdk.core.data.ByteInfo.BitIndex.EIGHTH, true)
            processingData.outcomeType = OutcomeType.DECLINED
        }
        // This is tested after the override above, so a transaction declined here carries no data
        // record.
        if (processingData.outcomeType == OutcomeType.APPROVED || processingData.outcomeType == OutcomeType.ONLINE_REQUEST) {
            // Card tags that are not found are skipped, not sent empty.
            val card = CARD_TAGS.mapNotNull { processingData.getTlvFromGpoOrReadRecord(it.tag) }
            val terminal = processingData.pdolData.values
            // The order is card tags, then PDOL terminal values in PDOL order, then the TVR last.
            // The TVR is read now, so it includes any bit set above.
            val record = ByteArrayBuilder()
                .append(card + terminal.filter { it.tag in TERMINAL_TAGS } +
                    Tlv(Tag.TERMINAL_VERIFICATION_RESULTS.tag, processingData.terminalVerificationResults.toHexString().hexToByteArray()))
                .build()
            // copy keeps every other outcome parameter as it was.
            processingData.outcomeParameters = params.copy(dataRecordPresent = record)
        }
        DiscoverMPos.debugger.log("ValidateChoiceStep", "Outcome=%s, %s", processingData.outcomeType, processingData.outcomeParameters)
        context.proceed()
    }

    private companion object {
        val CARD_TAGS = listOf(
            Tag.APPLICATION_CRYPTOGRAM, Tag.CRYPTOGRAM_INFORMATION_DATA, Tag.APPLICATION_INTERCHANGE_PROFILE,
            Tag.APPLICATION_TRANSACTION_COUNTER, Tag.ISSUER_APPLICATION_DATA, Tag.TRACK_2_EQUIVALENT_DATA,
            Tag.APPLICATION_PAN, Tag.APPLICATION_EXPIRATION_DATE
        )
        val TERMINAL_TAGS = listOf(
            Tag.AMOUNT_AUTHORISED, Tag.AMOUNT_OTHER, Tag.TERMINAL_COUNTRY_CODE, Tag.TRANSACTION_CURRENCY_CODE,
            Tag.TRANSACTION_DATE, Tag.TRANSACTION_TYPE, Tag.UNPREDICTABLE_NUMBER, Tag.TERMINAL_TRANSACTION_QUALIFIERS
        ).map { it.tag }
    }
}
