package com.talrolio.mpos.sdk.cardreader.kernel.flow.iap.model

import com.talrolio.mpos.sdk.transaction.flow.DataProvider
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.processing.pdol.PdolData

/** Whether the card's data storage is to be updated during this transaction. */
class DataStorageSettings(private val enabled: Boolean) {
    fun isDataStorageRequired() = enabled
}

/**
 * The provider always passes a DataStorageSettings, even when data storage is disabled.
 */
class ApplicationProcessingData(val pdolData: PdolData, val dataStorage: DataStorageSettings?)

class ApplicationProcessingDataProvider : DataProvider<ApplicationProcessingData> {
    override fun getData(context: FlowContext<ApplicationProcessingData>): ApplicationProcessingData {
        val processingData = context.processingData
        return ApplicationProcessingData(processingData.pdolData, DataStorageSettings(processingData.dataStorageEnabled))
    }
}
