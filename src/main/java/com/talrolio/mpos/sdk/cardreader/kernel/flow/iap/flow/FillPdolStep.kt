/*
 * Logs the PDOL data held in the sub-flow's ApplicationProcessingData, then lets the flow continue
 * without changing that data.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.iap.flow

import com.talrolio.mpos.sdk.cardreader.kernel.flow.iap.model.ApplicationProcessingData
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.processing.pdol.PdolData

class FillPdolStep : FlowStep<ApplicationProcessingData> {
    override fun execute(context: FlowContext<ApplicationProcessingData>) {
        val pdolData = context.data.pdolData
        log(pdolData)
        // Called on every run, so this step never halts the sub-flow.
        context.proceed()
    }

    /**
     * Builds one log entry with a line per TLV element giving its tag name and value, then the
     * whole PDOL, and logs it under the tag FillPdolStep.
     */
    private fun log(pdolData: PdolData) {
        DiscoverMPos.debugger.logBuilder().apply {
            pdolData.forEachTag{ tlvElement ->
                append("Filled tag '%s' with value=%s\n", tlvElement.tag.name, tlvElement.value)
            }
            append("Filled PDOL=%s", pdolData)
        }.log("FillPdolStep")
    }
}
