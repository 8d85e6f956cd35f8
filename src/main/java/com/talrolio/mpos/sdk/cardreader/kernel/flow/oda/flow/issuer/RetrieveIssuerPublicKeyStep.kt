package com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow.issuer

import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.execution.ValidationExecutionStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow.icc.OdaKeyRetrievalProcessor
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.model.OfflineDataAuthenticationData
import com.talrolio.mpos.sdk.chain.StepChain
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

/**
 * Recovers the issuer public key from its certificate with the CA key (EMV Book 2, 6.3) and keeps
 * its modulus for the ICC key step. Any failed check sets TVR B1b3 (CDA failed) and ends ODA.
 */
class RetrieveIssuerPublicKeyStep : FlowStep<OfflineDataAuthenticationData> {
    override fun execute(context: FlowContext<OfflineDataAuthenticationData>) {
        // Shared by every check: marks CDA failed in the TVR and completes the flow instead of
        // proceeding, so the completion block below never runs after a failure.
        val failed: (OdaKeyRetrievalProcessor) -> Unit = {
            context.processingData.terminalVerificationResults.setCdaFailed()
            DiscoverMPos.debugger.log(TAG, "Retrieve Issuer Public Key failed")
            context.complete()
        }
        fun check(name: String, test: (OdaKeyRetrievalProcessor) -> Boolean) =
            ValidationExecutionStep(test, { DiscoverMPos.debugger.log(TAG, "%s, Result=true", name) }, failed)
        // The chain runs these checks one at a time, in this order, and only a check that hands on
        // lets the next one run. Later checks therefore only see a certificate that passed the
        // earlier ones.
        StepChain<OdaKeyRetrievalProcessor>()
            .then(check("Issuer Certificate and CA Public Key modulus have same length") { it.checkLengths() })
            .then(check("Recover Issuer Certificate") { it.recoverPublicKeyData().isNotEmpty() && it.isRecoveredDataWellFormatted() })
            .then(check("Issuer Certificate hash") { it.performHashCheck(ByteArray(0)) })
            .then(check("Issuer Identifier matches PAN") { it.performPanCheck() })
            .then(check("Issuer Certificate not expired") { it.isCertificateValid() })
            .then(check("Issuer PK Algorithm Indicator recognized") { it.isAlgorithmRecognized() })
            .onComplete {
                // Reached only after every check passed. The modulus is kept on the ODA data for
                // the ICC key step.
                context.data.issuerPublicKey = it.computeModulus()
                DiscoverMPos.debugger.log(TAG, "Retrieve Issuer Public Key completed successfully, Issuer PK Modulus=%s", context.data.issuerPublicKey)
                context.proceed()
            }
            .build()
            .start(context.data.issuerKeyRetrievalProcessor)
    }

    private companion object {
        const val TAG = "RetrieveIssuerPublicKey"
    }
}
