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
 * CVM check for a signature required by the card.
<pre>
The following conditions are checked:
- CPR B1b7 = '1' (Signature required)
- TTQ B1b2 = '1' (Signature supported)

If both are set, the CVM Outcome Parameter is set to Signature with an "approved, please sign" UI request
and the CVM is approved. Otherwise the next check is performed.
</pre>
 */
internal class SignatureCvmCheckStep : FlowStep<SignatureAndNoCvmData> {
    private fun debugTag(): String = "SignatureCvmCheckStep"

    override fun execute(context: FlowContext<SignatureAndNoCvmData>) {
        val data = context.data
        // Signature required comes from CPR B1b7, unlike the fallback step, which reads CPR B2b2;
        // TTQ B1b2 is shared by both.
        val isSignatureRequired = data.isSignatureRequired()
        val isSignatureSupported = data.isSignatureSupported()

        DiscoverMPos.debugger.log(
            debugTag(),
            "Check if CPR B1b7 = ‘1’ (Signature required), CPR B1b7=%s and TTQ B1b2='1' (Signature supported), TTQ B1b2=%s",
            isSignatureRequired,
            isSignatureSupported
        )

        // The card asking for a signature is not enough: the terminal must also support it,
        // otherwise the next check runs.
        if (isSignatureRequired && isSignatureSupported) {
            val resultData = context.processingData

            // The outcome parameters for this branch match the fallback step: Signature CVM with
            // the "approved, please sign" UI request.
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
            // complete stops the chain, so the steps queued after this one are skipped.
            context.complete()
        } else {
            // Proceed to the next step of verification
            context.proceed()
        }

    }

    /**
     * The callback is not used; the result is reported only through the context.
     */
    override fun execute(
        callback: FlowCallback<in FlowContext<SignatureAndNoCvmData>>,
        context: FlowContext<SignatureAndNoCvmData>
    ) {
        execute(context)
    }
}
