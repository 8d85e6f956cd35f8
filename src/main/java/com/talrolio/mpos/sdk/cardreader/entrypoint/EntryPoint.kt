/*
 * Contract for registering kernels per combination and for starting, restarting, or only selecting
 * a kernel for a transaction.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint

import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Combination
import com.talrolio.mpos.sdk.cardreader.kernel.Kernel
import com.talrolio.mpos.sdk.transaction.context.TransactionContext

interface EntryPoint {

    fun addKernel(combination: Combination, kernel: Kernel)

    fun startTransaction(transaction: TransactionContext)

    fun startSelection(transaction: TransactionContext)

    fun restartTransaction(transaction: TransactionContext)

}
