/*
 * Gates a flow on the configured terminal type: an offline-only terminal ends the flow, while any
 * other terminal type lets the next step run.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.flow

import com.talrolio.mpos.sdk.transaction.context.TransactionContext
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowOutcome
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

internal class TerminalTypeCheckStep : FlowStep<TransactionContext> {

    override fun execute(context: FlowContext<TransactionContext>) {
        val terminalType = context.config.terminalConfiguration.terminalType
        if (terminalType.isOfflineOnly) {
            DiscoverMPos.debugger.logInfo("TerminalTypeCheckStep", "Online Processing is not allowed " +
                    "as Terminal Type is Offline-only=true")
            // Unlike the plain stop() used in the entry point, this stop passes
            // FlowOutcome.OFFLINE_ONLY, with null as the second argument.
            context.stop(FlowOutcome.OFFLINE_ONLY, null)
        } else {
            DiscoverMPos.debugger.logInfo("TerminalTypeCheckStep", "Online Processing is allowed " +
                    "as Terminal Type is Offline-only=false")
            context.proceed()
        }
    }

}
