package com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin

import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.flow.FallbackToSignatureAllowedCheckStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.flow.SignatureCvmCheckStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.flow.cdcvm.CdCvmCheckStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.model.SignatureAndNoCvmData
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.model.SignatureAndNoCvmDataProvider
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.model.CardholderVerificationMethodData
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod

/**
 * Online PIN when the card requires it (CPR B1b8) and the reader supports it (TTQ B1b3);
 * otherwise the signature, consumer device and No CVM checks decide.
 */
class OnlinePinCheckStep : FlowStep<CardholderVerificationMethodData> {
    override fun execute(context: FlowContext<CardholderVerificationMethodData>) {
        val data = context.data
        DiscoverMPos.debugger.log("OnlinePinCheckStep", "Online PIN required (CPR B1b8)=%s, supported (TTQ B1b3)=%s",
            data.requirements.onlinePinRequired, data.isOnlinePinSupported)
        // Both conditions are needed. When the card requires online PIN but the reader does not
        // support it, the signature chain below decides.
        if (data.requirements.onlinePinRequired && data.isOnlinePinSupported) {
            context.processingData.outcomeParameters =
                context.processingData.outcomeParameters.copy(cardholderVerificationMethod = CardholderVerificationMethod.ONLINE_PIN)
            context.complete()
        } else {
            // The order matters: signature first, then fallback to signature, then the consumer
            // device check. Each step either completes the flow or passes to the next.
            context.startSubFlow(SignatureAndNoCvmDataProvider(), FlowBuilder<SignatureAndNoCvmData>()
                .add(SignatureCvmCheckStep())
                .add(FallbackToSignatureAllowedCheckStep())
                .add(CdCvmCheckStep()))
        }
    }
}
