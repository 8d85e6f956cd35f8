package com.talrolio.mpos.sdk.cardreader.kernel.flow.iap.flow.otherchecks

import com.talrolio.mpos.sdk.cardreader.kernel.flow.iap.model.ApplicationProcessingData
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowOutcome
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

/** The card answers GPO with its cryptogram: the CID and the application cryptogram must be there. */
class GpoOtherChecksStep : FlowStep<ApplicationProcessingData> {
    override fun execute(context: FlowContext<ApplicationProcessingData>) {
        val cid = context.processingData.getTlvFromGPO(Tag.CRYPTOGRAM_INFORMATION_DATA.tag)
        val cryptogram = context.processingData.getTlvFromGPO(Tag.APPLICATION_CRYPTOGRAM.tag)
        DiscoverMPos.debugger.log("GpoOtherChecksStep", "CID=%s, Application Cryptogram=%s", cid, cryptogram)
        // The CID must be exactly 1 byte and the cryptogram exactly 8 bytes. Any other size, or
        // either one missing, ends the application.
        if (cid?.length == 1 && cryptogram?.length == 8) {
            context.processingData.applicationCryptogram = cryptogram.content!!
            context.proceed()
        } else {
            context.stop(FlowOutcome.END_APPLICATION)
        }
    }
}
