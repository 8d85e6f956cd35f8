/*
 * Turns a failed response's bytes into a typed ApduError.
 */
package com.talrolio.mpos.sdk.card.apdu.processor

import com.talrolio.mpos.sdk.card.apdu.error.ApduError

interface ErrorParser<out E : ApduError> {
    fun parseError(data: ByteArray): E
}
