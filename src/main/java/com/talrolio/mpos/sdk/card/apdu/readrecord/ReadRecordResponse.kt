package com.talrolio.mpos.sdk.card.apdu.readrecord

import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.card.apdu.base.AnyResponseValidator
import com.talrolio.mpos.sdk.card.apdu.base.BaseCommand
import com.talrolio.mpos.sdk.card.apdu.base.ByteCommandData
import com.talrolio.mpos.sdk.card.apdu.emv.Apdu
import com.talrolio.mpos.sdk.card.apdu.error.ReadRecordError
import com.talrolio.mpos.sdk.card.apdu.processor.readrecord.ReadRecordProcessor

/** A record: [data] is the content of template '70', or the raw record when it has none. */
sealed class ReadRecordResponse(val data: ByteArray)

class ReadRecordResponseContent(data: ByteArray) : ReadRecordResponse(data)

class ReadDataResponseContent(data: ByteArray) : ReadRecordResponse(data)

/**
 * P1 is the record number. P2 carries the SFI in its upper five bits plus 100b. For example, SFI
 * 1, record 2 gives 00 B2 02 0C 00.
 */
class ReadRecordCommand(sfi: Int, record: Int) :
    BaseCommand<ByteArray, ReadRecordCommand.Response, ReadRecordResponse, ReadRecordError>(
        ApduRequest(Apdu.READ_RECORD.createHeader(record, (sfi shl 3) or 4), ByteCommandData(ByteArray(0)), 0),
        ReadRecordProcessor(),
        AnyResponseValidator()
    ) {
    class Response : ApduResponse<ReadRecordResponse, ReadRecordError> {
        /**
         * Set only on success; reading it after an error throws.
         */
        override lateinit var content: ReadRecordResponse
        override var error: ReadRecordError? = null
    }

    override fun createResponse() = Response()

    override fun debugTag() = "ReadRecordCommand"
}
