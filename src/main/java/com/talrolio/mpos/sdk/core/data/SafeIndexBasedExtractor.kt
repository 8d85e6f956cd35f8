package com.talrolio.mpos.sdk.core.data

/** Copies [from, to) clipped to the array, so short input gives a short or empty result instead of throwing. */
class SafeIndexBasedExtractor {
    fun extractDataSafely(array: ByteArray, from: Int, to: Int): ByteArray {
        val start = from.coerceIn(0, array.size)
        // The end is clamped to at least the start, so a reversed or out-of-range span gives an
        // empty array.
        return array.copyOfRange(start, to.coerceIn(start, array.size))
    }
}
