package com.talrolio.mpos.sdk.chain

import com.talrolio.mpos.sdk.transaction.flow.FlowBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

/** Hands a step's result to the next step of a chain. */
interface FlowCallback<T> {
    fun proceed(data: T?)
}

/** A step of a [StepChain]; it calls proceed to go on, or nothing to end the chain. */
abstract class ChainableStep<T> {
    abstract fun execute(callback: FlowCallback<in T>, data: T?)
}

/** Runs its steps over one value in order; the completion block runs after the last step went on. */
class StepChain<T> {
    /**
     * then and onComplete change this builder. build takes a copy of the list, so steps added
     * later do not reach a built Runner.
     */
    private val steps = mutableListOf<ChainableStep<T>>()
    /**
     * Without onComplete, finishing the chain does nothing.
     */
    private var completion: (T) -> Unit = {}

    fun then(step: ChainableStep<T>): StepChain<T> {
        steps.add(step)
        return this
    }

    fun onComplete(block: (T) -> Unit): StepChain<T> {
        completion = block
        return this
    }

    fun build() = Runner(steps.toList(), completion)

    class Runner<T>(private val steps: List<ChainableStep<T>>, private val completion: (T) -> Unit) {
        fun start(data: T) = runFrom(0, data)

        // Each proceed starts the next step inside the caller's call. When steps proceed
        // synchronously, the stack grows by one step each time.
        private fun runFrom(index: Int, data: T) {
            if (index == steps.size) {
                completion(data)
                return
            }
            steps[index].execute(object : FlowCallback<T> {
                // The value handed to proceed becomes the chain's value for every later step and
                // for the completion block.
                override fun proceed(data: T?) = runFrom(index + 1, data as T)
            }, data)
        }
    }
}

/** A flow whose last step hands the flow's context to a completion block. */
class StepChainRunner<T> private constructor(private val flow: FlowBuilder<T>, private val completion: (FlowContext<T>) -> Unit) {

    /**
     * The completion runs as the last step, after every step added to the flow before build.
     */
    fun build(): FlowBuilder<T> = flow.add(object : FlowStep<T> {
        override fun execute(context: FlowContext<T>) = completion(context)
    })

    object StepChainRunnerDefaults {
        // The constructor is private; this is the only way to create one.
        fun <T> create(flow: FlowBuilder<T>, completion: (FlowContext<T>) -> Unit) = StepChainRunner(flow, completion)
    }
}
