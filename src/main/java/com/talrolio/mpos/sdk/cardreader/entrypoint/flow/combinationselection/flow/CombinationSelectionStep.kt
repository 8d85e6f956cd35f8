package com.talrolio.mpos.sdk.cardreader.entrypoint.flow.combinationselection.flow

import com.talrolio.mpos.sdk.card.apdu.select.application.SelectApplicationCommand
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.context.TransactionContext
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowOutcome
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

/**
 * Final combination selection (EMV Book B, 3.3.3): the first candidate by priority is selected on
 * the card; one the card refuses leaves the list and the next is tried. The selected combination's
 * TTQ from pre-processing becomes the transaction's.
 */
class CombinationSelectionStep : FlowStep<TransactionContext> {
    /**
     * Each candidate the card refuses is removed from the shared candidate list itself, so a later
     * restart that keeps the list does not try it again.
     */
    override fun execute(context: FlowContext<TransactionContext>) {
        val processingData = context.processingData
        val candidates = processingData.candidateList.candidates
        // The head of the list is always tried first, so the list's own order sets the priority.
        // An empty list at entry goes straight to END_APPLICATION.
        while (candidates.isNotEmpty()) {
            val candidate = candidates.first()
            val response = SelectApplicationCommand(candidate.getADFNameWithExtendedSelection()).send(context.transactionContext.connector)
            if (!response.isSuccessful()) {
                DiscoverMPos.debugger.log("CombinationSelectionStep", "SELECT %s failed: %s", candidate.adfName, response.error)
                // Only a failed SELECT removes a candidate. The loop then retries with the new
                // head.
                candidates.remove(candidate)
                continue
            }
            // The selected candidate and its FCI are stored before the TTQ, because
            // FormatAnalysisStep reads both.
            processingData.select(candidate)
            processingData.selectResponse = response.content
            // Matches on both AID and kernel ID. When no indicator matches, or there is no
            // pre-processing data, the transaction keeps the TTQ it already had.
            processingData.preProcessingData?.preProcessingIndicators
                ?.firstOrNull { it.first.applicationIdentifier == candidate.aid && it.first.kernelId == candidate.kernelId }
                ?.second?.terminalTransactionQualifiers?.let { processingData.terminalTransactionQualifiers = it.copy() }
            context.proceed()
            return
        }
        // Reached only when every candidate was refused or none existed.
        context.stop(FlowOutcome.END_APPLICATION)
    }
}
