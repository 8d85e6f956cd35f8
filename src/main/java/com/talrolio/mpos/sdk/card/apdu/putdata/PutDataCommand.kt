/*
 * Connects PutDataResponse and its byte content to BaseCommand with ApduError as the error type,
 * forwarding the request, processor and validator unchanged. Beyond that it only supplies the
 * response instance and the debug tag.
 */
package com.talrolio.mpos.sdk.card.apdu.putdata

import com.talrolio.mpos.sdk.card.apdu.processor.ApduProcessor
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.BaseCommand
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.core.emv.Validator
import com.talrolio.mpos.sdk.core.extensions.unsafeLazy

class PutDataCommand
constructor(
    request: ApduRequest<ByteArray>,
    processor: ApduProcessor<PutDataResponseContent, ApduError>,
    validator: Validator<ByteArray>
) : BaseCommand<ByteArray, PutDataResponse, PutDataResponseContent,
        ApduError>(request = request, processor = processor, responseValidator = validator) {

    private val response by unsafeLazy { PutDataResponse() }

    // Gives back the lazily created response, which is reused across calls.
    override fun createResponse(): PutDataResponse {
        return response
    }

    override fun debugTag(): String {
        return "PutDataCommand"
    }
}
