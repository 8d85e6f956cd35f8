/*
 * Rebuilds the indicators collection from scratch, with one fresh PreProcessingIndicatorsExternal
 * per combination in combination order.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.flow.preprocessing

import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.processing.PreProcessingData
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.PreProcessingIndicatorsExternal

class PreProcessingIndicatorsResetStep : FlowStep<PreProcessingData> {
    override fun execute(flowContext: FlowContext<PreProcessingData>) {
        val preProcessingData = flowContext.data
        preProcessingData.clearPreProcessingIndicators()
        // The later steps iterate these pairs and only ever set flags to true, so without this
        // step they would find no pairs to work on.
        preProcessingData.combinations.forEach {
            preProcessingData.preProcessingIndicators.add(it to PreProcessingIndicatorsExternal())
        }
        DiscoverMPos.debugger.log(
            "PreProcessingIndicatorsResetStep",
            "PreProcessing Indicators are reset successfully."
        )
        flowContext.proceed()
    }
}
