package com.talrolio.mpos.sdk.transaction.context

import com.talrolio.mpos.sdk.card.connectors.Connector
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse
import com.talrolio.mpos.sdk.security.RandomNumberGenerator
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.flow.FlowBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowOutcome
import com.talrolio.mpos.sdk.transaction.flow.FlowRunner
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

interface TransactionOutcomeHandler {
    fun handle(transaction: TransactionContext, outcome: TransactionOutcome)
    fun terminalCaPublicKey(transaction: TransactionContext, rid: String, keyIndex: String): TerminalCAPublicKey?
    fun extendedLoggingData(request: ExtendedLoggingDataRequest, callback: (ExtendedLoggingDataResponse) -> Unit)
    fun dataStorage(request: DataStorageRequest, callback: (DataStorageResponse) -> Unit)
    fun displayUi(transaction: TransactionContext, request: UiRequest)
}

/**
 * One transaction: its input, its processing state and the card link, and the top-level flow.
 * Starting a flow replaces the one running; the flow's outcome goes to the handler it was started
 * with ([outcomeHandler], the caller's, unless another is given).
 */
class TransactionContext(
    override val config: ReaderConfiguration,
    override val transactionData: TransactionData,
    val outcomeHandler: TransactionOutcomeHandler,
    override val randomProvider: RandomNumberGenerator,
    val connector: Connector
) : FlowRunner<TransactionContext>() {
    /**
     * The context is both the data and the transaction of its top-level flow.
     */
    override val data get() = this
    override val transactionContext get() = this
    override val processingData = ProcessingData()

    val terminalTransactionQualifiers get() = processingData.terminalTransactionQualifiers
    val getProcessingOptionsResponse get() = processingData.getProcessingOptionsResponse

    /**
     * The handler of the latest flow; a flow started without one keeps it, not outcomeHandler.
     */
    private var handler = outcomeHandler
    /**
     * True until the first flow starts, so an outcome before then is dropped.
     */
    private var ended = true

    /** Counts started and ended flows, so steps of a replaced flow can no longer move it. */
    var generation = 0
        private set

    /**
     * A sub-flow passes the generation it saw at its start; any start, outcome or cancel after
     * that makes it inactive.
     */
    fun isRunning(generation: Int) = !ended && generation == this.generation

    override val active get() = !ended

    fun startFlow(flow: FlowBuilder<TransactionContext>, handler: TransactionOutcomeHandler = this.handler) {
        this.handler = handler
        // Raised before the steps run so sub-flows of the replaced flow stop. ended is cleared
        // before run because run's first proceed checks active.
        generation++
        ended = false
        run(flow.steps)
    }

    /** A flow that runs out of steps ends with the outcome its steps chose. */
    override fun onFlowEnd() = sendOutcome(processingData.outcomeType ?: OutcomeType.END_APPLICATION)

    fun sendOutcome(type: OutcomeType) {
        // One outcome per flow; a later stop or end does nothing.
        if (ended) return
        ended = true
        // Raised, and ended set, before the handler is called, so a handler that starts a new flow
        // from handle keeps it running.
        generation++
        handler.handle(this, TransactionOutcome(type, processingData.outcomeParameters))
    }

    fun end(outcome: FlowOutcome?, message: UiRequest.MessageIdentifier?) {
        if (message != null) {
            val request = UiRequest(message)
            // The message is stored in the outcome parameters before it is shown and before the
            // outcome is sent.
            processingData.outcomeParameters = processingData.outcomeParameters.copy(uiRequestOnOutcomePresent = request)
            handler.displayUi(this, request)
        }
        sendOutcome(outcome?.type ?: OutcomeType.END_APPLICATION)
    }

    override fun findCaPublicKey(rid: String, index: String) = handler.terminalCaPublicKey(this, rid, index)

    fun extendedLoggingData(request: ExtendedLoggingDataRequest, callback: (ExtendedLoggingDataResponse) -> Unit) =
        handler.extendedLoggingData(request, callback)

    fun dataStorage(request: DataStorageRequest, callback: (DataStorageResponse) -> Unit) = handler.dataStorage(request, callback)

    /** Drops what was read from the card, for a new attempt. */
    fun clear() = processingData.clearCardData()

    /** Ends the running flow; no outcome is sent. */
    fun cancel() {
        // Raising the generation also stops the sub-flows.
        ended = true
        generation++
    }
}
