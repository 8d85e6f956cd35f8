package com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.flow

import com.talrolio.mpos.sdk.callback.FlowCallback
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.model.SignatureAndNoCvmData
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

/**
 * CVM check for fallback to signature.
<pre>
The following conditions are checked:
- CPR B2b2 = '1' (CVM Fallback to Signature allowed)
- TTQ B1b2 = '1' (Signature supported)

If both are set, the CVM Outcome Parameter is set to Signature with an "approved, please sign" UI request
and the CVM is approved. Otherwise the next check is performed.
</pre>
 */
internal class FallbackToSignatureAllowedCheckStep : FlowStep<SignatureAndNoCvmData> {
    private fun debugTag(): String = "FallbackToSignatureAllowedCheckStep"

    override fun execute(context: FlowContext<SignatureAndNoCvmData>) {
        val data = context.data
        // Both flags are read before branching so the debug log always reports the two bit values,
        // even when the check fails.
        val isCvmFallbackToSignatureAllowed = data.isCvmFallbackToSignatureAllowed()
        val isSignatureSupported = data.isSignatureSupported()
        DiscoverMPos.debugger.log(
            debugTag(),
            "Check if CPR B2b2='1' (CVM Fallback to Signature allowed), CPR B2b2=%s and TTQ B1b2='1' (Signature supported), TTQ B1b2=%s",
            isCvmFallbackToSignatureAllowed,
            isSignatureSupported
        )

        // Both bits must be set; if either is '0' this step sets no outcome and hands over to the
        // next check unchanged.
        if (isCvmFallbackToSignatureAllowed && isSignatureSupported) {
            val resultData = context.processingData

            // The outcome pairs the Signature CVM with the "approved, please sign" message, so the
            // signature prompt appears when the outcome is presented.
            resultData.outcomeParameters = (
                OutcomeParameters(
                    cardholderVerificationMethod = CardholderVerificationMethod.SIGNATURE,
                    uiRequestOnOutcomePresent = UiRequest(UiRequest.MessageIdentifier.APPROVED_PLEASE_SIGN)
                )
            )

            DiscoverMPos.debugger.logInfo(
                debugTag(),
                "CVM check is completed. Set CVM Outcome Parameter='Obtain Signature' and approve CVM"
            )

            // Completing here ends the CVM flow, so no later check runs once signature has been
            // chosen through fallback.
            context.complete()
        } else {
            // Proceed to the next step of verification

            context.proceed()
        }
    }

    /**
     * The callback is ignored; this step always finishes synchronously through complete or proceed
     * on the context.
     */
    override fun execute(
        callback: FlowCallback<in FlowContext<SignatureAndNoCvmData>>,
        context: FlowContext<SignatureAndNoCvmData>
    ) {
        execute(context)
    }
}
