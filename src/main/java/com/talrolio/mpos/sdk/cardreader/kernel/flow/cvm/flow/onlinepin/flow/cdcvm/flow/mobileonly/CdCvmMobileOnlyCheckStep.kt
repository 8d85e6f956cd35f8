/*
 * Runs the mobile-only CDCVM checks as a child flow over CdCvmMobileOnlyData instead of checking
 * anything itself. A builder chains three steps, and startSubFlow runs them with data from
 * childProvider. RequestSignatureAsCvmCheckStep proceeds to FinalCdCvmCheckStep when signature is
 * not allowed or not supported. The final step either completes or stops with END_APPLICATION, so
 * reordering the adds changes which check gets to decide.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.flow.cdcvm.flow.mobileonly

import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.flow.cdcvm.flow.mobileonly.flow.ConfirmationCodeVerifierCheckStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.flow.cdcvm.flow.mobileonly.flow.FinalCdCvmCheckStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.flow.cdcvm.flow.mobileonly.flow.RequestSignatureAsCvmCheckStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.flow.cdcvm.flow.mobileonly.model.CdCvmMobileOnlyData
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.flow.cdcvm.flow.mobileonly.model.CdCvmMobileOnlyDataProvider
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.model.CardholderVerificationMethodData
import com.talrolio.mpos.sdk.callback.FlowCallback
import com.talrolio.mpos.sdk.transaction.flow.DataProvider
import com.talrolio.mpos.sdk.transaction.flow.FlowBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

/**
 * childProvider defaults to CdCvmMobileOnlyDataProvider; passing another DataProvider changes the
 * data the child steps read without touching the chain.
 */
internal class CdCvmMobileOnlyCheckStep(private val childProvider: DataProvider<CdCvmMobileOnlyData> = CdCvmMobileOnlyDataProvider()) :
    FlowStep<CardholderVerificationMethodData> {
    override fun execute(flowContext: FlowContext<CardholderVerificationMethodData>) {
        // The chain and its steps are built anew on each execute, so no step instance is shared
        // between runs.
        val childFlow = FlowBuilder<CdCvmMobileOnlyData>()
            .add(ConfirmationCodeVerifierCheckStep())
            .add(RequestSignatureAsCvmCheckStep())
            .add(FinalCdCvmCheckStep())

        flowContext.startSubFlow(childProvider, childFlow)
    }

    // The surrounding chain is not needed; the step only works on the context.
    override fun execute(
        chain: FlowCallback<in FlowContext<CardholderVerificationMethodData>>,
        flowContext: FlowContext<CardholderVerificationMethodData>
    ) {
        execute(flowContext)
    }
}
