/*
 * Records in the shared processing data that offline data authentication ran, then checks that the
 * CA public key index, both certificates and both exponents are present and that a CA public key
 * is attached to the data. When both checks pass, it logs the key and calls proceed. Otherwise
 * onCdaFailed sets ICC-data-missing and CDA-failed in the TVR and calls complete. The TVR and TSI
 * live in flowContext.processingData, so later steps and the caller see every bit written here.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow

import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.model.OfflineDataAuthenticationData
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

class CaPublicKeyIndexRetrieveStep : FlowStep<OfflineDataAuthenticationData> {

    override fun execute(flowContext: FlowContext<OfflineDataAuthenticationData>) {
        with(flowContext.processingData) {
            // These TVR and TSI writes happen before any check, so they are recorded even when the
            // step ends in onCdaFailed.
            terminalVerificationResults.setOfflineDataAuthPerformed(false)
            with(transactionStatusInformation.byteInfo) {
                setBitValue(ByteInfo.BitIndex.EIGHTH, true)
                DiscoverMPos.debugger.logBuilder().append(
                    "Set TVR B1b8 to '0' (Offline data authentication was " +
                        "performed) " +
                        "and "
                ).append(
                    "TSI B1b8 to '1' (Offline data authentication was performed), " +
                        "TVR=%s, TSI=%s",
                    terminalVerificationResults,
                    transactionStatusInformation
                ).log(debugTag())
            }
        }

        // Present fields are not enough: a null caPublicKey on otherwise complete data takes the
        // same failure path as missing fields.
        when (areMandatoryFieldsPresent(flowContext.data)) {
            // A null caPublicKey falls to the run branch below and is treated as a CDA failure.
            true -> flowContext.data.caPublicKey?.let {
                DiscoverMPos.debugger.logBuilder().append(
                    "Retrieve CA Public Key from Terminal Config by RID=%s and ",
                    flowContext.data.rid
                ).append(
                    "CA Public Key Index=%s,\n",
                    flowContext.data.caPkIndex.content
                ).append(
                    "CA Public Key Modulus =%s,\n",
                    it.publicKeyModulus
                ).append(
                    "CA Public Key Exponent =%s",
                    it.exponent
                ).log(debugTag())
                DiscoverMPos.debugger
                    .log(
                        debugTag(),
                        "Retrieve CA Public Key completed successfully"
                    )
                // Reached only when all five mandatory fields and the CA public key are present;
                // this hands control to the next step instead of completing the flow.
                flowContext.proceed()
            } ?: run {
                DiscoverMPos.debugger
                    .log(
                        debugTag(),
                        "Fail to retrieve CA Public Key from Terminal Config by " +
                            "RID=%s and CA Public Key Index=%s",
                        flowContext.data.rid,
                        flowContext.data.caPkIndex.content
                    )
                onCdaFailed(flowContext)
            }
            false -> onCdaFailed(flowContext)
        }
    }

    /**
     * Shared failure path for both missing mandatory fields and a missing CA public key, so both
     * cases set the same two TVR bits.
     */
    private fun onCdaFailed(flowContext: FlowContext<OfflineDataAuthenticationData>) {
        with(DiscoverMPos.debugger) {
            log(debugTag(), "Retrieve CA Public Key failed")
            with(flowContext.processingData.terminalVerificationResults) {
                setIccDataMissing()
                setCdaFailed()
                log(
                    debugTag(),
                    "Set TVR B1b6 to '1' (ICC Data missing) and " +
                        "TVR B1b3 to '1' (CDA failed), TVR=%s",
                    this
                )
            }
        }
        // complete comes after the TVR bits are set, so anything reading the TVR after failure sees
        // both bits.
        flowContext.complete()
    }

    /**
     * True only when all five content values are non-null. For example, a null issuerPKExponent
     * gives false and leads to onCdaFailed. The rid and caPublicKey are not checked here.
     */
    private fun areMandatoryFieldsPresent(inputData: OfflineDataAuthenticationData) =
        (inputData.caPkIndex.content != null &&
            inputData.issuerPKCertificate.content != null &&
            inputData.issuerPKExponent.content != null &&
            inputData.iccPKCertificate.content != null &&
            inputData.iccPKExponent.content != null)
            .also {
                // The also block only logs the field values; the Boolean passes through unchanged,
                // and the values are logged whether the check passes or fails.
                if (it) DiscoverMPos.debugger.logBuilder().append(
                    "All mandatory fields are present.\n"
                ).append(
                    "CA Public Key Index=%s,\n",
                    inputData.caPkIndex.content
                ).append(
                    "Issuer Certificate=%s,\n",
                    inputData.issuerPKCertificate.content
                ).append(
                    "Issuer PK Exponent=%s,\n",
                    inputData.issuerPKExponent.content
                ).append(
                    "ICC Certificate=%s,\n",
                    inputData.iccPKCertificate.content
                ).append(
                    "ICC PK Exponent=%s",
                    inputData.iccPKExponent.content
                ).log(debugTag())
                else DiscoverMPos.debugger.logBuilder().append(
                    "Not all mandatory fields are present.\n"
                ).append(
                    "CA Public Key Index=%s,\n",
                    inputData.caPkIndex.content
                ).append(
                    "Issuer Certificate=%s,\n",
                    inputData.issuerPKCertificate.content
                ).append(
                    "Issuer PK Exponent=%s,\n",
                    inputData.issuerPKExponent.content
                ).append(
                    "ICC Certificate=%s,\n",
                    inputData.iccPKCertificate.content
                ).append(
                    "ICC PK Exponent=%s",
                    inputData.iccPKExponent.content
                ).log(debugTag())
            }

    private fun debugTag() = "CaPublicKeyIndexAvailabilityStep"
}
