package com.talrolio.mpos.sdk.data.external

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.core.extensions.hexToByteArray

/** A CA public key of the terminal: modulus and exponent as hex. */
class TerminalCAPublicKey(val publicKeyModulus: String?, val exponentInHex: String?) {
    /**
     * Same value as exponentInHex.
     */
    val exponent: String? get() = exponentInHex
}

/** An application the caller already selected on the card (kernel '06' unless given). */
class ApplicationCandidateData @JvmOverloads constructor(
    val adfName: String,
    val applicationIdentifier: String,
    applicationLabel: String?,
    applicationPreferredName: String?,
    val deferredAuthorizationSupported: Boolean,
    val dataStorageSupported: Boolean,
    val extendedLoggingSupported: Boolean,
    val tearingRecoverySupported: Boolean,
    dataContainerReadList: List<String>,
    val kernelId: String = "06",
    val applicationPriorityIndicator: ByteArray? = null
) {
    /**
     * Given as hex strings and kept as bytes, so "9F70" becomes two bytes.
     */
    val dataContainerReadList: List<ByteArray> = dataContainerReadList.map { it.hexToByteArray() }
}

/**
 * The indicators handed in with a candidate the caller selected.
 */
class PreProcessingIndicatorData(val terminalTransactionQualifiers: TerminalTransactionQualifiers, statusCheckRequested: Boolean)

/**
 * What a caller that did the application selection itself hands to the kernel: the candidate, its
 * pre-processing indicators, the SELECT response (FCI) and a 4-byte unpredictable number.
 */
class TransactionExtras(
    val candidate: ApplicationCandidateData,
    val preProcessingIndicatorData: PreProcessingIndicatorData,
    val tlvData: ByteArray,
    val unpredictableNumber: ByteArray
)
