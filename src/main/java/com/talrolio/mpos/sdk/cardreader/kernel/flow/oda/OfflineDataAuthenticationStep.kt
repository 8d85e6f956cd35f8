package com.talrolio.mpos.sdk.cardreader.kernel.flow.oda

import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow.CaPublicKeyIndexRetrieveStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow.icc.RetrieveIccPublicKeyStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow.issuer.RetrieveIssuerPublicKeyStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow.sdad.SignedDynamicApplicationDataVerificationStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.model.OfflineDataAuthenticationData
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.model.OfflineDataAuthenticationDataProvider
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.transaction.context.TransactionContext
import com.talrolio.mpos.sdk.transaction.flow.FlowBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

/**
 * CDA when the card supports it (AIP B1b1): CA key, issuer key, ICC key, then the signed dynamic
 * data. A failed check marks the TVR and the kernel goes on; without CDA, ODA is marked not done.
 */
class OfflineDataAuthenticationStep : FlowStep<TransactionContext> {
    override fun execute(context: FlowContext<TransactionContext>) {
        val aip = context.processingData.getTlvFromGpoOrReadRecord(Tag.APPLICATION_INTERCHANGE_PROFILE.tag)?.content
        // The CDA flag is the lowest bit of the AIP's first byte.
        val cdaSupported = aip != null && aip[0].toInt() and 0x01 != 0
        DiscoverMPos.debugger.log("OfflineDataAuthenticationStep", "CDA supported (AIP B1b1)=%s", cdaSupported)
        if (cdaSupported) {
            // The order is required, because each recovered key opens the next certificate: CA key
            // to issuer key to ICC key, then the signed dynamic data.
            context.startSubFlow(OfflineDataAuthenticationDataProvider(), FlowBuilder<OfflineDataAuthenticationData>()
                .add(CaPublicKeyIndexRetrieveStep())
                .add(RetrieveIssuerPublicKeyStep())
                .add(RetrieveIccPublicKeyStep())
                .add(SignedDynamicApplicationDataVerificationStep()))
        } else {
            // TVR B1b8 '1': offline data authentication was not performed
            context.processingData.terminalVerificationResults.setOfflineDataAuthPerformed(true)
            context.proceed()
        }
    }
}
