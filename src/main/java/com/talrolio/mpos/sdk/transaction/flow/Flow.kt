package com.talrolio.mpos.sdk.transaction.flow

import com.talrolio.mpos.sdk.callback.FlowCallback
import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.security.RandomNumberGenerator
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.context.TransactionContext
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/** One step of a flow; it ends by calling proceed, complete or stop on its context. */
interface FlowStep<T> {
    fun execute(context: FlowContext<T>)

    /** The form the flow runs; steps that need nothing from the runner keep this default. */
    fun execute(callback: FlowCallback<in FlowContext<T>>, context: FlowContext<T>) = execute(context)
}

/** Makes the data a sub-flow works on. */
interface DataProvider<T> {
    fun getData(context: FlowContext<T>): T
}

/** How a flow that stops ends the transaction. */
enum class FlowOutcome(val type: OutcomeType) {
    /**
     * The first three all end the application.
     */
    OFFLINE_ONLY(OutcomeType.END_APPLICATION),
    END(OutcomeType.END_APPLICATION),
    END_APPLICATION(OutcomeType.END_APPLICATION),
    TRY_ANOTHER_INTERFACE(OutcomeType.TRY_ANOTHER_INTERFACE)
}

/** The steps of a flow, in the order they run. */
class FlowBuilder<T> {
    val steps = mutableListOf<FlowStep<T>>()

    fun add(step: FlowStep<T>): FlowBuilder<T> {
        steps.add(step)
        return this
    }
}

/**
 * What a step sees: its flow's [data], the transaction around it, and the calls that move the flow
 * on. [proceed] runs the next step (after the last one the flow is done and its parent goes on),
 * [complete] ends this flow early with the same effect, [stop] ends the whole transaction, and
 * [startSubFlow] runs a child flow over data from a provider, after which this flow goes on.
 */
interface FlowContext<T> {
    val data: T
    val transactionContext: TransactionContext
    val config: ReaderConfiguration get() = transactionContext.config
    val transactionData: TransactionData get() = transactionContext.transactionData
    val processingData: ProcessingData get() = transactionContext.processingData
    val randomProvider: RandomNumberGenerator get() = transactionContext.randomProvider

    fun proceed()
    fun complete()
    fun stop(outcome: FlowOutcome? = null, message: UiRequest.MessageIdentifier? = null)
    fun <X> startSubFlow(dataProvider: DataProvider<X>, flow: FlowBuilder<X>)
    fun findCaPublicKey(rid: String, index: String): TerminalCAPublicKey? = transactionContext.findCaPublicKey(rid, index)
}

/** Runs a list of steps one after another; synchronous, each step calls back to move on. */
abstract class FlowRunner<T> : FlowContext<T>, FlowCallback<FlowContext<T>> {
    /**
     * A copy, so changing the builder later does not change a running flow.
     */
    private var steps: List<FlowStep<T>> = emptyList()
    private var index = -1
    private var running = false

    /** False once the transaction ended or a newer flow replaced the one this runner belongs to. */
    protected abstract val active: Boolean

    /** Called when the steps ran out or a step completed the flow. */
    protected abstract fun onFlowEnd()

    protected fun run(newSteps: List<FlowStep<T>>) {
        steps = newSteps.toList()
        index = -1
        running = true
        proceed()
    }

    override fun proceed() {
        // running guards against proceed after the flow completed or stopped; active guards
        // against a replaced or ended flow.
        if (!running || !active) return
        index++
        if (index < steps.size) steps[index].execute(this, this) else complete()
    }

    override fun complete() {
        if (!running || !active) return
        // Cleared before onFlowEnd, so a late proceed or complete from the last step does nothing.
        running = false
        onFlowEnd()
    }

    override fun stop(outcome: FlowOutcome?, message: UiRequest.MessageIdentifier?) {
        // Only active is checked, so a step may still stop the transaction after its own flow
        // completed.
        if (!active) return
        running = false
        transactionContext.end(outcome, message)
    }

    override fun <X> startSubFlow(dataProvider: DataProvider<X>, flow: FlowBuilder<X>) {
        if (!active) return
        // The parent waits; the sub-flow's end calls the parent's proceed.
        SubFlow<X>(transactionContext, this).start(dataProvider, flow)
    }
}

private class SubFlow<X>(override val transactionContext: TransactionContext, private val parent: FlowContext<*>) : FlowRunner<X>() {
    /**
     * Taken at construction; a flow started, ended or cancelled afterwards makes this sub-flow
     * inactive.
     */
    private val generation = transactionContext.generation
    private var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    override val data: X get() = value as X

    override val active get() = transactionContext.isRunning(generation)

    fun start(dataProvider: DataProvider<X>, flow: FlowBuilder<X>) {
        // The data is still unset while getData runs with this sub-flow as context.
        value = dataProvider.getData(this)
        run(flow.steps)
    }

    override fun onFlowEnd() = parent.proceed()
}
