/*
 * This step runs first in the kernel flow. It forces the terminal transaction qualifiers to demand
 * an online cryptogram, then either ends the flow when the reader is offline-only or lets it go
 * on. The TTQ object held by the transaction context is changed in place, so every later step sees
 * B2b8 set.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow

import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowOutcome
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.context.TransactionContext
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

class KernelActivationStep : FlowStep<TransactionContext> {

    override fun execute(flowContext: FlowContext<TransactionContext>) {
        // ttq is the context's own qualifiers object, not a copy, so the write below changes
        // shared state.
        flowContext.transactionContext.terminalTransactionQualifiers.also { ttq ->
            DiscoverMPos.debugger.log(debugTag(),
                "Activated kernel with TTQ B2b8 Online(Cryptogram Required)=%s and updating it's to true",
                ttq.isOnlineCryptogramRequired)

            // Check whether specified reader is offline only - TTQ B1b4
            val isReaderOfflineOnly = ttq.isReaderOfflineOnly

            // Always request an online cryptogram (TTQ B2b8)
            ttq.onlineCryptogramRequired = true

            // Logs the whole TTQ after the write, to set beside the earlier log of its B2b8 value.
            DiscoverMPos.debugger.log(debugTag(), "TTQ value AFTER setting TTQ B2b8 = %s", ttq)
            DiscoverMPos.debugger.log(debugTag(),
                "Check TTQ B2b8 Online Cryptogram Required, Result=%s", true)

            DiscoverMPos.debugger.log(debugTag(),
                "Check TTQ B1b4 for Offline-only Contactless Reader, Result=%s", isReaderOfflineOnly)

            // If the reader doesn't support online funtionality, send end application outcome
            if (isReaderOfflineOnly) {
                DiscoverMPos.debugger.log(debugTag(), "Transaction is not configured to process online. Send End Application Outcome")
                // An offline-only reader cannot meet the forced online cryptogram. The flow ends
                // with the END outcome and asks the cardholder to insert, swipe or try another
                // card, and the TTQ change remains.
                flowContext.stop(FlowOutcome.END, UiRequest.MessageIdentifier.INSERT_SWIPE_OR_TRY_ANOTHER_CARD)
            } else { // keep processing
                // B1b4 is clear, so the next step in the kernel chain runs.
                flowContext.proceed()
            }
        }
    }

    private fun debugTag() = "KernelActivationStep"
}
