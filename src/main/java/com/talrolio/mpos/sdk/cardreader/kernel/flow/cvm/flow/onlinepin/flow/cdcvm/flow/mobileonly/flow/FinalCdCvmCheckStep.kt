/*
 * Ends the mobile-only CDCVM chain with a pass or a failure, and never calls proceed. It approves
 * with Confirmation Code Verified only when No CVM fallback is allowed, the terminal reports No
 * CVM Required and CVM Required is clear. In every other case it records a failed cardholder
 * verification in the terminal verification results and stops the flow with END_APPLICATION.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.flow.cdcvm.flow.mobileonly.flow

import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.flow.cdcvm.flow.mobileonly.model.CdCvmMobileOnlyData
import com.talrolio.mpos.sdk.callback.FlowCallback
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowOutcome
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters

internal class FinalCdCvmCheckStep : FlowStep<CdCvmMobileOnlyData> {
    override fun execute(flowContext: FlowContext<CdCvmMobileOnlyData>) {
        val data = flowContext.data

        // All three flag values go into one log line, so a failed check shows which condition was
        // not met.
        DiscoverMPos.debugger.logBuilder()
            .append("Check if CPR B2b1 = ‘1’ (CVM Fallback to No CVM allowed) and ")
            .append("Terminal Capabilities (Tag '9F33') B2b4='1' (No CVM Required) and ")
            .append("Terminal Transaction Qualifiers (Tag '9F66') B2b7='0' (CVM Not Required); ")
            .append(
                "CPR B2b1=%s, Tag '9F33' B2b4=%s, Tag '9F66' B2b7=%s",
                data.isCvmFallbackToNoCvmAllowed, data.isNoCvmRequired, data.isCvmRequired
            )
            .log(debugTag())

        // Example: true, true, false completes; true, true, true fails because isCvmRequired is
        // negated, and so does any false among the first two.
        if (data.isCvmFallbackToNoCvmAllowed && data.isNoCvmRequired && !(data.isCvmRequired)) {
            // Only the CVM is given, so the rest of the new OutcomeParameters takes constructor
            // defaults and replaces whatever was set before.
            flowContext.processingData.outcomeParameters =
                OutcomeParameters(
                    cardholderVerificationMethod = CardholderVerificationMethod.CONFIRMATION_CODE_VERIFIED
                )
            DiscoverMPos.debugger.logInfo(
                debugTag(),
                "CVM check is completed. Set CVM Outcome Parameter='Confirmation Code Verified' and approve CVM"
            )
            flowContext.complete()
        } else {
            DiscoverMPos.debugger.log(
                debugTag(),
                "Set TVR B3b8 (Cardholder verification was not successful) to '1'. Send End Application (for Processing Error) Outcome."
            )
            // The bit is set before stop so it is already in processingData when the flow ends.
            flowContext.processingData.terminalVerificationResults.bits.setBitValue(ByteInfo.BitIndex.EIGHTH, true)
            flowContext.stop(FlowOutcome.END_APPLICATION)
        }
    }

    private fun debugTag(): String = "FinalCdCvmCheckStep"

    // The surrounding chain is not needed; the step only works on the context.
    override fun execute(chain: FlowCallback<in FlowContext<CdCvmMobileOnlyData>>, flowContext: FlowContext<CdCvmMobileOnlyData>) {
        execute(flowContext)
    }
}
