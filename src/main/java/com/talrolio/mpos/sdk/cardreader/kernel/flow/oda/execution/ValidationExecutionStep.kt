package com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.execution

import com.talrolio.mpos.sdk.chain.ChainableStep
import com.talrolio.mpos.sdk.chain.FlowCallback

/** Goes on after onSuccess when the check holds; otherwise runs onFailure and ends the chain. */
class ValidationExecutionStep<T>(
    private val check: (T) -> Boolean,
    private val onSuccess: (T) -> Unit,
    private val onFailure: (T) -> Unit
) : ChainableStep<T>() {
    override fun execute(callback: FlowCallback<in T>, data: T?) {
        // The cast is unchecked, so a null passes through as T.
        val value = data as T
        if (check(value)) {
            onSuccess(value)
            callback.proceed(value)
        } else {
            // onFailure runs without a callback, so no later step in the chain runs.
            onFailure(value)
        }
    }
}
