/*
 * Joins success and error parsing into one contract per response type.
 */
package com.talrolio.mpos.sdk.card.apdu.processor

import com.talrolio.mpos.sdk.card.apdu.error.ApduError

interface ApduProcessor<out T : Any, out E : ApduError> : ResponseParser<T>, ErrorParser<E>
