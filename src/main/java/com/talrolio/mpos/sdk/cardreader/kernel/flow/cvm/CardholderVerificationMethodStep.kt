/*
 * Runs cardholder verification as a nested flow. When a GPO response is present, it builds a
 * two-step sub-flow, the CVM-required check followed by the online PIN check, over data from the
 * provider, and starts it from the current flow context.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm

import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.CvmRequiredCheckStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.OnlinePinCheckStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.model.CardholderVerificationMethodData
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.model.CardholderVerificationMethodDataProvider
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.DataProvider
import com.talrolio.mpos.sdk.transaction.flow.FlowBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.context.TransactionContext

/**
 * Uses CardholderVerificationMethodDataProvider unless another DataProvider is passed in.
 */
class CardholderVerificationMethodStep(
    private val dataProvider: DataProvider<CardholderVerificationMethodData>
        = CardholderVerificationMethodDataProvider()) : FlowStep<TransactionContext> {

    override fun execute(flowContext: FlowContext<TransactionContext>) {

        // Without a processing options response there is nothing to verify - end the flow.
        if (flowContext.transactionContext.getProcessingOptionsResponse == null) {
            // Plain stop with no outcome or UI message, unlike KernelActivationStep's END stop, so
            // no steps after this one run.
            flowContext.stop()
            return
        }

        DiscoverMPos.debugger.logInfo("CardholderVerificationMethodStep", "Start Cardholder Verification Method Process (Online PIN, Signature, and No CVM)")
        val flow = FlowBuilder<CardholderVerificationMethodData>()
                .add(CvmRequiredCheckStep())
                .add(OnlinePinCheckStep())
        // The sub-flow works on CardholderVerificationMethodData, not TransactionContext, and this
        // step never calls proceed itself.
        flowContext.startSubFlow(dataProvider, flow)
    }
}
