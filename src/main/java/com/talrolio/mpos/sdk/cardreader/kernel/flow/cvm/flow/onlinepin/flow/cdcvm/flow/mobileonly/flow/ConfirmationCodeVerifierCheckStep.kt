package com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.flow.cdcvm.flow.mobileonly.flow

import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.flow.cdcvm.flow.mobileonly.model.CdCvmMobileOnlyData
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters

/** A confirmation code the device verified successfully is the CVM; otherwise the next check runs. */
internal class ConfirmationCodeVerifierCheckStep : FlowStep<CdCvmMobileOnlyData> {
    override fun execute(context: FlowContext<CdCvmMobileOnlyData>) {
        val data = context.data
        DiscoverMPos.debugger.log("ConfirmationCodeVerifierCheckStep", "CCV performed=%s, failed=%s",
            data.isCcvPerformed, data.isCcvPerformedAndFailed)
        // A CCV that was performed but failed goes to the next check, the same as no CCV.
        if (data.isCcvPerformed && !data.isCcvPerformedAndFailed) {
            // The outcome parameters are replaced outright rather than copied from the current
            // ones.
            context.processingData.outcomeParameters =
                OutcomeParameters(cardholderVerificationMethod = CardholderVerificationMethod.CONFIRMATION_CODE_VERIFIED)
            context.complete()
        } else {
            // Lets the later mobile-only checks decide.
            context.proceed()
        }
    }
}
