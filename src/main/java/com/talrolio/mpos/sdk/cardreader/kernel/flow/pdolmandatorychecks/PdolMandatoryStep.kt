/*
 * Runs the PDOL mandatory checks as a sub-flow over the PdolCheckData that the data provider
 * supplies. It logs a start message first, then hands the provider and a two-step flow to the
 * context. PdolMandatoryCheckStep is added before UnpredictableNumberPdolMandatoryCheckStep, so
 * the flow holds them in that order.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.pdolmandatorychecks

import com.talrolio.mpos.sdk.cardreader.kernel.flow.pdol.PdolCheckData
import com.talrolio.mpos.sdk.cardreader.kernel.flow.pdol.PdolCheckDataProvider
import com.talrolio.mpos.sdk.cardreader.kernel.flow.pdolmandatorychecks.flow.PdolMandatoryCheckStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.pdolmandatorychecks.flow.UnpredictableNumberPdolMandatoryCheckStep
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowBuilder
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.DataProvider
import com.talrolio.mpos.sdk.transaction.flow.FlowStep
import com.talrolio.mpos.sdk.transaction.context.TransactionContext

/**
 * The provider defaults to a new PdolCheckDataProvider and can be replaced, for example by a test
 * double.
 */
internal class PdolMandatoryStep(
    private val dataProvider: DataProvider<PdolCheckData> =
        PdolCheckDataProvider()
) :
    FlowStep<TransactionContext> {

    override fun execute(context: FlowContext<TransactionContext>) {
        DiscoverMPos.debugger.log(
            "PdolMandatoryStep",
            "Start Combination Selection Post Processing (PDOL Mandatory Check)"
        )
        // Reordering the add calls changes which check is added to the sub-flow first.
        context.startSubFlow(
            dataProvider,
            FlowBuilder<PdolCheckData>()
                .add(PdolMandatoryCheckStep())
                .add(UnpredictableNumberPdolMandatoryCheckStep())
        )
    }
}
