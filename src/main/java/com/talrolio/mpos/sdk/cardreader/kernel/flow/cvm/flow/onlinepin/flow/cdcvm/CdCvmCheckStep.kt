package com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.flow.cdcvm

import com.talrolio.mpos.sdk.callback.FlowCallback
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.flow.cdcvm.flow.NoCvmCheckStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.flow.cdcvm.flow.mobileonly.CdCvmMobileOnlyCheckStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.model.SignatureAndNoCvmData
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.model.CardholderVerificationMethodDataProvider
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.model.SignatureAndNoCvmDataProvider
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.model.CardholderVerificationMethodData

/**
 * CVM check for Consumer Device CVM.
<pre>
The following conditions are checked:
- TTQ B3b7 = '1' (Consumer Device CVM supported)
- CPR B1b5 = '1' (Consumer Device CVM Performed)

If both are set, processing continues with the mobile-only Consumer Device CVM check on the
cardholder verification method data. Otherwise processing continues with the No CVM check.
</pre>
 */
internal class CdCvmCheckStep : FlowStep<SignatureAndNoCvmData> {
    private fun debugTag(): String = "CdCvmCheckStep"

    override fun execute(context: FlowContext<SignatureAndNoCvmData>) {
        val data = context.data
        val cdCvmSupported = data.isCdCvmSupported()
        val cdCvmPerformed = data.isCdCvmPerformed()

        DiscoverMPos.debugger.log(
            debugTag(),
            "Check if TTQ B3b7 = '1' (Consumer Device CVM supported), TTQ B3b7=%s and CPR B1b5 = '1' (Consumer Device CVM Performed), CPR B1b5 =%s ",
            cdCvmSupported, cdCvmPerformed
        )

        // Both TTQ B3b7 and CPR B1b5 must be '1'; a card claiming device CVM on a terminal that
        // does not support it takes the No CVM path.
        if (cdCvmSupported && cdCvmPerformed) {
            // This log is written before the mobile-only sub-flow runs, so it appears even though
            // that sub-flow makes the final decision.
            DiscoverMPos.debugger.logInfo(
                debugTag(),
                "CVM check is completed. Set CVM Outcome Parameter='Consumer Device CVM'"
            )
            // The sub-flow switches to cardholder verification method data from a new provider,
            // which is not built from this step's data.
            context.startSubFlow(CardholderVerificationMethodDataProvider(), FlowBuilder<CardholderVerificationMethodData>().add(CdCvmMobileOnlyCheckStep()))
        } else {
            // Proceed to the next step of verification
            context.startSubFlow(SignatureAndNoCvmDataProvider(), FlowBuilder<SignatureAndNoCvmData>().add(NoCvmCheckStep()))
        }
    }

    /**
     * The callback is dropped; the outcome is decided by whichever sub-flow is started.
     */
    override fun execute(
        callback: FlowCallback<in FlowContext<SignatureAndNoCvmData>>,
        context: FlowContext<SignatureAndNoCvmData>
    ) {
        execute(context)
    }
}
