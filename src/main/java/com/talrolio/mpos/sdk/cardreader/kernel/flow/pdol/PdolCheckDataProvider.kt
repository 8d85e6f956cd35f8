/*
 * Supplies the PDOL check step with its data, built from the context's processing data on each
 * call.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.pdol

import com.talrolio.mpos.sdk.transaction.flow.DataProvider
import com.talrolio.mpos.sdk.transaction.flow.FlowContext

class PdolCheckDataProvider : DataProvider<PdolCheckData> {
    override fun getData(context: FlowContext<PdolCheckData>): PdolCheckData =
        PdolCheckData(context.processingData)
}
