package com.talrolio.mpos.sdk.cardreader.kernel.flow.formatanalysis

import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.core.extensions.toHexString
import com.talrolio.mpos.sdk.transaction.context.TransactionContext
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType
import com.talrolio.mpos.sdk.transaction.processing.tlv.TlvTagSet

/**
 * Checks the FCI of the selected application: a DF name that is the selected ADF name and a
 * proprietary template. A malformed FCI sends Select Next; a good one gives the PDOL to fill.
 */
class FormatAnalysisStep : FlowStep<TransactionContext> {
    override fun execute(context: FlowContext<TransactionContext>) {
        val processingData = context.processingData
        val fci = processingData.selectResponse?.fci
        val dfName = fci?.dfName?.content?.toHexString()
        val candidate = processingData.selectedCandidate()
        // The DF name must start with the selected ADF name, ignoring case. No FCI data, no DF
        // name or no selected candidate all count as malformed.
        if (fci?.data == null || dfName == null || candidate == null || !dfName.startsWith(candidate.adfName, true)) {
            DiscoverMPos.debugger.log(TAG, "FCI is not well formatted, DF Name=%s", dfName)
            // Return right after the outcome, so the flow does not proceed as well.
            context.transactionContext.sendOutcome(OutcomeType.SELECT_NEXT)
            return
        }
        // fci.data is non-null here because of the check above.
        processingData.pdol = TlvTagSet.parse(fci.data.pdolTlv.content)
        DiscoverMPos.debugger.log(TAG, "FCI is well formatted, PDOL=%s", processingData.pdol)
        context.proceed()
    }

    private companion object {
        const val TAG = "FormatAnalysisStep"
    }
}
