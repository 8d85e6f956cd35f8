/*
 * Turns on card data storage for the transaction only when the kernel configuration and the card
 * both support it. Otherwise the processing data is left as it is, and the step always hands
 * control to the next step.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.flow

import com.talrolio.mpos.sdk.callback.FlowCallback
import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.data.OptionalFeatureData
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

class DataStorageCheckStep : FlowStep<OptionalFeatureData> {
    override fun execute(context: FlowContext<OptionalFeatureData>) {
        if (context.data.dataStorageSupported
                && context.processingData.isDataStorageSupportedByCard) {
            // The flag is set only when both conditions hold. If either one is false, a value
            // already in processingData is left untouched, not cleared.
            context.processingData.dataStorageEnabled = true
            // The SFI comes from the optional card feature descriptor, so it is logged through a
            // safe call and may be absent.
            DiscoverMPos.debugger.log("DataStorageCheckStep",
                    "Extracted SFI value: %s",
                    context.processingData.cardFeatureDescriptor?.sfi)

        }
        context.proceed()
    }

    /**
     * The callback is ignored, and this overload behaves exactly like the single-argument execute.
     */
    override fun execute(callback: FlowCallback<in FlowContext<OptionalFeatureData>>,
                         context: FlowContext<OptionalFeatureData>) {
        execute(context)
    }
}
