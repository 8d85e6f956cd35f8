/*
 * Marks each combination whose floor limit is below the authorised amount by setting its Reader
 * Contactless Floor Limit Exceeded indicator. When the combination has no reader contactless floor
 * limit, the terminal floor limit is used instead. Combinations with neither limit are left
 * untouched. It then optionally logs every pair and always proceeds, never stopping the flow.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.flow.preprocessing

import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.processing.PreProcessingData

class ReaderContactlessFloorLimitStep : FlowStep<PreProcessingData> {
    override fun execute(flowContext: FlowContext<PreProcessingData>) {
        val transactionData = flowContext.transactionData
        val preProcessingData = flowContext.data
        preProcessingData.preProcessingIndicators.forEach { (combination, preProcessingIndicators) ->
            val radfl = combination.readerContactlessFloorLimit
            val tfl = combination.terminalFloorLimit
            if (radfl != null) {
                // Strict comparison: a limit of 5000 with an amount of 5000 is not exceeded, while
                // an amount of 5001 is.
                if (radfl.value < preProcessingData.data.amountAuthorized.value) {
                    // The flag is only ever set, never cleared, so when the amount is within the
                    // limit it keeps whatever value the indicators held on entry.
                    preProcessingIndicators.readerContactlessFloorLimitExceeded = true
                }
            } else {
                // Without a reader contactless floor limit the terminal floor limit applies
                if (tfl != null) {
                    // Same strict rule as above, applied to the terminal floor limit.
                    if (tfl.value < preProcessingData.data.amountAuthorized.value) {
                        preProcessingIndicators.readerContactlessFloorLimitExceeded = true
                    }
                }
            }
        }
        val preProcessingIndicatorsMap = preProcessingData.preProcessingIndicators
        // Debug output is built only when enabled, and it shows the reader contactless floor
        // limit, not the terminal fallback used above.
        if (DiscoverMPos.debugger.enabled) {
            val sb = DiscoverMPos.debugger.logBuilder()
            sb.append("For each Combination check if Reader Contactless Floor Limit  is exceeded\n\n")
            preProcessingIndicatorsMap.forEach { (combination, preProcessingIndicators) ->
                sb.append("Combination AID=%s\n", combination.applicationIdentifier)
                    .append("KernelID=%s\n", combination.kernelId)
                    .append("Amount, Authorised=%s", transactionData.emvAmountAuthorized)
                    .append(
                        "Reader Contactless Floor Limit=%s\n",
                        combination.readerContactlessFloorLimit?.let {
                            it.getEmvFormattedAmount(transactionData.currency)
                        }
                    )
                    .append(
                        "Reader Contactless Floor Limit Indicator=%s\n",
                        preProcessingIndicators.readerContactlessFloorLimitExceeded
                    )
            }
            sb.log("ReaderContactlessFloorLimitVerificationStep")
        }

        flowContext.proceed()
    }
}
