package com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.flow.onlinepin.model

/** The card's requirements and the reader's capabilities that choose signature, CDCVM or No CVM. */
internal class SignatureAndNoCvmData(
    private val signatureRequired: Boolean,
    isSignatureSupported: Boolean,
    cvmTypeSignature: Boolean,
    isConsumerDeviceCvmSupported: Boolean,
    cvmTypeNone: Boolean,
    isNoOrFailedCvmRequired: Boolean,
    isCcvPerformed: Boolean
) {
    /**
     * The constructor names map to the accessors. cvmTypeSignature means fallback to signature is
     * allowed, and isCcvPerformed means CDCVM was performed.
     */
    private val signatureSupported = isSignatureSupported
    private val fallbackToSignatureAllowed = cvmTypeSignature
    private val cdCvmSupported = isConsumerDeviceCvmSupported
    private val cdCvmPerformed = isCcvPerformed
    /**
     * cvmTypeNone is exposed here as permission to fall back to No CVM.
     */
    val isCvmFallbackToNoCvmAllowed = cvmTypeNone
    val isNoCvmRequired = isNoOrFailedCvmRequired

    fun isCvmFallbackToSignatureAllowed() = fallbackToSignatureAllowed
    fun isSignatureSupported() = signatureSupported
    fun isSignatureRequired() = signatureRequired
    fun isCdCvmSupported() = cdCvmSupported
    fun isCdCvmPerformed() = cdCvmPerformed
}
