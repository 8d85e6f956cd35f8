package com.talrolio.mpos.sdk.card.apdu.validation.tag

import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.core.emv.Validator
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

class LengthValidator(private val range: IntRange) : Validator<Tlv> {
    /**
     * The range is inclusive: 1..4 accepts lengths 1 to 4.
     */
    override fun validate(value: Tlv) = value.length in range
}

/** A tag is valid when it has content and, if a length validator is given, an accepted length. */
class TagValidator(private val lengthValidator: Validator<Tlv>?, private val debugTag: String) : Validator<Tlv> {
    override fun validate(value: Tlv): Boolean {
        // A tag without content always fails. Without a length validator, any length passes.
        val valid = value.content != null && (lengthValidator?.validate(value) ?: true)
        DiscoverMPos.debugger.log(debugTag, "Validate %s, Result=%s", value, valid)
        return valid
    }
}
