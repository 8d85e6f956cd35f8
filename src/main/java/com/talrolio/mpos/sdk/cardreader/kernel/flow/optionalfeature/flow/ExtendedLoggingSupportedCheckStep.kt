/*
 * Turns on extended logging only when the kernel is configured for it and the card's feature
 * descriptor reports support. The step then always proceeds.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.flow

import com.talrolio.mpos.sdk.callback.FlowCallback
import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.data.OptionalFeatureData
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

class ExtendedLoggingSupportedCheckStep : FlowStep<OptionalFeatureData> {
    override fun execute(context: FlowContext<OptionalFeatureData>) {
        // Comparing with `== true` treats a missing descriptor the same as a card without support.
        if (context.data.extendedLoggingSupported && context.processingData
                        .cardFeatureDescriptor?.extendedLoggingSupported == true) {
            context.processingData.extendedLoggingEnabled = true
        }
        context.proceed()
    }

    /**
     * Delegates to the single-argument execute; the callback is never used.
     */
    override fun execute(callback: FlowCallback<in FlowContext<OptionalFeatureData>>,
                         context: FlowContext<OptionalFeatureData>) {
        execute(context)
    }
}
