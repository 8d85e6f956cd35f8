/*
 * Gathers the card data for processing restrictions, using tags found in the GPO response or read
 * records. It combines them with terminal configuration and the transaction type into one
 * ProcessingRestrictionsData.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.model

import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.extensions.toHexString
import com.talrolio.mpos.sdk.transaction.flow.DataProvider
import com.talrolio.mpos.sdk.transaction.flow.FlowContext

internal class ProcessingRestrictionsDataProvider : DataProvider<ProcessingRestrictionsData> {

    override fun getData(context: FlowContext<ProcessingRestrictionsData>): ProcessingRestrictionsData {
        val emv = context.processingData
        val terminalConfiguration = context.config.terminalConfiguration
        // Any of these lookups can be null when the card did not supply the tag.
        // ApplicationUsageControl turns a null into all-zero bits.
        val auc = emv.getTlvFromGpoOrReadRecord(Tag.APPLICATION_USAGE_CONTROL.tag)
        val iccCountryCode = emv.getTlvFromGpoOrReadRecord(Tag.ISSUER_COUNTRY_CODE.tag)
        val terminalAppVersion = terminalConfiguration.applicationVersionNumber
        val iccCardVersion = emv.getTlvFromGpoOrReadRecord(Tag.APPLICATION_VERSION_NUMBER_CARD.tag)

        // The issuer country code stays as raw bytes and is hex-converted later by
        // AucDataProvider. The card version is converted here and falls back to an empty string.
        return ProcessingRestrictionsData(
            ApplicationUsageControl(auc),
            iccCountryCode?.content,
            terminalConfiguration.countryCode,
            context.transactionData.type,
            iccCardVersion?.content?.toHexString() ?: "",
            terminalAppVersion
        )
    }

}
