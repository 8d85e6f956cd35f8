package com.talrolio.mpos.sdk.cardreader.kernel.flow.iap.flow.connect

import com.talrolio.mpos.sdk.card.apdu.CommandFactory
import com.talrolio.mpos.sdk.card.apdu.emv.Apdu
import com.talrolio.mpos.sdk.cardreader.kernel.flow.iap.model.ApplicationProcessingData
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType

/**
 * Sends GET PROCESSING OPTIONS with the filled PDOL in template '83'. On '6984', '6985' or '6986'
 * the next application is tried (Select Next); any other error ends the application.
 */
private fun FlowContext<ApplicationProcessingData>.getProcessingOptions(): Boolean {
    // The PDOL data is wrapped as template '83', its length byte, then the data. For example, 5
    // data bytes are sent as 83 05 followed by those 5 bytes.
    val pdol = data.pdolData.toByteArray()
    val command = CommandFactory.createGetProcessingOptionsCommand(
        Apdu.GET_PROCESSING_OPTIONS.createHeader(0, 0), byteArrayOf(0x83.toByte(), pdol.size.toByte()) + pdol
    )
    val response = command.send(transactionContext.connector)
    // The response is stored before the success check, so later steps can read it even when GPO
    // failed.
    processingData.getProcessingOptionsResponse = response
    if (response.isSuccessful()) return true
    val statusWord = response.error?.statusWord
    DiscoverMPos.debugger.log("InitiateApplicationProcessingConnectStep", "GPO failed, SW=%s", statusWord)
    // A missing status word is not in the set and ends the application.
    transactionContext.sendOutcome(if (statusWord in setOf("6984", "6985", "6986")) OutcomeType.SELECT_NEXT else OutcomeType.END_APPLICATION)
    // The outcome has already been sent, so the callers must not proceed.
    return false
}

/** One of the two ways to initiate application processing. */
interface InitiateApplicationProcessingPath {
    fun execute()
}

/** GPO, then the caller's handler answers the data storage request before the flow goes on. */
class DataStorageUpdateRequired(private val context: FlowContext<ApplicationProcessingData>) : InitiateApplicationProcessingPath {
    override fun execute() {
        // The flow resumes only from the data storage handler's callback. If GPO failed, neither
        // happens.
        if (context.getProcessingOptions()) context.transactionContext.dataStorage(DataStorageRequest()) { context.proceed() }
    }
}

class DataStorageUpdateNotRequired(private val context: FlowContext<ApplicationProcessingData>) : InitiateApplicationProcessingPath {
    override fun execute() {
        // If GPO failed, the outcome is already sent and nothing more happens here.
        if (context.getProcessingOptions()) context.proceed()
    }
}
