/*
 * Decides, at the end of pre-processing, whether contactless can continue. It walks the
 * combination/indicator pairs in order and proceeds on the first pair whose Contactless
 * Application Not Allowed flag is still false; otherwise it stops with TRY_ANOTHER_INTERFACE. The
 * flags it reads are set by the earlier limit and TTQ steps, so it only gives meaningful results
 * after them. When the debugger is enabled, it also logs every pair and records the first pair's
 * indicators under debugger keys before proceeding.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.flow.preprocessing

import com.talrolio.mpos.sdk.transaction.flow.FlowOutcome
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.processing.PreProcessingData

/**
 * Final pre-processing check: the flow proceeds only if at least one combination still allows
 * contactless, and otherwise ends the transaction with Try Another Interface, including when there
 * are no combinations at all.
 */
class PreProcessingIndicatorsAnalysingStep : FlowStep<PreProcessingData> {
    override fun execute(flowContext: FlowContext<PreProcessingData>) {
        val preProcessingIndicatorsMap =
            flowContext.data.preProcessingIndicators
        // Proceeds as soon as one combination still allows contactless, otherwise stops
        for ((_, preProcessingIndicators) in preProcessingIndicatorsMap) {
            // Only the first passing pair matters and later pairs are not checked, but the debug
            // dump below still covers all of them.
            if (!preProcessingIndicators.contactlessApplicationNotAllowedFlag) {
                val preProcessingIndicatorsMap1 =
                    flowContext.data.preProcessingIndicators
                // Logging is skipped entirely when the debugger is off, and the proceed decision
                // does not depend on it.
                if (DiscoverMPos.debugger.enabled) {
                    val sb = DiscoverMPos.debugger.logBuilder()
                    sb.append("End PreProcessing\n\nFor each Combination PreProcessing Indicators:\n\n")
                    preProcessingIndicatorsMap1.forEach { (combination, preProcessingIndicators) ->
                        sb.append("Combination AID=%s\n", combination.applicationIdentifier)
                            .append("KernelID=%s\n", combination.kernelId)
                            .append(
                                "Status Check Requested=%s\n",
                                preProcessingIndicators.statusCheckRequestedFlag
                            )
                            .append(
                                "Contactless Application Not Allowed=%s\n",
                                preProcessingIndicators.contactlessApplicationNotAllowedFlag
                            )
                            .append("Zero Amount is %s\n", preProcessingIndicators.zeroAmountFlag)
                            .append(
                                "Reader CVM Required Limit Exceeded=%s\n",
                                preProcessingIndicators.readerCVMRequiredLimitExceeded
                            )
                            .append(
                                "Reader Contactless Floor Limit Exceeded=%s\n",
                                preProcessingIndicators.readerContactlessFloorLimitExceeded
                            )
                            .append("TTQ=%s\n", preProcessingIndicators.terminalTransactionQualifiers)
                    }
                    sb.log("FinalPreProcessingIndicatorsAnalysingStep")
                    // Takes the first pair in the collection, which is not necessarily the one
                    // that passed the check. first() has an element here because the loop body
                    // only runs when the collection is non-empty.
                    val preProcessingIndicators =
                        preProcessingIndicatorsMap1.first().second
                    DiscoverMPos.debugger.apply {
                        // The TTQ key is written only when a TTQ exists, while the four flag keys
                        // are always written.
                        preProcessingIndicators.terminalTransactionQualifiers?.let {
                            put("ttq_from_ppi", it)
                        }
                        put("status_check_requested_flag_key", preProcessingIndicators.statusCheckRequestedFlag)
                        put(
                            "contactless_application_notAllowed_flag_key",
                            preProcessingIndicators.contactlessApplicationNotAllowedFlag
                        )
                        put("zero_amount_flag_key", preProcessingIndicators.zeroAmountFlag)
                        put(
                            "reader_cvm_required_limit_exceeded_flag_key",
                            preProcessingIndicators.readerCVMRequiredLimitExceeded
                        )
                        put(
                            "reader_contactless_floor_limit_exceeded_key",
                            preProcessingIndicators.readerContactlessFloorLimitExceeded
                        )
                    }
                }
                flowContext.proceed()
                // Returning here keeps the stop below from running after proceed, so exactly one
                // of the two is called.
                return
            }
        }
        // Reached when there are no pairs or every pair has the flag set, for example when the
        // amount reaches the transaction limit of both of two combinations.
        flowContext.stop(FlowOutcome.TRY_ANOTHER_INTERFACE)
    }
}
