/*
 * Starts application processing for a transaction by handing the flow context a sub-flow and the
 * data provider that sub-flow draws on. The sub-flow works on ApplicationProcessingData instead of
 * TransactionContext and chains four steps: PDOL fill, connect, mandatory checks and other checks.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.iap

import com.talrolio.mpos.sdk.cardreader.kernel.flow.iap.flow.FillPdolStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.iap.flow.connect.InitiateApplicationProcessingConnectStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.iap.flow.mandatorychecks.GpoMandatoryCheckStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.iap.flow.otherchecks.GpoOtherChecksStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.iap.model.ApplicationProcessingData
import com.talrolio.mpos.sdk.cardreader.kernel.flow.iap.model.ApplicationProcessingDataProvider
import com.talrolio.mpos.sdk.transaction.flow.FlowBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.context.TransactionContext

/**
 * The provider defaults to a fresh instance, so a caller can pass its own to control the data the
 * sub-flow works on.
 */
class InitiateApplicationProcessing(
        val dataProvider: ApplicationProcessingDataProvider = ApplicationProcessingDataProvider()
) : FlowStep<TransactionContext> {
    override fun execute(context: FlowContext<TransactionContext>) {
        // Steps are added in this order, and each one is built to accept a FlowContext over
        // ApplicationProcessingData.
        context.startSubFlow(dataProvider, FlowBuilder<ApplicationProcessingData>()
            .add(FillPdolStep())
            .add(InitiateApplicationProcessingConnectStep())
            .add(GpoMandatoryCheckStep())
            .add(GpoOtherChecksStep()))
    }
}
