/*
 * Runs pre-processing as a sub-flow over its own PreProcessingData and copies the result onto the
 * transaction. The data provider builds the sub-flow's input, and nine checks then run over it in
 * chain order. A final callback writes that data into processingData.preProcessingData.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.flow.preprocessing2

import com.talrolio.mpos.sdk.transaction.context.TransactionContext
import com.talrolio.mpos.sdk.cardreader.entrypoint.flow.preprocessing.PreProcessingIndicatorsAnalysingStep
import com.talrolio.mpos.sdk.cardreader.entrypoint.flow.preprocessing.PreProcessingIndicatorsResetStep
import com.talrolio.mpos.sdk.cardreader.entrypoint.flow.preprocessing.ReaderContactlessFloorLimitStep
import com.talrolio.mpos.sdk.cardreader.entrypoint.flow.preprocessing.ReaderContactlessTransactionLimitStep
import com.talrolio.mpos.sdk.cardreader.entrypoint.flow.preprocessing.ReaderCvmRequiredLimitStep
import com.talrolio.mpos.sdk.cardreader.entrypoint.flow.preprocessing.StatusCheckSupportVerificationStep
import com.talrolio.mpos.sdk.cardreader.entrypoint.flow.preprocessing.TerminalTransactionQualifiersCopyStep
import com.talrolio.mpos.sdk.cardreader.entrypoint.flow.preprocessing.TtqModificationsStep
import com.talrolio.mpos.sdk.cardreader.entrypoint.flow.preprocessing.ZeroAmountVerificationStep
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.chain.StepChainRunner.StepChainRunnerDefaults
import com.talrolio.mpos.sdk.transaction.flow.DataProvider
import com.talrolio.mpos.sdk.transaction.flow.FlowBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.processing.PreProcessingData

/**
 * Only the no-argument constructor is public, so outside callers always get
 * PreProcessingDataProvider as the data source.
 */
class PreProcessingStep private constructor(
    private val dataSource: DataProvider<PreProcessingData>
) : FlowStep<TransactionContext> {

    constructor() : this(PreProcessingDataProvider())

    override fun execute(context: FlowContext<TransactionContext>) {
        // In the chain below, indicators are reset first and analysed last, with the limit checks
        // and TTQ changes in between.
        DiscoverMPos.debugger.logInfo("PreProcessingTransactionStep", "Start PreProcessing")

        // Runs the pre-processing checks on the provided data and stores the result before continuing
        val preProcessingFlow = StepChainRunnerDefaults.create(
            FlowBuilder<PreProcessingData>()
                .add(PreProcessingIndicatorsResetStep())
                .add(TerminalTransactionQualifiersCopyStep())
                .add(StatusCheckSupportVerificationStep())
                .add(ZeroAmountVerificationStep())
                .add(ReaderContactlessTransactionLimitStep())
                .add(ReaderContactlessFloorLimitStep())
                .add(ReaderCvmRequiredLimitStep())
                .add(TtqModificationsStep())
                .add(PreProcessingIndicatorsAnalysingStep()),
            { flowContext ->
                context.processingData.preProcessingData = flowContext.data as PreProcessingData
                // This runs after all nine checks. The cast assumes the sub-flow carries
                // PreProcessingData, and proceed is called on the sub-flow's context, not on the
                // outer one.
                flowContext.proceed()
            }
        ).build()

        // execute neither proceeds nor stops the outer context itself; it only starts the sub-flow
        // with dataSource as its input.
        context.startSubFlow(dataSource, preProcessingFlow)
    }
}
