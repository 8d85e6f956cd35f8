package com.talrolio.mpos.sdk.cardreader.kernel

import com.talrolio.mpos.sdk.transaction.context.TransactionContext

/**
 * Entry point interface for any EMV kernel implementation
 */
interface Kernel {
    /**
     * Entry point for each kernel implementation
     *
     * @param transactionContext backward link to transaction context object
     */
    fun execute(transactionContext: TransactionContext)
}
