/*
 * Turns ProcessingRestrictionsData into the AucData the cashback check reads.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.flow.auc

import com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.model.ProcessingRestrictionsData
import com.talrolio.mpos.sdk.core.extensions.toHexString
import com.talrolio.mpos.sdk.transaction.flow.DataProvider
import com.talrolio.mpos.sdk.transaction.flow.FlowContext

internal class AucDataProvider(val inputData: ProcessingRestrictionsData) : DataProvider<AucData> {
    override fun getData(context: FlowContext<AucData>): AucData {
        // Yields null when the card supplied no issuer country code.
        val iccCountryCode = inputData.issuerCountryCode?.toHexString()
        // The comparison ignores case. Under Kotlin's nullable equals, two null codes count as a
        // match, and one null code counts as a mismatch.
        return AucData(
            (iccCountryCode.equals(inputData.terminalCountryCode, true)),
            inputData.applicationUsageControl
        )
    }
}
