package com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow

import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.model.CardholderVerificationMethodData
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod

/** When the reader requires no CVM (TTQ B2b7 = '0') and the card asks for neither PIN nor signature, the CVM is No CVM. */
class CvmRequiredCheckStep : FlowStep<CardholderVerificationMethodData> {
    override fun execute(context: FlowContext<CardholderVerificationMethodData>) {
        val data = context.data
        // If any one of the three is set, the later CVM checks run instead.
        val noCvm = !data.isCvmRequired && !data.requirements.onlinePinRequired && !data.requirements.signatureRequired
        DiscoverMPos.debugger.log("CvmRequiredCheckStep", "CVM Required (TTQ B2b7)=%s, No CVM=%s", data.isCvmRequired, noCvm)
        if (noCvm) {
            context.processingData.outcomeParameters =
                context.processingData.outcomeParameters.copy(cardholderVerificationMethod = CardholderVerificationMethod.NO_CVM)
            // complete() ends the CVM flow with No CVM, and no further CVM check runs.
            context.complete()
        } else {
            context.proceed()
        }
    }
}
