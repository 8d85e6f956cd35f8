package com.talrolio.mpos.sdk.cardreader.kernel.flow.tearingrecovery

import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.context.TransactionContext
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

/**
 * With tearing recovery on, a transaction torn on this card would be resumed here; this reader
 * keeps no torn-transaction log, so the transaction always goes on as a new one.
 */
class TearingRecoveryCheckStep : FlowStep<TransactionContext> {
    override fun execute(context: FlowContext<TransactionContext>) {
        DiscoverMPos.debugger.log("TearingRecoveryCheckStep", "Tearing recovery enabled=%s, no torn transaction to recover",
            context.processingData.tearingRecoveryEnabled)
        // Proceeds whatever the flag says, so the transaction always continues.
        context.proceed()
    }
}
