package com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.model

import com.talrolio.mpos.sdk.transaction.flow.DataProvider
import com.talrolio.mpos.sdk.transaction.flow.FlowContext

/** Card processing requirements (tag '9F71'): what the card asks of the cardholder verification. */
class CardProcessingRequirements(content: ByteArray?) {
    /**
     * The bytes are padded with zeros or cut to exactly 2. Null or short content therefore reads
     * as all bits clear, and bit() never goes out of range.
     */
    private val bytes = (content ?: ByteArray(0)).copyOf(2)
    private fun bit(byte: Int, mask: Int) = bytes[byte].toInt() and mask != 0

    /** B1b8 */
    val onlinePinRequired get() = bit(0, 0x80)
    /** B1b7 */
    val signatureRequired get() = bit(0, 0x40)
    /** B1b5 */
    val consumerDeviceCvmPerformed get() = bit(0, 0x10)
    /** B2b2 */
    val cvmFallbackToSignatureAllowed get() = bit(1, 0x02)
    /** B2b1 */
    val cvmFallbackToNoCvmAllowed get() = bit(1, 0x01)
}

/** Card verification results, the first byte of the issuer application data ('9F10'). */
class ContactlessCardVerificationResults(content: ByteArray?) {
    /**
     * Null or empty content reads as 0, so every flag is false.
     */
    private val first = content?.firstOrNull()?.toInt() ?: 0

    /** b8: confirmation code verification performed. */
    val isCcvPerformed get() = first and 0x80 != 0
    /** b7: confirmation code verification failed. */
    val isCcvPerformedAndFailed get() = isCcvPerformed && first and 0x40 != 0
}

class CardholderVerificationMethodData(
    val isCvmRequired: Boolean,
    val isOnlinePinSupported: Boolean,
    val requirements: CardProcessingRequirements
)

class CardholderVerificationMethodDataProvider : DataProvider<CardholderVerificationMethodData> {
    override fun getData(context: FlowContext<CardholderVerificationMethodData>): CardholderVerificationMethodData {
        // The TTQ used here is the one CombinationSelectionStep took from pre-processing.
        val ttq = context.processingData.terminalTransactionQualifiers
        return CardholderVerificationMethodData(ttq.isCvmRequired, ttq.isOnlinePinSupported, context.processingData.cardProcessingRequirements)
    }
}
