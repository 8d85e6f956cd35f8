package com.talrolio.mpos.sdk.cardreader.entrypoint.flow.combinationselection.model

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration
import com.talrolio.mpos.sdk.cardreader.entrypoint.model.PreProcessingIndicatorsExternal
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/** The combinations with their indicators, and the directory entries ('61') the PPSE returned. */
class CombinationSelectionData(val combinations: List<Pair<CombinationConfiguration, PreProcessingIndicatorsExternal>>) {
    /**
     * Defaults to empty so that CandidateListStep still runs safely when the PPSE SELECT failed.
     */
    var directoryEntries: List<Tlv> = emptyList()
}
