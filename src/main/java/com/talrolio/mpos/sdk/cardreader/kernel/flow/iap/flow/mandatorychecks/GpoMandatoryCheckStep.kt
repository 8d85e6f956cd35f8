package com.talrolio.mpos.sdk.cardreader.kernel.flow.iap.flow.mandatorychecks

import com.talrolio.mpos.sdk.cardreader.kernel.flow.iap.model.ApplicationProcessingData
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowOutcome
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

/** The GPO response must hold the AIP (2 bytes) and an AFL of 4-byte entries. */
class GpoMandatoryCheckStep : FlowStep<ApplicationProcessingData> {
    override fun execute(context: FlowContext<ApplicationProcessingData>) {
        val aip = context.processingData.getTlvFromGPO(Tag.APPLICATION_INTERCHANGE_PROFILE.tag)
        val afl = context.processingData.getTlvFromGPO(Tag.APPLICATION_FILE_LOCATOR.tag)
        // Example: an AFL of 8 bytes holds two entries and passes, while 0 or 6 bytes fails. A
        // missing AIP fails the length check.
        val valid = aip?.length == 2 && afl != null && afl.length > 0 && afl.length % 4 == 0
        DiscoverMPos.debugger.log("GpoMandatoryCheckStep", "AIP=%s, AFL=%s, Result=%s", aip, afl, valid)
        if (valid) context.proceed() else context.stop(FlowOutcome.END_APPLICATION)
    }
}
