/*
 * Applies the zero amount rules to each combination during pre-processing. When the authorised
 * amount equals zero and offline zero amounts are not allowed, the step checks the configuration.
 * If it forbids zero amounts, the combination is flagged as not allowed for contactless. Otherwise
 * it gets the zero amount indicator. Non-zero amounts leave every indicator untouched.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.flow.preprocessing

import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.processing.PreProcessingData

class ZeroAmountVerificationStep : FlowStep<PreProcessingData> {

    override fun execute(context: FlowContext<PreProcessingData>) {
        val data = context.data
        val transactionData = context.transactionData
        val indicators = data.preProcessingIndicators
        indicators.forEach { pair ->
            val config = pair.first
            val preProcessingIndicators = pair.second
            val zeroAmountAllowedForOfflineAllowed = config.zeroAmountAllowedForOfflineAllowed
            // A zero amount either disables the combination or marks it with the zero amount indicator
            if (data.data.amountAuthorized.isEqualTo(0.0) && zeroAmountAllowedForOfflineAllowed != true) {
                // Only an explicit false disables the combination. A null zeroAmountAllowed falls
                // to the else branch and sets the zero amount indicator.
                if (config.zeroAmountAllowed == false) {
                    preProcessingIndicators.contactlessApplicationNotAllowedFlag = true
                } else {
                    preProcessingIndicators.zeroAmountFlag = true
                }
            }
        }
        if(DiscoverMPos.debugger.enabled) {
            DiscoverMPos.debugger.logBuilder()
                .append("For each Combination check if Zero Amount Indicator Indicator is set\n\n")
                .apply {
                    indicators.forEach { pair ->
                        val config = pair.first
                        val preProcessingIndicators = pair.second
                        append("Combination AID=%s\n", config.applicationIdentifier)
                        .append("KernelID=%s\n", config.kernelId)
                        .append("Amount, Authorised=%s\n", transactionData.emvAmountAuthorized)
                        .append("Zero Amount for Offline Allowed=%s\n", config.zeroAmountAllowedForOfflineAllowed)
                        .append("Zero Amount Allowed=%s\n", config.zeroAmountAllowed)
                        .append("Zero Amount Indicator=%s\n", preProcessingIndicators.zeroAmountFlag)
                    }
                }
                .log("ZeroAmountVerificationStep")
        }
        // proceed() runs even when every combination was disabled, so any decision about that is left
        // to later steps.
        context.proceed()
    }
}
