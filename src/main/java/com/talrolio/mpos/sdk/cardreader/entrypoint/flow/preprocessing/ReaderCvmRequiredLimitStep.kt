/*
 * Sets the Reader CVM Required Limit Exceeded indicator for each combination whose reader CVM
 * required limit is at or below the authorised amount. Combinations without that limit are
 * skipped. The indicator is later read by the TTQ step to request CVM. Debug logging is optional,
 * and the step always proceeds.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.flow.preprocessing

import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.processing.PreProcessingData

class ReaderCvmRequiredLimitStep : FlowStep<PreProcessingData> {
    override fun execute(flowContext: FlowContext<PreProcessingData>) {
        val preProcessingData = flowContext.data
        val transactionData = flowContext.transactionData
        preProcessingData.preProcessingIndicators.forEach { (combination, preProcessingIndicators) ->
            val rcvml = combination.readerCvmRequiredLimit
            if (rcvml != null) {
                // Inclusive: a limit of 3000 with an amount of exactly 3000 counts as exceeded.
                if (rcvml.value <= preProcessingData.data.amountAuthorized.value) {
                    // Never reset to false here, so the value on entry survives when the amount is
                    // below the limit.
                    preProcessingIndicators.readerCVMRequiredLimitExceeded = true
                }
            }
        }
        val preProcessingIndicatorsMap =
            preProcessingData.preProcessingIndicators
        // Dumps each pair's CVM limit and indicator only when the debugger is enabled.
        if (DiscoverMPos.debugger.enabled) {
            val sb = DiscoverMPos.debugger.logBuilder()
            sb.append("For each Combination check if CVM Required Limit  is exceeded\n\n")
            preProcessingIndicatorsMap.forEach { (combination, preProcessingIndicators) ->
                sb.append("Combination AID=%s\n", combination.applicationIdentifier)
                    .append("KernelID=%s\n", combination.kernelId)
                    .append("Amount, Authorised=%s\n", transactionData.emvAmountAuthorized)
                    .append(
                        "CVM Required Limit=%s\n",
                        combination.readerCvmRequiredLimit?.let {
                            it.getEmvFormattedAmount(transactionData.currency)
                        }
                    )
                    .append(
                        "CVM Required Limit Exceeded Indicator=%s\n",
                        preProcessingIndicators.readerCVMRequiredLimitExceeded
                    )
            }
            sb.log("ReaderCvmRequiredLimitVerificationStep")
        }

        flowContext.proceed()
    }
}
