/*
 * Builds the nested selection flow's starting data from the pre-processing indicators already held
 * in the flow's processing data.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.flow.combinationselection

import com.talrolio.mpos.sdk.cardreader.entrypoint.flow.combinationselection.model.CombinationSelectionData
import com.talrolio.mpos.sdk.transaction.flow.DataProvider
import com.talrolio.mpos.sdk.transaction.flow.FlowContext

internal class CombinationDataProvider : DataProvider<CombinationSelectionData> {
    /**
     * When pre-processing data is absent, selection starts with an empty indicator list instead of
     * failing.
     */
    override fun getData(context: FlowContext<CombinationSelectionData>): CombinationSelectionData =
            CombinationSelectionData(context.processingData.preProcessingData?.preProcessingIndicators ?: listOf())
}
