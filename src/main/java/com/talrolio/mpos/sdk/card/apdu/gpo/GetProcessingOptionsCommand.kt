/*
 * Specialises BaseCommand for GET PROCESSING OPTIONS, pairing GetProcessingOptionsResponse with
 * TLV content and GetProcessingOptionsError instead of the ApduError used by the other commands.
 * The request, processor and validator are only passed on to the base constructor.
 */
package com.talrolio.mpos.sdk.card.apdu.gpo

import com.talrolio.mpos.sdk.card.apdu.processor.ApduProcessor
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.BaseCommand
import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError
import com.talrolio.mpos.sdk.core.emv.Validator
import com.talrolio.mpos.sdk.core.extensions.unsafeLazy

class GetProcessingOptionsCommand
constructor(
    request: ApduRequest<ByteArray>,
    processor: ApduProcessor<GetProcessingOptionsResponseContent, GetProcessingOptionsError>,
    validator: Validator<ByteArray>
) :

    BaseCommand<ByteArray, GetProcessingOptionsResponse, GetProcessingOptionsResponseContent, GetProcessingOptionsError>(
        request = request,
        processor = processor,
        responseValidator = validator
    ) {

    private val response by unsafeLazy { GetProcessingOptionsResponse() }

    // Returns the single lazily built response, so every call on this command gives back the same
    // object.
    override fun createResponse(): GetProcessingOptionsResponse {
        return response
    }

    override fun debugTag(): String = "GetProcessingOptionsCommand"
}
