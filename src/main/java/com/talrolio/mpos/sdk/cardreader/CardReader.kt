package com.talrolio.mpos.sdk.cardreader

import com.talrolio.mpos.sdk.card.apdu.select.application.selectApplicationProcessor
import com.talrolio.mpos.sdk.card.connectors.Connector
import com.talrolio.mpos.sdk.card.connectors.ConnectorType
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.cardreader.entrypoint.DefaultEntryPoint
import com.talrolio.mpos.sdk.cardreader.entrypoint.EntryPoint
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Candidate
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.CandidateList
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Combination
import com.talrolio.mpos.sdk.cardreader.kernel.DPasClKernel
import com.talrolio.mpos.sdk.config.MPosConfiguration
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.data.external.TransactionExtras
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse
import com.talrolio.mpos.sdk.security.RandomNumberGenerator
import com.talrolio.mpos.sdk.transaction.Transaction
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.TransactionHandler
import com.talrolio.mpos.sdk.transaction.context.TransactionContext
import com.talrolio.mpos.sdk.transaction.context.TransactionOutcomeHandler
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import java.security.SecureRandom

/**
 * Runs transactions over the connector of the transaction's type, with a D-PAS kernel for each
 * configured combination. With extras (the caller already selected the application) the entry
 * point starts at kernel selection; without, it runs pre-processing and selection on the card.
 */
class CardReader(configuration: MPosConfiguration, private val connectors: Map<ConnectorType, Connector>) {
    private val config: ReaderConfiguration = configuration.readerConfiguration
    /**
     * Each configured combination gets its own D-PAS kernel, keyed by kernel id and AID, across
     * all transaction types.
     */
    private val entryPoint: EntryPoint = DefaultEntryPoint().apply {
        config.transactionTypeConfigurations.flatMap { it.combinationConfigurations }.forEach {
            addKernel(Combination(it.kernelId, it.applicationIdentifier), DPasClKernel())
        }
    }

    @JvmOverloads
    fun startKernelTransaction(transactionData: TransactionData, handler: TransactionHandler, extras: TransactionExtras? = null) {
        // Throws IllegalStateException when no connector was given for the transaction's connector
        // type.
        val connector = connectors[transactionData.connectorType] ?: error("No connector for ${transactionData.connectorType}")
        val view = CardTransaction(transactionData, config)
        // The view must exist before the context, because the handler adapter reports through it.
        val context = TransactionContext(config, transactionData, HandlerAdapter(handler, view), SecureRandomGenerator(), connector)
        // Set before the transaction starts, since cancel() reads this lateinit context.
        view.context = context
        // Without extras, the entry point runs the whole flow on the card.
        if (extras == null) {
            entryPoint.startTransaction(context)
            return
        }
        // With extras, a one-candidate list is built and selected, and the caller's SELECT
        // response is parsed as if the card had just answered.
        val candidate = Candidate(extras.candidate)
        context.processingData.apply {
            candidateList = CandidateList(listOf(candidate))
            select(candidate)
            selectResponse = selectApplicationProcessor().parse(extras.tlvData)
            // A copy, so bits the transaction sets do not change the caller's qualifiers.
            terminalTransactionQualifiers = extras.preProcessingIndicatorData.terminalTransactionQualifiers.copy()
            unpredictableNumber = extras.unpredictableNumber
        }
        entryPoint.startSelection(context)
    }

    private class SecureRandomGenerator : RandomNumberGenerator {
        private val random = SecureRandom()

        /**
         * Four fresh bytes from SecureRandom on every call.
         */
        override fun nextRandomValue() = ByteArray(4).also { random.nextBytes(it) }
    }

    /** The caller's view of a running transaction. */
    private class CardTransaction(private val data: TransactionData, private val config: ReaderConfiguration) : Transaction {
        lateinit var context: TransactionContext
        /**
         * Reader time is when this view was created, in milliseconds.
         */
        private val started = System.currentTimeMillis()
        var finished: Long? = null

        override fun cancel() = context.cancel()
        override fun getTransactionData() = data
        override fun getConfig() = config
        override fun getReaderTime() = started
        /**
         * Until the outcome arrives, this keeps growing with the current time.
         */
        override fun getExecutionTime() = (finished ?: System.currentTimeMillis()) - started
    }

    private class HandlerAdapter(private val handler: TransactionHandler, private val transaction: CardTransaction) : TransactionOutcomeHandler {
        /**
         * The handler gets the caller's view, not the internal context.
         */
        override fun handle(transaction: TransactionContext, outcome: TransactionOutcome) {
            // Stamped before the handler runs, so the handler reads the final execution time.
            this.transaction.finished = System.currentTimeMillis()
            handler.onComplete(this.transaction, outcome)
        }

        /**
         * May be null when the handler has no key for this RID and index.
         */
        override fun terminalCaPublicKey(transaction: TransactionContext, rid: String, keyIndex: String): TerminalCAPublicKey? =
            handler.onCAPKeyRequest(this.transaction, rid, keyIndex)

        override fun extendedLoggingData(request: ExtendedLoggingDataRequest, callback: (ExtendedLoggingDataResponse) -> Unit) =
            handler.onExtendedLoggingDataProcessingRequest(request, callback)

        override fun dataStorage(request: DataStorageRequest, callback: (DataStorageResponse) -> Unit) =
            handler.onDataStorageProcessingRequest(request, callback)

        override fun displayUi(transaction: TransactionContext, request: UiRequest) = handler.onUIRequest(this.transaction, request)
    }
}
