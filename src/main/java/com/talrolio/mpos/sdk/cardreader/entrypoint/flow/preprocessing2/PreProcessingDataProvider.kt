/*
 * Builds the pre-processing input from the transaction data and the combination configurations
 * that apply to the transaction's type.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.flow.preprocessing2

import com.talrolio.mpos.sdk.cardreader.config.TransactionTypeConfiguration
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.flow.DataProvider
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.processing.PreProcessingData

class PreProcessingDataProvider : DataProvider<PreProcessingData> {

    override fun getData(context: FlowContext<PreProcessingData>): PreProcessingData {
        val transactionData: TransactionData = context.transactionData
        // Each configuration whose type equals the transaction's contributes all its combinations,
        // in configuration order; with no match the list is empty, but data is still returned.
        val configs = context.config.transactionTypeConfigurations.filter { it: TransactionTypeConfiguration ->
            it.transactionType == context.transactionData.type
        }.flatMap {
            it.combinationConfigurations
        }
        return PreProcessingData(transactionData, configs)
    }

}
