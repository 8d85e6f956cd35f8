package com.talrolio.mpos.sdk.cardreader.config

import com.talrolio.mpos.sdk.core.data.Amount
import com.talrolio.mpos.sdk.core.emv.EmvData
import com.talrolio.mpos.sdk.core.extensions.hexToByteArray
import com.talrolio.mpos.sdk.core.extensions.toHexString
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.transaction.TransactionType

class ReaderConfiguration(
    val terminalConfiguration: TerminalConfiguration,
    val countryCode: String?,
    val transactionTypeConfigurations: List<TransactionTypeConfiguration>
)

class TerminalConfiguration(
    merchantName: String?,
    val capabilities: TerminalCapabilitiesQualifiers,
    val terminalType: TerminalType,
    additionalCapabilities: String?,
    terminalId: String?,
    caPublicKeys: List<TerminalCAPublicKey>,
    val countryCode: String?,
    val applicationVersionNumber: String?,
    merchantCategoryCode: String?,
    merchantIdentifier: String?
)

/** EMV terminal type (tag '9F35'); types 23 and 26 work offline only. */
enum class TerminalType(val value: String, val isOfflineOnly: Boolean) {
    /**
     * First digit 1 is financial and 2 merchant. Second digit 1–3 is attended and 4–6 unattended,
     * as online only, offline with online, or offline only.
     */
    FINANCIAL_ATTENDED_ONLINE_ONLY("11", false),
    FINANCIAL_ATTENDED_OFFLINE_WITH_ONLINE("12", false),
    FINANCIAL_ATTENDED_OFFLINE_ONLY("13", true),
    MERCHANT_ATTENDED_ONLINE_ONLY("21", false),
    MERCHANT_ATTENDED_OFFLINE_WITH_ONLINE("22", false),
    MERCHANT_ATTENDED_OFFLINE_ONLY("23", true),
    MERCHANT_UNATTENDED_ONLINE_ONLY("24", false),
    MERCHANT_UNATTENDED_OFFLINE_WITH_ONLINE("25", false),
    MERCHANT_UNATTENDED_OFFLINE_ONLY("26", true);

    companion object {
        /**
         * Null for a code not listed.
         */
        fun getEnumByValue(value: String): TerminalType? = values().firstOrNull { it.value == value }
    }
}

/** Terminal capabilities (tag '9F33'). */
class TerminalCapabilitiesQualifiers(val hex: String) {
    /**
     * Parsed once. A hex string shorter than two bytes makes isNoCvmRequired read false.
     */
    private val bytes = hex.hexToByteArray()

    /** B2b4: No CVM required. */
    val isNoCvmRequired: Boolean get() = bytes.getOrElse(1) { 0 }.toInt() and 0x08 != 0
}

/** Terminal transaction qualifiers (tag '9F66', 4 bytes); each copy has its own bytes. */
class TerminalTransactionQualifiers(hex: String) : EmvData {
    /**
     * Always 4 bytes: shorter input is padded with zeros and longer input is cut, so "3600"
     * becomes 36 00 00 00.
     */
    private val bytes = hex.hexToByteArray().copyOf(4)

    /**
     * byte counts from 0 and mask picks the bit, so B1b4 is byte 0, mask 0x08.
     */
    private fun bit(byte: Int, mask: Int) = bytes[byte].toInt() and mask != 0

    private fun setBit(byte: Int, mask: Int, value: Boolean) {
        // Sets or clears only the masked bit; the others keep their value.
        bytes[byte] = (if (value) bytes[byte].toInt() or mask else bytes[byte].toInt() and mask.inv()).toByte()
    }

    /** B1b4 */
    val isReaderOfflineOnly get() = bit(0, 0x08)
    /** B1b3 */
    val isOnlinePinSupported get() = bit(0, 0x04)
    /** B1b2 */
    val isSignatureSupported get() = bit(0, 0x02)
    /** B2b8 */
    var onlineCryptogramRequired: Boolean
        get() = bit(1, 0x80)
        set(value) = setBit(1, 0x80, value)
    /**
     * A read-only alias of onlineCryptogramRequired.
     */
    val isOnlineCryptogramRequired get() = onlineCryptogramRequired
    /** B2b7 */
    var cvmRequired: Boolean
        get() = bit(1, 0x40)
        set(value) = setBit(1, 0x40, value)
    val isCvmRequired get() = cvmRequired
    /** B3b7 */
    val isConsumerDeviceCvmSupported get() = bit(2, 0x40)

    /**
     * Built from hex, so the copy has its own bytes and setting bits on it leaves this one
     * unchanged.
     */
    fun copy() = TerminalTransactionQualifiers(toHexString())

    override fun toHexString() = bytes.toHexString()

    override fun toString() = toHexString()
}

class TransactionTypeConfiguration(
    val transactionType: TransactionType,
    val combinationConfigurations: List<CombinationConfiguration>
)

class EntryPointConfigurationData(
    val statusCheckSupported: Boolean?,
    val zeroAmountAllowed: Boolean?,
    val zeroAmountAllowedForOfflineAllowed: Boolean?,
    val readerContactlessTransactionLimit: Amount?,
    val readerContactlessFloorLimit: Amount?,
    val readerCvmRequiredLimit: Amount?,
    val terminalFloorLimit: Amount?,
    val terminalTransactionQualifiers: TerminalTransactionQualifiers?,
    val extendedSelectionSupportFlag: Boolean?
)

/** One AID and kernel with its entry point settings (EMV Book B, Entry Point Combination). */
class CombinationConfiguration @JvmOverloads constructor(
    name: String?,
    val applicationIdentifier: String,
    private val entryPointConfigurationData: EntryPointConfigurationData,
    val deferredAuthorizationSupported: Boolean,
    val dataStorageSupported: Boolean,
    val extendedLoggingSupported: Boolean,
    val tearingRecoverySupported: Boolean,
    dataContainerReadList: List<String>?,
    val kernelId: String = "06"
) {
    /**
     * Converted from hex once. A null list stays null.
     */
    val dataContainerReadList: List<ByteArray>? = dataContainerReadList?.map { it.hexToByteArray() }
    /**
     * These read through to the entry point data, so null means no value was configured.
     */
    val statusCheckSupported get() = entryPointConfigurationData.statusCheckSupported
    val zeroAmountAllowed get() = entryPointConfigurationData.zeroAmountAllowed
    val zeroAmountAllowedForOfflineAllowed get() = entryPointConfigurationData.zeroAmountAllowedForOfflineAllowed
    val readerContactlessTransactionLimit get() = entryPointConfigurationData.readerContactlessTransactionLimit
    val readerContactlessFloorLimit get() = entryPointConfigurationData.readerContactlessFloorLimit
    val readerCvmRequiredLimit get() = entryPointConfigurationData.readerCvmRequiredLimit
    val terminalFloorLimit get() = entryPointConfigurationData.terminalFloorLimit
    val terminalTransactionQualifiers get() = entryPointConfigurationData.terminalTransactionQualifiers
    val extendedSelectionSupportFlag get() = entryPointConfigurationData.extendedSelectionSupportFlag
}
