/*
 * Starts a nested combination selection flow from inside the outer transaction flow. The nested
 * flow runs SelectPpseStep and then CandidateListStep over a CombinationSelectionData value made
 * by the injected DataProvider. The public no-argument constructor fixes that provider to
 * CombinationDataProvider.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.flow.combinationselection

import com.talrolio.mpos.sdk.transaction.context.TransactionContext
import com.talrolio.mpos.sdk.cardreader.entrypoint.flow.combinationselection.model.CombinationSelectionData
import com.talrolio.mpos.sdk.cardreader.entrypoint.flow.combinationselection.flow.SelectPpseStep
import com.talrolio.mpos.sdk.cardreader.entrypoint.flow.combinationselection.flow.candidatelist.CandidateListStep
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.DataProvider
import com.talrolio.mpos.sdk.transaction.flow.FlowBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

class BuildCombinationTransactionStep private constructor(private val dataProvider: DataProvider<CombinationSelectionData>) : FlowStep<TransactionContext> {
    /**
     * This is the only way to build the step outside the class, since the primary constructor is
     * private.
     */
    constructor() : this(CombinationDataProvider())

    override fun execute(context: FlowContext<TransactionContext>) {
        DiscoverMPos.debugger.logInfo("BuildCombinationTransactionStep", "Start Combination Selection")
        // A new builder and new step instances are made on each execute call, so the steps from
        // one call are not reused by the next.
        val builder = FlowBuilder<CombinationSelectionData>()
                .add(SelectPpseStep())
                .add(CandidateListStep())
        // The nested flow is started without calling proceed() here; the outer flow continues when
        // the nested one ends.
        context.startSubFlow(dataProvider, builder)
    }
}
