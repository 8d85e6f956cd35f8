package com.talrolio.mpos.sdk.card.apdu.base

import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.card.apdu.processor.ApduProcessor
import com.talrolio.mpos.sdk.card.connectors.Connector
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.core.emv.Validator

interface ApduResponse<C, E> {
    var content: C
    /**
     * Each send sets exactly one of content and error. Check isSuccessful before reading content,
     * which is lateinit in the commands.
     */
    var error: E?
    fun isSuccessful(): Boolean = error == null
}

/**
 * Sends its request through a connector. A '9000' status word with a response the validator
 * accepts is parsed into the content; anything else becomes the error.
 */
abstract class BaseCommand<Req, Resp : ApduResponse<C, E>, C : Any, E : ApduError>(
    private val request: ApduRequest<Req>,
    private val processor: ApduProcessor<C, E>,
    private val responseValidator: Validator<ByteArray>
) {
    abstract fun createResponse(): Resp

    abstract fun debugTag(): String

    fun send(connector: Connector): Resp {
        val command = request.toByteArray()
        DiscoverMPos.debugger.log(debugTag(), "C-APDU %s", command)
        val raw = connector.transceive(command)
        DiscoverMPos.debugger.log(debugTag(), "R-APDU %s", raw)
        // A new response for each send, so nothing carries over between sends.
        val response = createResponse()
        // Only '9000' succeeds. Warnings and statuses like 61xx or 6Cxx become errors, with no
        // retry here.
        val ok = raw.size >= 2 && raw[raw.size - 2] == 0x90.toByte() && raw[raw.size - 1] == 0x00.toByte()
        // The validator sees the whole response, status word included.
        if (ok && responseValidator.validate(raw)) {
            response.content = processor.parse(raw)
        } else {
            response.error = processor.parseError(raw)
        }
        return response
    }
}

/** Accepts any response. */
class AnyResponseValidator : Validator<ByteArray> {
    /**
     * For commands where the status word alone decides.
     */
    override fun validate(value: ByteArray) = true
}
