package com.talrolio.mpos.sdk.card.apdu.error

import com.talrolio.mpos.sdk.core.extensions.toHexString

/** A failed response; [statusWord] is its last two bytes. */
open class ApduError(val data: ByteArray) {
    /**
     * A response shorter than two bytes has an empty status word.
     */
    val statusWord: String get() = if (data.size >= 2) data.copyOfRange(data.size - 2, data.size).toHexString() else ""

    /**
     * Shows only the status word, never the response data.
     */
    override fun toString() = "${javaClass.simpleName}(SW=$statusWord)"
}

class GetProcessingOptionsError(data: ByteArray) : ApduError(data)

class ReadRecordError(data: ByteArray) : ApduError(data)

class SelectApduError(data: ByteArray) : ApduError(data)
