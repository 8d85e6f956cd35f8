/*
 * Describes one application candidate for card selection, built either from externally supplied
 * candidate data or from a combination configuration plus an optional extended selection TLV. The
 * priority is worked out once at construction from the priority indicator, and CandidateList sorts
 * on it. Equality and hashing use only the naming, kernel, priority-indicator and
 * extended-selection fields. getADFNameWithExtendedSelection builds the name with the extended
 * selection bytes appended when that feature is on.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.model

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.toHexString
import com.talrolio.mpos.sdk.core.extensions.toJSONString
import com.talrolio.mpos.sdk.core.extensions.toUnsignedInt
import com.talrolio.mpos.sdk.data.external.ApplicationCandidateData

data class Candidate(
    val adfName: String,
    val aid: String,
    val kernelId: String,
    val applicationPriorityIndicator: Tlv,
    val extendedSelection: Boolean?,
    val extendedSelectionData: Tlv,
    val deferredAuthorizationSupported: Boolean,
    val dataStorageSupported: Boolean,
    val extendedLoggingSupported: Boolean,
    val tearingRecoverySupported: Boolean,
    val dataContainerReadList: List<ByteArray>
) {

    /**
     * Threshold a priority nibble must exceed; it and defaultPriority must stay declared above
     * priority, since property initializers run in order and a later declaration would still be 0
     * when priority is computed.
     */
    private var zeroOrNoPriority: Int = 0
    /**
     * Used when the indicator is absent or its low nibble is 0, e.g. first byte 0x80 gives 0 and
     * so 15, while 0x83 gives 3; ascending sort puts 15 last.
     */
    private val defaultPriority: Int = 15

    // Low nibble of the priority indicator's first byte; a missing or non-positive value falls back to the default priority
    val priority: Int = applicationPriorityIndicator.content?.firstOrNull()?.toUnsignedInt()?.and(0x0F)
        ?.takeIf { it > zeroOrNoPriority } ?: defaultPriority

    /**
     * Extended selection is forced off with an empty extended selection TLV, so
     * getADFNameWithExtendedSelection returns adfName unchanged for these candidates.
     */
    constructor(candidateData: ApplicationCandidateData) : this(
        adfName = candidateData.adfName,
        aid = candidateData.applicationIdentifier,
        kernelId = candidateData.kernelId,
        applicationPriorityIndicator = Tlv(
            tag = Tag.APPLICATION_PRIORITY_INDICATOR.tag,
            content = candidateData.applicationPriorityIndicator),
        extendedSelection = false,
        extendedSelectionData = Tlv(tag = Tag.EXTENDED_SELECTION.tag),
        deferredAuthorizationSupported = candidateData.deferredAuthorizationSupported,
        dataStorageSupported = candidateData.dataStorageSupported,
        extendedLoggingSupported = candidateData.extendedLoggingSupported,
        tearingRecoverySupported = candidateData.tearingRecoverySupported,
        dataContainerReadList = candidateData.dataContainerReadList
    )

    /**
     * adfName and aid both take the configured application identifier, and the priority TLV has
     * only its tag; a null selection TLV is replaced by an empty one and a null read list by an
     * empty list.
     */
    constructor(extendedSelectionData: Tlv?, combinationConfiguration: CombinationConfiguration) : this(
            adfName = combinationConfiguration.applicationIdentifier,
            aid = combinationConfiguration.applicationIdentifier,
            kernelId = combinationConfiguration.kernelId,
            applicationPriorityIndicator = Tlv(tag = Tag.APPLICATION_PRIORITY_INDICATOR.tag),
            extendedSelection = combinationConfiguration.extendedSelectionSupportFlag,
            extendedSelectionData = extendedSelectionData ?:  Tlv(tag = Tag.EXTENDED_SELECTION.tag),
            deferredAuthorizationSupported = combinationConfiguration.deferredAuthorizationSupported,
            dataStorageSupported = combinationConfiguration.dataStorageSupported,
            extendedLoggingSupported = combinationConfiguration.extendedLoggingSupported,
            tearingRecoverySupported = combinationConfiguration.tearingRecoverySupported,
            dataContainerReadList = combinationConfiguration.dataContainerReadList ?: listOf()
    )

    /**
     * The four support flags and dataContainerReadList are ignored, so candidates differing only
     * in those compare equal; hashCode must use the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Candidate

        if (adfName != other.adfName) return false
        if (aid != other.aid) return false
        if (kernelId != other.kernelId) return false
        if (applicationPriorityIndicator != other.applicationPriorityIndicator) return false
        if (extendedSelection != other.extendedSelection) return false
        if (extendedSelectionData != other.extendedSelectionData) return false

        return true
    }

    /**
     * A null or false extendedSelection, or null content, leaves adfName as is; otherwise the
     * content's hex is appended, e.g. content 0x01 0x02 adds the two bytes' hex after the name.
     */
    fun getADFNameWithExtendedSelection(): String {
        val appName = StringBuilder(adfName)
        if(extendedSelection == true) {
            if(extendedSelectionData.content != null) {
                appName.append(extendedSelectionData.content?.toHexString())
            }
        }
        return appName.toString()
    }

    /**
     * Mirrors equals field for field with the usual 31 multiplier; a null extendedSelection
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = adfName.hashCode()
        result = 31 * result + aid.hashCode()
        result = 31 * result + kernelId.hashCode()
        result = 31 * result + applicationPriorityIndicator.hashCode()
        result = 31 * result + (extendedSelection?.hashCode() ?: 0)
        result = 31 * result + extendedSelectionData.hashCode()
        return result
    }

    override fun toString(): String {
        return toJSONString()
    }
}
