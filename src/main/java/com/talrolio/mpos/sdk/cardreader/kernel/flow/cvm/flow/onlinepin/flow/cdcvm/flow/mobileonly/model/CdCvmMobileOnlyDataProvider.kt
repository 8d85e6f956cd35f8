/*
 * Builds a CdCvmMobileOnlyData from a flow context. It copies flags from three parts of the
 * processing data and one terminal capability from the config. Each call makes a new snapshot of
 * the context as it is when getData runs, and no state is kept between calls.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.flow.cdcvm.flow.mobileonly.model

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.model.CardProcessingRequirements
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.model.ContactlessCardVerificationResults
import com.talrolio.mpos.sdk.transaction.flow.DataProvider
import com.talrolio.mpos.sdk.transaction.flow.FlowContext

internal class CdCvmMobileOnlyDataProvider :
    DataProvider<CdCvmMobileOnlyData> {
    override fun getData(flowContext: FlowContext<CdCvmMobileOnlyData>): CdCvmMobileOnlyData {
        // The card verification results supply only the two CCV flags. Both fallback flags come
        // from the card processing requirements instead.
        val cvmResult: ContactlessCardVerificationResults =
            flowContext.processingData.cardVerificationResults
        val cardProcessingRequirements: CardProcessingRequirements =
            flowContext.processingData.cardProcessingRequirements
        val terminalTransactionQualifiers: TerminalTransactionQualifiers =
            flowContext.processingData.terminalTransactionQualifiers
        // Named arguments keep this mapping independent of constructor order. isNoCvmRequired is
        // the only value read from terminal configuration rather than processing data.
        return CdCvmMobileOnlyData(
            isCcvPerformed = cvmResult.isCcvPerformed,
            isCcvPerformedAndFailed = cvmResult.isCcvPerformedAndFailed,
            isCvmFallbackToSignatureAllowed = cardProcessingRequirements.cvmFallbackToSignatureAllowed,
            isSignatureSupported = terminalTransactionQualifiers.isSignatureSupported,
            isCvmFallbackToNoCvmAllowed = cardProcessingRequirements.cvmFallbackToNoCvmAllowed,
            isNoCvmRequired = flowContext.config.terminalConfiguration.capabilities.isNoCvmRequired,
            isCvmRequired = terminalTransactionQualifiers.isCvmRequired
        )
    }
}
