/*
 * Turns on contactless tearing recovery only when the kernel configuration and the card feature
 * descriptor both allow it. The step always proceeds afterward.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.flow

import com.talrolio.mpos.sdk.callback.FlowCallback
import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.data.OptionalFeatureData
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

class TearingRecoverySupportedCheckStep : FlowStep<OptionalFeatureData> {
    override fun execute(context: FlowContext<OptionalFeatureData>) {
        // A null descriptor makes the safe call yield null, which is not `== true`, so recovery
        // stays disabled.
        if (context.data.tearingRecoverySupported && context.processingData
                        .cardFeatureDescriptor?.contactlessTearingRecoverySupported == true) {
            context.processingData.tearingRecoveryEnabled = true
        }
        context.proceed()
    }

    /**
     * Delegates without using the callback.
     */
    override fun execute(callback: FlowCallback<in FlowContext<OptionalFeatureData>>,
                         context: FlowContext<OptionalFeatureData>) {
        execute(context)
    }
}
