/*
 * Binds GetDataResponse and its byte content to BaseCommand with ApduError as the error type,
 * forwarding the request, processor and byte validator. The subclass itself only supplies the
 * response object and a fixed debug tag.
 */
package com.talrolio.mpos.sdk.card.apdu.getdata

import com.talrolio.mpos.sdk.card.apdu.processor.ApduProcessor
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.BaseCommand
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.core.emv.Validator
import com.talrolio.mpos.sdk.core.extensions.unsafeLazy

class GetDataCommand
constructor(
    request: ApduRequest<ByteArray>,
    processor: ApduProcessor<GetDataResponseContent, ApduError>,
    validator: Validator<ByteArray>
) :
    BaseCommand<ByteArray, GetDataResponse, GetDataResponseContent, ApduError>(
        request = request,
        processor = processor,
        responseValidator = validator
    ) {

    private val response by unsafeLazy { GetDataResponse() }

    // Returns the one instance held by the lazy delegate, not a fresh object for each call.
    override fun createResponse(): GetDataResponse {
        return response
    }

    override fun debugTag(): String = "GetDataCommand"
}
