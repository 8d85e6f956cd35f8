package com.talrolio.mpos.sdk.cardreader.entrypoint.flow.protocolactivation

import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.context.TransactionContext
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

/**
 * Protocol activation (EMV Book B, 3.2): a new start clears the candidate list of an earlier
 * attempt; a restart keeps the candidates so selection resumes over them.
 */
class ProtocolActivationStep : FlowStep<TransactionContext> {
    /**
     * On a restart both the candidate list and the selection are left as they are.
     */
    override fun execute(context: FlowContext<TransactionContext>) {
        val processingData = context.processingData
        if (!processingData.restart) {
            // Both are cleared together, so FormatAnalysisStep cannot see a candidate selected in
            // an earlier attempt.
            processingData.candidateList.clear()
            processingData.select(null)
        }
        DiscoverMPos.debugger.log("ProtocolActivationStep", "Protocol activated, Restart flag=%s", processingData.restart)
        context.proceed()
    }
}
