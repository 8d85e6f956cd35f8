/*
 * Decides whether cardholder verification may end with No CVM. When the card's fallback-to-No-CVM
 * flag and the terminal's No CVM Required flag are both set, it records a No CVM outcome and
 * completes the flow context. Otherwise it calls proceed and leaves the outcome untouched. The
 * two-argument execute only forwards to the one-argument form.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.flow.cdcvm.flow

import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.model.SignatureAndNoCvmData
import com.talrolio.mpos.sdk.callback.FlowCallback
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters

internal class NoCvmCheckStep : FlowStep<SignatureAndNoCvmData> {
    override fun execute(flowContext: FlowContext<SignatureAndNoCvmData>) {
        val data = flowContext.data

        DiscoverMPos.debugger.logBuilder()
            .append("Check if CPR B2b1='1' (CVM Fallback to No CVM allowed), CPR B2b1= %s ", data.isCvmFallbackToNoCvmAllowed)
            .append("and Terminal Capabilities ('9F33') B2b4='1' (No CVM Required), Terminal Capabilities B2b4=%s", data.isNoCvmRequired)
            .log(debugTag())

        // Both flags must be true; for example isCvmFallbackToNoCvmAllowed=true with
        // isNoCvmRequired=false takes the else branch.
        if (data.isCvmFallbackToNoCvmAllowed && data.isNoCvmRequired) {
            // A new OutcomeParameters replaces the previous one, with only the CVM given and every
            // other field at its constructor default.
            flowContext.processingData.outcomeParameters =
                OutcomeParameters(
                    cardholderVerificationMethod = CardholderVerificationMethod.NO_CVM
                )
            DiscoverMPos.debugger.logInfo(debugTag(), "CVM check is completed. Set CVM Outcome Parameter='No CVM'")
            flowContext.complete()
        } else {
            flowContext.proceed()
        }
    }

    private fun debugTag(): String = "NoCvmCheckStep"

    // The surrounding chain is not needed; the step only works on the context.
    override fun execute(chain: FlowCallback<in FlowContext<SignatureAndNoCvmData>>, flowContext: FlowContext<SignatureAndNoCvmData>) {
        execute(flowContext)
    }
}
