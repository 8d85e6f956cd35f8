/*
 * Gives each combination its own Terminal Transaction Qualifiers during pre-processing. For every
 * configuration that has qualifiers, a copy is stored on that combination's indicators with the
 * CVM required and online cryptogram required flags turned off. Combinations whose configuration
 * has no qualifiers keep whatever their indicators already hold. Optional debug output then lists
 * the updated combinations, and the step always proceeds.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.flow.preprocessing

import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.processing.PreProcessingData

class TerminalTransactionQualifiersCopyStep : FlowStep<PreProcessingData> {

    override fun execute(context: FlowContext<PreProcessingData>) {
        val data = context.data
        val indicators = data.preProcessingIndicators
        indicators.forEach { pair ->
            val config = pair.first
            val preProcessingIndicators = pair.second
            val terminalTransactionQualifiers = config.terminalTransactionQualifiers
            if (terminalTransactionQualifiers != null) {
                // Each combination gets its own TTQ copy with the CVM and online cryptogram bits cleared
                val qualifiers = terminalTransactionQualifiers.copy()
                // These setters act on the copy, so the configuration's own qualifiers object is
                // not changed through this reference.
                qualifiers.cvmRequired = false
                qualifiers.onlineCryptogramRequired = false
                preProcessingIndicators.terminalTransactionQualifiers = qualifiers
            }
        }
        if (DiscoverMPos.debugger.enabled) {
            DiscoverMPos.debugger.logBuilder()
                .append("For each Combination copy TTQ source %s\n", indicators.firstOrNull()?.second?.terminalTransactionQualifiers)
                .apply {
                    indicators.forEach { pair ->
                        val config = pair.first
                        val preProcessingIndicators = pair.second
                        // This uses the same null check as the update loop, so only combinations
                        // that received a copy are logged.
                        if (config.terminalTransactionQualifiers != null) {
                            append("Combination AID=%s\n", config.applicationIdentifier)
                                .append("KernelID=%s\n", config.kernelId)
                                .append("TTQ destination=%s\n", preProcessingIndicators.terminalTransactionQualifiers)
                        }
                    }
                }
                .log("TerminalTransactionQualifiersCopyStep")
        }
        context.proceed()
    }
}
