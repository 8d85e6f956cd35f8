/*
 * Begins the connect phase by choosing one of two follow-on steps according to whether data
 * storage must be updated. The chosen step is built with this same context and run at once. This
 * class never calls proceed itself, so moving the flow on depends on the chosen step.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.iap.flow.connect

import com.talrolio.mpos.sdk.cardreader.kernel.flow.iap.model.ApplicationProcessingData
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

class InitiateApplicationProcessingConnectStep : FlowStep<ApplicationProcessingData> {
    override fun execute(context: FlowContext<ApplicationProcessingData>) {
        with(DiscoverMPos.debugger) {
            logInfo(debugTag, "Start Initiate Application Processing")
            // A null dataStorage falls back to false, so only a present object whose
            // isDataStorageRequired returns true selects DataStorageUpdateRequired.
            val isDataStorageTemplatePresent = context.data.dataStorage?.isDataStorageRequired() ?: false
            DiscoverMPos.debugger.log(debugTag, "Check if the Data Storage Update Template (and commit-control setting) is available; Result=%s",isDataStorageTemplatePresent)
            val flowStep = if (isDataStorageTemplatePresent) DataStorageUpdateRequired(context)
            else DataStorageUpdateNotRequired(context)
            flowStep.execute()
        }
    }

    /**
     * Recomputed on each access and shared by both log calls in execute.
     */
    private val debugTag: String
        get() = "InitiateApplicationProcessingConnectStep"
}
