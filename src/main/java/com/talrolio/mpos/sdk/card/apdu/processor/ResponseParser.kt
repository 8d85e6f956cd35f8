/*
 * Common contract for turning response bytes into a typed result.
 */
package com.talrolio.mpos.sdk.card.apdu.processor

interface ResponseParser<out T> {
    fun parse(data: ByteArray): T
}
