package com.talrolio.mpos.sdk.transaction.processing

import com.talrolio.mpos.sdk.card.apdu.gpo.GetProcessingOptionsResponse
import com.talrolio.mpos.sdk.card.apdu.select.application.SelectApplicationResponseContent
import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Candidate
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.CandidateList
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.PreProcessingIndicatorsExternal
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.model.CardProcessingRequirements
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.model.ContactlessCardVerificationResults
import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.core.emv.EmvData
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.hexToByteArray
import com.talrolio.mpos.sdk.core.extensions.toHexString
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType
import com.talrolio.mpos.sdk.transaction.processing.pdol.PdolData
import com.talrolio.mpos.sdk.transaction.processing.tlv.TlvTagSet

/** Entry point pre-processing input and its indicators, one entry per combination. */
class PreProcessingData(val data: TransactionData, val combinations: List<CombinationConfiguration>) {
    /**
     * One entry per combination; cleared so a new pre-processing does not add to old entries.
     */
    val preProcessingIndicators = mutableListOf<Pair<CombinationConfiguration, PreProcessingIndicatorsExternal>>()

    fun clearPreProcessingIndicators() = preProcessingIndicators.clear()
}

/** Terminal verification results (tag '95'), five bytes of flags. */
class TerminalVerificationResults : EmvData {
    /**
     * Index 0 is byte 1.
     */
    private val bytes = Array(5) { ByteInfo() }

    /** Byte 3: cardholder verification results. */
    val bits: ByteInfo get() = bytes[2]

    /** Sets B1b8, "offline data authentication was not performed", to [value]. */
    fun setOfflineDataAuthPerformed(value: Boolean) = bytes[0].setBitValue(ByteInfo.BitIndex.EIGHTH, value)
    /** B1b6 */
    fun setIccDataMissing() = bytes[0].setBitValue(ByteInfo.BitIndex.SIXTH, true)
    /** B1b3 */
    fun setCdaFailed() = bytes[0].setBitValue(ByteInfo.BitIndex.THIRD, true)
    fun isCdaFailed() = bytes[0].getBitValue(ByteInfo.BitIndex.THIRD)
    /** B2b8 */
    fun setDifferentApplicationVersions() = bytes[1].setBitValue(ByteInfo.BitIndex.EIGHTH, true)
    /** B2b5 */
    fun setRequestServiceNotAllowed(notAllowed: Boolean) = bytes[1].setBitValue(ByteInfo.BitIndex.FIFTH, notAllowed)

    /**
     * Each byte's string in order, byte 1 first.
     */
    override fun toHexString() = bytes.joinToString("") { it.toString() }

    override fun toString() = toHexString()
}

/** Transaction status information (tag '9B'), byte 1. */
class TransactionStatusInformation {
    val byteInfo = ByteInfo()

    override fun toString() = byteInfo.toString()
}

/** Track 2 equivalent data (tag '57'); the PAN is the digits before the 'D' separator. */
class Track2EquivalentData(content: ByteArray?) {
    /**
     * Odd digit counts get an 'F' filler, so 15 digits become 8 bytes. With no 'D' the whole value
     * is taken, and missing data gives an empty PAN.
     */
    val pan: ByteArray = content?.toHexString()?.substringBefore('D')?.let { if (it.length % 2 == 0) it else it + "F" }?.hexToByteArray()
        ?: ByteArray(0)
}

/** What the card declares about its optional features (data storage, extended logging, tearing recovery). */
class CardFeatureDescriptor(val sfi: Int?, val dataStorageSupported: Boolean, val extendedLoggingSupported: Boolean, val contactlessTearingRecoverySupported: Boolean)

/** The state of one transaction as entry point and kernel work through it. */
class ProcessingData {
    var unpredictableNumber = ByteArray(0)
    var preProcessingData: PreProcessingData? = null
    var candidateList = CandidateList()
    /**
     * Changed only by select and reset.
     */
    private var candidate: Candidate? = null
    var restart = false
    var outcomeParameters = OutcomeParameters()
    var outcomeType: OutcomeType? = null

    /**
     * Reading it before it is set throws.
     */
    lateinit var terminalTransactionQualifiers: TerminalTransactionQualifiers
    var selectResponse: SelectApplicationResponseContent? = null
    var pdol: List<TlvTagSet> = emptyList()
    var pdolData = PdolData(emptyList())
    var getProcessingOptionsResponse: GetProcessingOptionsResponse? = null
    val readRecordData = mutableListOf<Tlv>()
    /** The records the AFL marks for offline data authentication, concatenated. */
    var odaRecords = ByteArray(0)
    var terminalVerificationResults = TerminalVerificationResults()
        private set
    var transactionStatusInformation = TransactionStatusInformation()
        private set
    var cardFeatureDescriptor: CardFeatureDescriptor? = null
    var dataStorageEnabled = false
    var extendedLoggingEnabled = false
    var tearingRecoveryEnabled = false
    var applicationCryptogram = ByteArray(0)

    val isDataStorageSupportedByCard get() = cardFeatureDescriptor?.dataStorageSupported == true
    /**
     * These three are built again on each read from the current GPO and record data.
     */
    val cardProcessingRequirements get() = CardProcessingRequirements(getTlvFromGpoOrReadRecord(Tag.CARD_PROCESSING_REQUIREMENTS.tag)?.content)
    val cardVerificationResults get() = ContactlessCardVerificationResults(getTlvFromGpoOrReadRecord(Tag.ISSUER_APPLICATION_DATA.tag)?.content)
    val track2EquivalentData get() = Track2EquivalentData(getTlvFromGpoOrReadRecord(Tag.TRACK_2_EQUIVALENT_DATA.tag)?.content)

    fun selectedCandidate() = candidate

    fun select(candidate: Candidate?) {
        this.candidate = candidate
    }

    /**
     * Only a successful GPO response is looked at; the first object with the exact tag string
     * wins.
     */
    fun getTlvFromGPO(tag: String): Tlv? =
        getProcessingOptionsResponse?.takeIf { it.isSuccessful() }?.content?.tlvs?.firstOrNull { it.tag == tag }

    fun getTlvFromReadRecord(tag: String): Tlv? = readRecordData.firstOrNull { it.tag == tag }

    /**
     * A tag in the GPO response wins over the same tag from the records.
     */
    fun getTlvFromGpoOrReadRecord(tag: String): Tlv? = getTlvFromGPO(tag) ?: getTlvFromReadRecord(tag)

    /** A retry of the whole selection (Try Again). */
    fun restart() {
        // Only sets the flag; card data stays until cleared.
        restart = true
    }

    /** Selection goes on with the next candidate (Select Next): the current one leaves the list. */
    fun reset() {
        restart = false
        // Removed before candidate is set to null, since the removal looks it up by this
        // reference.
        candidate?.let { candidateList.candidates.remove(it) }
        candidate = null
        clearCardData()
    }

    /**
     * Keeps the unpredictable number, pre-processing data, candidate list, candidate, restart flag
     * and terminal transaction qualifiers.
     */
    fun clearCardData() {
        selectResponse = null
        pdol = emptyList()
        pdolData = PdolData(emptyList())
        getProcessingOptionsResponse = null
        readRecordData.clear()
        odaRecords = ByteArray(0)
        // New instances, since their setters are private and their bits can only be set.
        terminalVerificationResults = TerminalVerificationResults()
        transactionStatusInformation = TransactionStatusInformation()
        cardFeatureDescriptor = null
        dataStorageEnabled = false
        extendedLoggingEnabled = false
        tearingRecoveryEnabled = false
        applicationCryptogram = ByteArray(0)
        outcomeParameters = OutcomeParameters()
        outcomeType = null
    }
}
