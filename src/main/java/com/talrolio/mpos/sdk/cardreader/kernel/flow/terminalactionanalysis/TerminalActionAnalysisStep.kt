package com.talrolio.mpos.sdk.cardreader.kernel.flow.terminalactionanalysis

import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.transaction.context.TransactionContext
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType

/**
 * Chooses the outcome from the cryptogram the card generated (CID b8-b7): an ARQC goes online, an
 * AAC is declined, and a TC is approved unless CDA failed, which sends an online reader online.
 */
class TerminalActionAnalysisStep : FlowStep<TransactionContext> {
    override fun execute(context: FlowContext<TransactionContext>) {
        val processingData = context.processingData
        // A missing CID reads as 0, which is an AAC, so the transaction is declined.
        val cid = processingData.getTlvFromGpoOrReadRecord(Tag.CRYPTOGRAM_INFORMATION_DATA.tag)?.content?.firstOrNull()?.toInt()?.and(0xFF) ?: 0
        val online = !processingData.terminalTransactionQualifiers.isReaderOfflineOnly
        // Only bits b8 and b7 count. 0x80 is ARQC and 0x40 is TC; 00 and the undefined 0xC0 are
        // declined.
        processingData.outcomeType = when (cid and 0xC0) {
            0x80 -> OutcomeType.ONLINE_REQUEST
            0x40 -> when {
                !processingData.terminalVerificationResults.isCdaFailed() -> OutcomeType.APPROVED
                online -> OutcomeType.ONLINE_REQUEST
                else -> OutcomeType.DECLINED
            }
            else -> OutcomeType.DECLINED
        }
        DiscoverMPos.debugger.log("TerminalActionAnalysisStep", "CID=%02X, TVR=%s, Outcome=%s", cid,
            processingData.terminalVerificationResults, processingData.outcomeType)
        context.proceed()
    }
}
