package com.talrolio.mpos.sdk.cardreader.entrypoint.flow.combinationselection.flow

import com.talrolio.mpos.sdk.card.apdu.select.application.SelectApplicationCommand
import com.talrolio.mpos.sdk.cardreader.entrypoint.flow.combinationselection.model.CombinationSelectionData
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

/** SELECT of the PPSE ("2PAY.SYS.DDF01"); its directory entries go to the candidate list step. */
class SelectPpseStep : FlowStep<CombinationSelectionData> {
    /**
     * A failed PPSE SELECT still proceeds, leaving directoryEntries empty. CandidateListStep then
     * ends the application because it finds no candidates.
     */
    override fun execute(context: FlowContext<CombinationSelectionData>) {
        val response = SelectApplicationCommand(PPSE).send(context.transactionContext.connector)
        if (response.isSuccessful()) {
            // Only directory entries (tag '61') are kept. A missing FCI, data or issuer data
            // yields an empty list rather than an error.
            context.data.directoryEntries = response.content.fci?.data?.issuerData?.list.orEmpty().filter { it.tag == "61" }
        } else {
            DiscoverMPos.debugger.log("SelectPpseStep", "PPSE selection failed: %s", response.error)
        }
        context.proceed()
    }

    companion object {
        /**
         * The PPSE name in hex, sent as the SELECT data.
         */
        const val PPSE = "325041592E5359532E4444463031"
    }
}
