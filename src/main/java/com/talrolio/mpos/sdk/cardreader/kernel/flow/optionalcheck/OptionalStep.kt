package com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalcheck

import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.context.TransactionContext
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.processing.CardFeatureDescriptor

/**
 * Reads the optional data of the FCI: a log entry ('9F4D') in the issuer discretionary data names
 * the SFI of the card's transaction log, which is what extended logging writes to.
 */
class OptionalStep : FlowStep<TransactionContext> {
    override fun execute(context: FlowContext<TransactionContext>) {
        // Any missing link gives null; the step then leaves the descriptor as it was and still
        // proceeds.
        val logEntry = context.processingData.selectResponse?.fci?.data?.issuerData?.logEntry?.content
        if (logEntry != null && logEntry.isNotEmpty()) {
            // Replaces any earlier descriptor. The SFI is the log entry's first byte read
            // unsigned, and the other features are switched off.
            context.processingData.cardFeatureDescriptor = CardFeatureDescriptor(
                sfi = logEntry[0].toInt() and 0xFF,
                dataStorageSupported = false,
                extendedLoggingSupported = true,
                contactlessTearingRecoverySupported = false
            )
        }
        DiscoverMPos.debugger.log("OptionalStep", "Card log entry=%s", logEntry)
        context.proceed()
    }
}
