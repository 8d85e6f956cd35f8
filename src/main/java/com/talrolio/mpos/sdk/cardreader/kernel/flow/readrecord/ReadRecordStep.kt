package com.talrolio.mpos.sdk.cardreader.kernel.flow.readrecord

import com.talrolio.mpos.sdk.card.apdu.readrecord.ReadRecordCommand
import com.talrolio.mpos.sdk.card.apdu.readrecord.ReadRecordResponseContent
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.extensions.tlv.split
import com.talrolio.mpos.sdk.transaction.context.TransactionContext
import com.talrolio.mpos.sdk.transaction.flow.FlowContext
import com.talrolio.mpos.sdk.transaction.flow.FlowOutcome
import com.talrolio.mpos.sdk.transaction.flow.FlowStep

/**
 * Reads every record the AFL names (SFI, first, last, number of records for ODA). A record the
 * card refuses, or one of SFI 1-10 without template '70', ends the application.
 */
class ReadRecordStep : FlowStep<TransactionContext> {
    override fun execute(context: FlowContext<TransactionContext>) {
        val processingData = context.processingData
        val afl = processingData.getTlvFromGPO(Tag.APPLICATION_FILE_LOCATOR.tag)?.content ?: ByteArray(0)
        // Each AFL entry is 4 bytes: SFI byte, first record, last record and ODA record count.
        for (entry in afl.toList().chunked(4)) {
            // The SFI sits in the top five bits, so 0x08 gives SFI 1.
            val sfi = (entry[0].toInt() and 0xFF) shr 3
            val first = entry[1].toInt() and 0xFF
            val last = entry[2].toInt() and 0xFF
            val odaCount = entry[3].toInt() and 0xFF
            // The range is inclusive. When first is greater than last, no record is read for that
            // entry.
            for (record in first..last) {
                val response = ReadRecordCommand(sfi, record).send(context.transactionContext.connector)
                val content = if (response.isSuccessful()) response.content else null
                // Records of SFI above 10 are accepted whatever their content type. Any failure
                // stops the flow at once, and the remaining records are not read.
                if (content == null || (sfi <= 10 && content !is ReadRecordResponseContent)) {
                    DiscoverMPos.debugger.log("ReadRecordStep", "Read record %s of SFI %s failed: %s", record, sfi, response.error)
                    context.stop(FlowOutcome.END_APPLICATION)
                    return
                }
                processingData.readRecordData.addAll(content.data.split())
                // The first odaCount records of each entry feed ODA. For example, first 1 and
                // count 2 take records 1 and 2.
                if (record < first + odaCount) processingData.odaRecords += content.data
            }
        }
        context.proceed()
    }
}
