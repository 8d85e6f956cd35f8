/*
 * Acts as the entry gate for the optional feature checks. It logs the three kernel configuration
 * flags for data storage, extended logging and tearing recovery. It ends the flow at once when all
 * three are false, and otherwise passes control onward. It reads only the configuration flags in
 * context.data and never looks at card data.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.flow

import com.talrolio.mpos.sdk.callback.FlowCallback
import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.data.OptionalFeatureData
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

class OptionalFeatureCheckStep : FlowStep<OptionalFeatureData> {

    private fun debugTag() = "OptionalFeatureCheckStep"

    /**
     * The decision depends only on the three configuration booleans; for example, only tearing
     * recovery configured still leads to proceed.
     */
    override fun execute(context: FlowContext<OptionalFeatureData>) {
        val data = context.data
        DiscoverMPos.debugger.logBuilder()
                .append("Check if Kernel configured to support Data Storage, Extended Logging, or Tearing Recovery.\n")
                .append("Data Storage Supported=%s,\nExtended Logging Supported=%s\nTearing Recovery Supported=%s",
                        data.dataStorageSupported,
                        data.extendedLoggingSupported,
                        data.tearingRecoverySupported)
                .log(debugTag())

        // No optional feature configured: the remaining feature checks are skipped
        if (!data.dataStorageSupported && !data.extendedLoggingSupported && !data.tearingRecoverySupported) {
            // Here the flow finishes with complete(), whereas proceed() passes control to the next
            // step.
            context.complete()
        } else {
            context.proceed()
        }
    }

    /**
     * The callback is dropped, and the single-argument path does all the work.
     */
    override fun execute(callback: FlowCallback<in FlowContext<OptionalFeatureData>>,
                         context: FlowContext<OptionalFeatureData>) {
        execute(context)
    }
}
