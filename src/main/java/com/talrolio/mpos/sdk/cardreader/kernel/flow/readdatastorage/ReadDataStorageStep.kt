package com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage

import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest
import com.talrolio.mpos.sdk.transaction.context.TransactionContext
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

/** With data storage on, the caller's handler answers a data storage request before the flow goes on. */
class ReadDataStorageStep : FlowStep<TransactionContext> {
    override fun execute(context: FlowContext<TransactionContext>) {
        if (context.processingData.dataStorageEnabled) {
            // The flow goes on only when the handler calls back. Until then it waits.
            context.transactionContext.dataStorage(DataStorageRequest()) { context.proceed() }
        } else {
            context.proceed()
        }
    }
}
