/*
 * Offers signature as the cardholder verification when the card allows falling back to signature
 * and the terminal supports it. On success it writes a Signature outcome that also carries an
 * APPROVED_PLEASE_SIGN UI request and completes the flow. Otherwise it leaves the outcome as it
 * was and passes on.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.flow.cdcvm.flow.mobileonly.flow

import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.flow.cdcvm.flow.mobileonly.model.CdCvmMobileOnlyData
import com.talrolio.mpos.sdk.callback.FlowCallback
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

internal class RequestSignatureAsCvmCheckStep : FlowStep<CdCvmMobileOnlyData> {
    override fun execute(flowContext: FlowContext<CdCvmMobileOnlyData>) {
        val data = flowContext.data

        DiscoverMPos.debugger.logBuilder()
            .append("Check if CPR B2b2 = ‘1’ (CVM Fallback to Signature allowed), CPR B2b2=%s ", data.isCvmFallbackToSignatureAllowed)
            .append("and TTQ B1b2='1'(Signature supported), TTQ B1b2=%s", data.isSignatureSupported)
            .log(debugTag())

        // Both flags are required; isCvmFallbackToSignatureAllowed=true with
        // isSignatureSupported=false proceeds to the next check.
        if (data.isCvmFallbackToSignatureAllowed && data.isSignatureSupported) {
            // Unlike the No CVM and Confirmation Code results, this outcome sets
            // uiRequestOnOutcomePresent, so the approval comes with a prompt to sign; the
            // remaining fields take constructor defaults.
            flowContext.processingData.outcomeParameters =
                OutcomeParameters(
                    cardholderVerificationMethod = CardholderVerificationMethod.SIGNATURE,
                    uiRequestOnOutcomePresent = UiRequest(UiRequest.MessageIdentifier.APPROVED_PLEASE_SIGN)
                )
            DiscoverMPos.debugger.logInfo(
                debugTag(),
                "CVM check is completed. Set CVM Outcome Parameter='Signature' and approve CVM"
            )
            // complete is used rather than proceed, so control is not handed to the final No CVM
            // check and signature takes precedence over it.
            flowContext.complete()
        } else {
            // proceed hands control to the next step in the child chain, which is
            // FinalCdCvmCheckStep in the mobile-only flow.
            flowContext.proceed()
        }
    }

    private fun debugTag(): String = "RequestSignatureAsCvmCheckStep"

    // The surrounding chain is not needed; the step only works on the context.
    override fun execute(chain: FlowCallback<in FlowContext<CdCvmMobileOnlyData>>, flowContext: FlowContext<CdCvmMobileOnlyData>) {
        execute(flowContext)
    }
}
