/*
 * Sets the status check requested flag on each combination's own indicators during pre-processing.
 * The flag is set only when the configuration supports status checks and the authorised amount
 * equals the expected amount. Flags are only ever set here, never cleared. Debug output is built
 * after the update, so it shows the resulting flags.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.flow.preprocessing

import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.processing.PreProcessingData

class StatusCheckSupportVerificationStep : FlowStep<PreProcessingData> {

    // Authorised amount for which a status check is requested
    private val expectedAmount = 1.0

    override fun execute(context: FlowContext<PreProcessingData>) {
        val data = context.data
        val indicators = data.preProcessingIndicators
        indicators.forEach { pair ->
            val config = pair.first
            val preProcessingIndicators = pair.second
            // Example: support true with amount 1.0 sets the flag. An amount of 2.0, or support
            // false or null, leaves the flag as it was.
            if (config.statusCheckSupported == true && data.data.amountAuthorized.isEqualTo(expectedAmount)) {
                preProcessingIndicators.statusCheckRequestedFlag = true
            }
        }
        // The log pass only reads the indicators, so turning the debugger off does not change any
        // flag.
        if(DiscoverMPos.debugger.enabled) {
            DiscoverMPos.debugger.logBuilder()
                .append("For each Combination check if Status Check Requested Indicator is set\n\n")
                .apply {
                    indicators.forEach { pair ->
                        val config = pair.first
                        val preProcessingIndicators = pair.second
                        append("Combination AID=%s\n", config.applicationIdentifier)
                        .append("KernelID=%s\n", config.kernelId)
                        .append("Status Check Support flag=%s\n", config.statusCheckSupported)
                        .append("Status Check Requested Indicator=%s\n", preProcessingIndicators.statusCheckRequestedFlag)
                    }
                }
                .log("StatusCheckSupportVerificationStep")
        }
        // proceed() is always reached, so this step never stops the flow, even when no combination
        // qualifies.
        context.proceed()
    }
}
