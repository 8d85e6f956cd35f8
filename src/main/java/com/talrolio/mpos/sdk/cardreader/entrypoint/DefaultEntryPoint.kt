/*
 * Routes a contactless transaction through the entry point. Kernels are registered against
 * combinations. Each start method builds an ordered chain of flow steps over the
 * TransactionContext, and every chain ends in KernelSelectionStep, which runs the first registered
 * kernel that matches the candidate list. startTransaction and restartTransaction wrap the
 * transaction's outcome handler in OutcomeHandler, which answers TRY_AGAIN and SELECT_NEXT by
 * starting shorter flows on the same transaction. The kernels map is the class's only own state,
 * so addKernel must have been called before a flow reaches kernel selection.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint

import com.talrolio.mpos.sdk.cardreader.entrypoint.flow.TerminalTypeCheckStep
import com.talrolio.mpos.sdk.cardreader.entrypoint.flow.preprocessing2.PreProcessingStep
import com.talrolio.mpos.sdk.cardreader.entrypoint.flow.combinationselection.BuildCombinationTransactionStep
import com.talrolio.mpos.sdk.cardreader.entrypoint.flow.combinationselection.flow.CombinationSelectionStep
import com.talrolio.mpos.sdk.cardreader.entrypoint.flow.protocolactivation.ProtocolActivationStep
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Combination
import com.talrolio.mpos.sdk.cardreader.kernel.Kernel
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse
import com.talrolio.mpos.sdk.transaction.flow.FlowBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.context.TransactionContext
import com.talrolio.mpos.sdk.transaction.context.TransactionOutcomeHandler
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

class DefaultEntryPoint : EntryPoint {

    /**
     * Insertion order matters because KernelSelectionStep takes the first match in the order
     * kernels were added; re-adding an existing combination replaces its kernel but keeps its
     * original position.
     */
    private val kernels = LinkedHashMap<Combination, Kernel>()

    override fun addKernel(combination: Combination, kernel: Kernel) {
        kernels[combination] = kernel
    }

    /**
     * TerminalTypeCheckStep is placed ahead of every other step, and the handler is wrapped so
     * retry outcomes from this flow are turned into new flows by OutcomeHandler.
     */
    override fun startTransaction(transaction: TransactionContext) {
        transaction.startFlow(
            FlowBuilder<TransactionContext>()
                .add(TerminalTypeCheckStep())
                .add(UnpredictableNumberStep())
                .add(PreProcessingStep())
                .add(ProtocolActivationStep())
                .add(BuildCombinationTransactionStep())
                .add(CombinationSelectionStep())
                .add(KernelSelectionStep()),
            OutcomeHandler(transaction.outcomeHandler)
        )
    }

    /**
     * Generates no unpredictable number; it only requires one of size 4 to be present already,
     * then selects a kernel, and this class's OutcomeHandler is not attached to this flow.
     */
    override fun startSelection(transaction: TransactionContext) {
        transaction.startFlow(
            FlowBuilder<TransactionContext>()
                .add(TerminalTypeCheckStep())
                .add(UnpredictableNumberLengthStep())
                .add(KernelSelectionStep())
        )
    }

    /**
     * Skips the terminal-type check, pre-processing and combination building, so it relies on the
     * combinations already held by the transaction.
     */
    override fun restartTransaction(transaction: TransactionContext) {
        val flow = FlowBuilder<TransactionContext>()
                .add(UnpredictableNumberStep())
                .add(ProtocolActivationStep())
                .add(CombinationSelectionStep())
                .add(KernelSelectionStep())

        // Set before startFlow so every step of the restart flow runs with the flag already true.
        transaction.processingData.restart = true

        transaction.startFlow(flow, OutcomeHandler(transaction.outcomeHandler))
    }

    private inner class UnpredictableNumberStep : FlowStep<TransactionContext> {
        override fun execute(context: FlowContext<TransactionContext>) {
            // A fresh value is drawn on each run, so every restart or retry flow gets a new
            // number.
            context.processingData.unpredictableNumber = context.randomProvider.nextRandomValue()
            context.proceed()
        }
    }

    private inner class UnpredictableNumberLengthStep : FlowStep<TransactionContext> {
        /**
         * A number of any other size, for example 8, stops the flow through a plain stop() with no
         * outcome passed.
         */
        private val expectedLength = 4
        override fun execute(context: FlowContext<TransactionContext>) {
            val processingData = context.processingData
            if (expectedLength != processingData.unpredictableNumber.size) {
                DiscoverMPos.debugger.log("DPasEntryPoint", "Unpredictable number has wrong length, actual length is: %s",
                    processingData.unpredictableNumber.size)
                context.stop()
            } else {
                context.proceed()
            }
        }
    }

    private inner class KernelSelectionStep : FlowStep<TransactionContext> {

        override fun execute(context: FlowContext<TransactionContext>) {
            // The cast assumes the flow context passed in is the TransactionContext itself; any
            // other FlowContext implementation throws ClassCastException here.
            val transaction = context as TransactionContext
            // The first registered kernel whose AID is in the candidate list is activated
            val matchingKernels = kernels.filter { it.key.aid?.let(transaction.processingData.candidateList::hasCandidateWithPrefix) == true }
            // A combination with a null aid is dropped, because let yields null and null == true
            // is false. The lookup below uses a key from the same map, so kernel is null only when
            // nothing matched.
            val kernel = if (matchingKernels.keys.isNotEmpty()) {
                DiscoverMPos.debugger.log("DPasEntryPoint", "Selecting Kernel with Kernel Id= %s", matchingKernels.keys.first().kernelID)
                matchingKernels[matchingKernels.keys.first()]
            } else null
            if (kernel == null) {
                // The flow is stopped before the error is logged, and no kernel runs.
                context.stop()
                DiscoverMPos.debugger.logError("DPasEntryPoint", "Can not activate the Kernel from the Selected Application.")
            } else {
                kernel.execute(transaction)
            }
        }

    }

    /**
     * Retry outcomes are consumed here and become new flows on the same transaction; all other
     * outcomes go to the transaction's handler, and the remaining callbacks pass straight to
     * delegate.
     */
    private inner class OutcomeHandler(private val delegate: TransactionOutcomeHandler) : TransactionOutcomeHandler {

        override fun handle(transaction: TransactionContext, outcome: TransactionOutcome) {
            when (outcome.type) {
                OutcomeType.TRY_AGAIN -> {
                    DiscoverMPos.debugger.log("DPasEntryPoint", "Finish with %s\nStart param=%s\nRestart flag is true",
                        outcome, outcome.params.start)

                    // The transaction is cleared and processingData restarted before
                    // outcome.params is stored, so the params are the last write before the new
                    // flow begins.
                    transaction.clear()

                    transaction.processingData.restart()

                    transaction.processingData.outcomeParameters = outcome.params

                    // Unlike restartTransaction, this flow rebuilds combinations and does not set
                    // processingData.restart directly.
                    transaction.startFlow(
                        FlowBuilder<TransactionContext>()
                            .add(UnpredictableNumberStep())
                            .add(ProtocolActivationStep())
                            .add(BuildCombinationTransactionStep())
                            .add(CombinationSelectionStep())
                            .add(KernelSelectionStep()),
                        OutcomeHandler(transaction.outcomeHandler)
                    )
                }
                OutcomeType.SELECT_NEXT -> {

                    DiscoverMPos.debugger.log("DPasEntryPoint", "Finish with %s\nStart param=%s\nRestart flag is false",
                        outcome, outcome.params.start)

                    // Only processingData is reset, not the whole transaction, and protocol
                    // activation is skipped before the next combination is selected.
                    transaction.processingData.reset()

                    transaction.startFlow(
                        FlowBuilder<TransactionContext>()
                            .add(UnpredictableNumberStep())
                            .add(CombinationSelectionStep())
                            .add(KernelSelectionStep()),
                        OutcomeHandler(transaction.outcomeHandler)
                    )
                }
                OutcomeType.END_APPLICATION -> {
                    if (outcome.params.start != null) {
                        DiscoverMPos.debugger.log("DPasEntryPoint", "OUT-OF-SCOPE when start param=A/B/C/D")
                    }
                    // Forwarded to transaction.outcomeHandler rather than delegate; a start param
                    // only adds a log line.
                    transaction.outcomeHandler.handle(transaction, outcome)
                }
                else -> transaction.outcomeHandler.handle(transaction, outcome)

            }
        }

        override fun terminalCaPublicKey(
            transaction: TransactionContext,
            rid: String,
            keyIndex: String
        ): TerminalCAPublicKey? {
            return delegate.terminalCaPublicKey(transaction, rid, keyIndex)
        }

        override fun extendedLoggingData(
            request: ExtendedLoggingDataRequest,
            callback: (ExtendedLoggingDataResponse) -> Unit
        ) {
            delegate.extendedLoggingData(request, callback)
        }

        override fun dataStorage(
            request: DataStorageRequest,
            callback: (DataStorageResponse) -> Unit
        ) {
            delegate.dataStorage(request, callback)
        }

        override fun displayUi(transaction: TransactionContext, request: UiRequest) {
            delegate.displayUi(transaction, request)
        }

    }

}
