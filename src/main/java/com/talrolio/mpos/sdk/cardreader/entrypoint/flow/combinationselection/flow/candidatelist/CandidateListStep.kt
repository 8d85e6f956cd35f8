package com.talrolio.mpos.sdk.cardreader.entrypoint.flow.combinationselection.flow.candidatelist

import com.talrolio.mpos.sdk.cardreader.entrypoint.flow.combinationselection.model.CombinationSelectionData
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.Candidate
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.CandidateList
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.tlv.getFilteredTlvs
import com.talrolio.mpos.sdk.core.extensions.toHexString
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowOutcome
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

/**
 * Builds the candidate list (EMV Book B, 3.3.2): each directory entry whose ADF name starts with
 * the AID of a combination that still allows contactless. With no candidate the transaction ends.
 */
class CandidateListStep : FlowStep<CombinationSelectionData> {
    /**
     * One directory entry can produce several candidates, one for each matching combination that
     * still allows contactless.
     */
    override fun execute(context: FlowContext<CombinationSelectionData>) {
        val candidates = context.data.directoryEntries.flatMap { entry ->
            val content = entry.content ?: ByteArray(0)
            // An entry without an ADF name ('4F') produces no candidate and is skipped.
            val adfName = content.getFilteredTlvs(Tag.APPLICATION_IDENTIFIER.tag).firstOrNull()?.content?.toHexString()
                ?: return@flatMap emptyList()
            // Only the first priority indicator counts. When it is absent, an empty Tlv is used in
            // its place.
            val priority = content.getFilteredTlvs(Tag.APPLICATION_PRIORITY_INDICATOR.tag).firstOrNull()
            // The prefix match ignores case. For example, ADF name "A0000000031010" matches AID
            // "a000000003".
            context.data.combinations
                .filter { (combination, indicators) ->
                    !indicators.contactlessApplicationNotAllowedFlag && adfName.startsWith(combination.applicationIdentifier, true)
                }
                .map { (combination, _) ->
                    Candidate(
                        adfName = adfName,
                        aid = combination.applicationIdentifier,
                        kernelId = combination.kernelId,
                        applicationPriorityIndicator = priority ?: Tlv(Tag.APPLICATION_PRIORITY_INDICATOR.tag),
                        extendedSelection = combination.extendedSelectionSupportFlag,
                        extendedSelectionData = Tlv(Tag.EXTENDED_SELECTION.tag),
                        deferredAuthorizationSupported = combination.deferredAuthorizationSupported,
                        dataStorageSupported = combination.dataStorageSupported,
                        extendedLoggingSupported = combination.extendedLoggingSupported,
                        tearingRecoverySupported = combination.tearingRecoverySupported,
                        dataContainerReadList = combination.dataContainerReadList ?: listOf()
                    )
                }
        }
        // The list is replaced even when empty, so no candidate from an earlier pass is left
        // behind.
        context.processingData.candidateList = CandidateList(candidates)
        DiscoverMPos.debugger.log("CandidateListStep", "%s", context.processingData.candidateList)
        // With no candidates the transaction ends here. Combination selection needs at least one.
        if (candidates.isEmpty()) context.stop(FlowOutcome.END_APPLICATION) else context.proceed()
    }
}
