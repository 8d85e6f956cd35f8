/*
 * Holds the card's usage-control bytes and the inputs that processing-restriction checks read.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.model

private const val BYTE_ARRAY_SIZE = 2

/** Application usage control (tag '9F07'); byte 2 b8 and b7 allow domestic and international cashback. */
class ApplicationUsageControl(auc: com.talrolio.mpos.sdk.core.emv.tlv.Tlv?) {
    /**
     * copyOf pads with zeros or truncates to two bytes. A missing tag or a one-byte value such as
     * 0xFF therefore leaves byte 2 zero, and both cashback flags are false.
     */
    private val bytes = (auc?.content ?: ByteArray(0)).copyOf(BYTE_ARRAY_SIZE)

    /**
     * The mask keeps only one bit, so sign extension from toInt has no effect.
     */
    val isDomesticCashbackAllowed get() = bytes[1].toInt() and 0x80 != 0
    val isInternationCashbackAllowed get() = bytes[1].toInt() and 0x40 != 0
}

class ProcessingRestrictionsData(
    val applicationUsageControl: ApplicationUsageControl,
    val issuerCountryCode: ByteArray?,
    val terminalCountryCode: String?,
    val transactionType: com.talrolio.mpos.sdk.transaction.TransactionType,
    val iccCardVersion: String,
    val terminalAppVersion: String?
)
