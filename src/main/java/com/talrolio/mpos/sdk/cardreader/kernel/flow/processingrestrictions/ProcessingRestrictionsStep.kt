package com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions

import com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.flow.auc.AucCheckForPurchaseWithCashBack
import com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.flow.auc.AucData
import com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.flow.auc.AucDataProvider
import com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.model.ProcessingRestrictionsData
import com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.model.ProcessingRestrictionsDataProvider
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.context.TransactionContext
import com.talrolio.mpos.sdk.transaction.flow.FlowBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

/**
 * Processing restrictions: differing application versions set TVR B2b8, and a purchase with
 * cashback (an amount other) runs the AUC cashback check.
 */
class ProcessingRestrictionsStep : FlowStep<TransactionContext> {
    override fun execute(context: FlowContext<TransactionContext>) {
        context.startSubFlow(ProcessingRestrictionsDataProvider(), FlowBuilder<ProcessingRestrictionsData>().add(Checks()))
    }

    private class Checks : FlowStep<ProcessingRestrictionsData> {
        override fun execute(context: FlowContext<ProcessingRestrictionsData>) {
            val data = context.data
            val terminalVersion = data.terminalAppVersion
            // Only a non-empty card version and a present terminal version that differ, ignoring
            // case, set the flag. Otherwise the TVR is left untouched.
            if (data.iccCardVersion.isNotEmpty() && terminalVersion != null && !data.iccCardVersion.equals(terminalVersion, true)) {
                context.processingData.terminalVerificationResults.setDifferentApplicationVersions()
            }
            DiscoverMPos.debugger.log("ProcessingRestrictionsStep", "Card version=%s, terminal version=%s", data.iccCardVersion, terminalVersion)
            // Exactly one path continues the flow. With cashback the AUC sub-flow takes over and
            // this step does not proceed itself.
            if (context.transactionData.amountOther != null) {
                context.startSubFlow(AucDataProvider(data), FlowBuilder<AucData>().add(AucCheckForPurchaseWithCashBack()))
            } else {
                context.proceed()
            }
        }
    }
}
