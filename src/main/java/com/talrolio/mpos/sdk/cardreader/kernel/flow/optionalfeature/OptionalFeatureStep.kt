package com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature

import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.data.OptionalFeatureData
import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.flow.DataStorageCheckStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.flow.ExtendedLoggingSupportedCheckStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.flow.OptionalFeatureCheckStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.flow.TearingRecoverySupportedCheckStep
import com.talrolio.mpos.sdk.transaction.context.TransactionContext
import com.talrolio.mpos.sdk.transaction.flow.DataProvider
import com.talrolio.mpos.sdk.transaction.flow.FlowBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

/** Turns on the optional features that both the selected combination and the card support. */
class OptionalFeatureStep : FlowStep<TransactionContext> {
    override fun execute(context: FlowContext<TransactionContext>) {
        // The sub-flow's data is built from the selected candidate when the sub-flow starts. The
        // checks then run in the order they are added.
        context.startSubFlow(object : DataProvider<OptionalFeatureData> {
            override fun getData(context: FlowContext<OptionalFeatureData>): OptionalFeatureData {
                val candidate = context.processingData.selectedCandidate()
                return OptionalFeatureData(
                    candidate?.dataStorageSupported == true,
                    candidate?.extendedLoggingSupported == true,
                    candidate?.tearingRecoverySupported == true
                )
            }
        }, FlowBuilder<OptionalFeatureData>()
            .add(OptionalFeatureCheckStep())
            .add(DataStorageCheckStep())
            .add(ExtendedLoggingSupportedCheckStep())
            .add(TearingRecoverySupportedCheckStep()))
    }
}
