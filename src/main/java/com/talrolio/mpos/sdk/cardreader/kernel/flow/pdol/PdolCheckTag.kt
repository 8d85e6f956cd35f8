/*
 * Describes one PDOL tag to check by name, hex tag and allowed length, with an optional extra
 * length rule.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.pdol

import com.talrolio.mpos.sdk.core.extensions.toJSONString

class PdolCheckTag(
    val tagName: String,
    val expectedLength: IntRange,
    val tagHex: String,
    val validator: (length: Int) -> Boolean = { true }
) {
    // Both checks must pass; with expectedLength 1..2, a length of 3 fails before the validator
    // runs.
    fun isValid(length: Int) = length in expectedLength && validator.invoke(length)
    override fun toString() = toJSONString()
}
