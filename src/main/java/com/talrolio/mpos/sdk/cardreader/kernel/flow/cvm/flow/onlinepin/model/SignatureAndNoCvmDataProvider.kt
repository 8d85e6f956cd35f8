/*
 * Builds SignatureAndNoCvmData for the online PIN flow. It copies flags from the card processing
 * requirements, the terminal transaction qualifiers and the configured terminal capabilities in
 * the flow context, and keeps no state between calls.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.model

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.model.CardProcessingRequirements
import com.talrolio.mpos.sdk.transaction.flow.DataProvider
import com.talrolio.mpos.sdk.transaction.flow.FlowContext

internal class SignatureAndNoCvmDataProvider :
    DataProvider<SignatureAndNoCvmData> {
    override fun getData(flowContext: FlowContext<SignatureAndNoCvmData>): SignatureAndNoCvmData {
        val cardProcessingRequirements: CardProcessingRequirements =
            flowContext.processingData.cardProcessingRequirements
        val terminalTransactionQualifiers: TerminalTransactionQualifiers =
            flowContext.processingData.terminalTransactionQualifiers
        // Several targets take differently named sources. cvmTypeSignature and cvmTypeNone come
        // from the two fallback-allowed flags, and isNoOrFailedCvmRequired comes from
        // isNoCvmRequired. isCcvPerformed comes from consumerDeviceCvmPerformed, not from the card
        // verification results that the mobile-only provider reads.
        return SignatureAndNoCvmData(
            signatureRequired = cardProcessingRequirements.signatureRequired,
            isSignatureSupported = terminalTransactionQualifiers.isSignatureSupported,
            cvmTypeSignature = cardProcessingRequirements.cvmFallbackToSignatureAllowed,
            isConsumerDeviceCvmSupported = terminalTransactionQualifiers.isConsumerDeviceCvmSupported,
            cvmTypeNone = cardProcessingRequirements.cvmFallbackToNoCvmAllowed,
            isNoOrFailedCvmRequired = flowContext.config.terminalConfiguration.capabilities.isNoCvmRequired,
            isCcvPerformed = cardProcessingRequirements.consumerDeviceCvmPerformed
        )
    }
}
