/*
 * Runs the D-PAS contactless kernel by building a chain of flow steps over the TransactionContext
 * and handing that chain to the context to run. The kernel keeps no state of its own: each call to
 * execute builds a new builder with new step instances, so nothing carries over between
 * transactions. Whether the transaction continues is decided inside the steps through their
 * FlowContext, which can proceed or stop, as KernelActivationStep does.
 */
package com.talrolio.mpos.sdk.cardreader.kernel

import com.talrolio.mpos.sdk.cardreader.kernel.flow.KernelActivationStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.cvm.CardholderVerificationMethodStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.formatanalysis.FormatAnalysisStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.iap.InitiateApplicationProcessing
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.OfflineDataAuthenticationStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalcheck.OptionalStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.OptionalFeatureStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.pdolmandatorychecks.PdolMandatoryStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.pdoloptionalchecks.PdolOptionalCheck
import com.talrolio.mpos.sdk.cardreader.kernel.flow.processingrestrictions.ProcessingRestrictionsStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.readdatastorage.ReadDataStorageStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.readrecord.ReadRecordStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.tearingrecovery.TearingRecoveryCheckStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.terminalactionanalysis.TerminalActionAnalysisStep
import com.talrolio.mpos.sdk.cardreader.kernel.flow.validatechoice.ValidateChoiceStep
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.transaction.flow.FlowBuilder
import com.talrolio.mpos.sdk.transaction.context.TransactionContext

/**
 * D-PAS Contactless Kernel
 */
class DPasClKernel : Kernel {

    /**
     * Assembles the EMV contactless kernel processing flow and starts it.
     */
    override fun execute(transactionContext: TransactionContext) {
        // Logged at info level under the same tag that toString returns, so the log entry and the
        // kernel's printed name match.
        DiscoverMPos.debugger.logInfo(debugTag(), "Activated D-PAS Contactless Kernel.")

        // Steps are added one after another, from kernel activation through validate choice, and
        // each step is a new instance. A step that calls stop on its FlowContext, such as
        // KernelActivationStep for an offline-only reader, ends the chain before the steps added
        // after it.
        val flow = FlowBuilder<TransactionContext>()
                .add(KernelActivationStep())
                    .add(FormatAnalysisStep())
                    .add(PdolMandatoryStep())
                    .add(PdolOptionalCheck())
                    .add(OptionalStep())
                    .add(OptionalFeatureStep())
                    .add(TearingRecoveryCheckStep())
                    .add(ReadDataStorageStep())
                    .add(InitiateApplicationProcessing())
                    .add(ReadRecordStep())
                    .add(OfflineDataAuthenticationStep())
                    .add(CardholderVerificationMethodStep())
                    .add(ProcessingRestrictionsStep())
                    .add(TerminalActionAnalysisStep())
                    .add(ValidateChoiceStep())
        // execute returns Unit, so the result of the transaction is not passed back here. It comes
        // out through the outcomes that the steps report to their FlowContext.
        transactionContext.startFlow(flow)
    }


    /**
     * Printing the kernel gives "DPasClKernel", the same text used as its log tag.
     */
    override fun toString() = debugTag()

    private fun debugTag() = "DPasClKernel"
}
