/*
 * Disallows contactless for any combination whose reader contactless transaction limit is at or
 * below the authorised amount, by setting its Contactless Application Not Allowed indicator.
 * Combinations without that limit are not checked. It then optionally logs the result for every
 * pair and always proceeds. The final analysing step turns these flags into the stop decision.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.flow.preprocessing

import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.processing.PreProcessingData

class ReaderContactlessTransactionLimitStep : FlowStep<PreProcessingData> {
    override fun execute(flowContext: FlowContext<PreProcessingData>) {
        val transactionData = flowContext.transactionData
        val preProcessingData = flowContext.data
        preProcessingData.preProcessingIndicators.forEach { (combination, preProcessingIndicators) ->
            val radtl = combination.readerContactlessTransactionLimit
            when {
                radtl != null -> {
                    // Inclusive comparison, unlike the floor limit check: with a limit of 10000,
                    // an amount of 10000 already disallows contactless, while 9999 does not.
                    if (radtl.value <= preProcessingData.data.amountAuthorized.value) {
                        // Only sets the flag, so a flag already true from an earlier step stays
                        // true.
                        preProcessingIndicators.contactlessApplicationNotAllowedFlag = true
                    }
                }
            }
        }
        val preProcessingIndicatorsMap = preProcessingData.preProcessingIndicators
        // Logging only; the indicators for this step are final before this point.
        if (DiscoverMPos.debugger.enabled) {
            val sb = DiscoverMPos.debugger.logBuilder()
            sb.append("For each Combination check if Reader Contactless Floor Limit  is exceeded\n\n")
            preProcessingIndicatorsMap.forEach { (combination, preProcessingIndicators) ->
                sb.append("Combination AID=%s\n", combination.applicationIdentifier)
                    .append("KernelID=%s\n", combination.kernelId)
                    .append("Amount, Authorised=%s\n", transactionData.emvAmountAuthorized)
                    .append(
                        "Reader Contactless Transaction Limit=%s\n",
                        combination.readerContactlessTransactionLimit?.let {
                            it.getEmvFormattedAmount(transactionData.currency)
                        }
                    )
                    .append(
                        "Contactless Application Not Allowed Indicator=%s\n",
                        preProcessingIndicators.contactlessApplicationNotAllowedFlag
                    )
            }
            sb.log("ReaderContactlessTransactionLimitVerificationStep")
        }
        flowContext.proceed()
    }

}
