/*
 * Declares a source that returns fresh random bytes on each call.
 */
package com.talrolio.mpos.sdk.security

/**
 * @suppress
 */
interface RandomNumberGenerator {
    fun nextRandomValue(): ByteArray
}
