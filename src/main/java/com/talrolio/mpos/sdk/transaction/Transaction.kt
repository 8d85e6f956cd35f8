/*
 * Declares a running card transaction that can be cancelled and exposes its data, reader
 * configuration and timings.
 */
package com.talrolio.mpos.sdk.transaction

import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration

interface Transaction {
    fun cancel()
    fun getTransactionData(): TransactionData
    fun getConfig(): ReaderConfiguration
    fun getReaderTime(): Long
    fun getExecutionTime(): Long
}
