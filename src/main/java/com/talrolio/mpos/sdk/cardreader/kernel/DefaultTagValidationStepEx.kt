package com.talrolio.mpos.sdk.cardreader.kernel

import com.talrolio.mpos.sdk.card.apdu.validation.tag.LengthValidator
import com.talrolio.mpos.sdk.card.apdu.validation.tag.TagValidator
import com.talrolio.mpos.sdk.core.emv.Validator
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import kotlin.ranges.IntRange

/**
 * Tag validation step whose validator checks the tag, optionally
 * together with a length validator built from the expected length range.
 */

abstract class DefaultTagValidationStepEx<InputData : Any>(
        expectedLengthRange: IntRange? = null,
        private val lengthValidator: Validator<Tlv>? = expectedLengthRange?.let { LengthValidator(it) }
) : BaseTagValidationStep<InputData>() {

    // A new TagValidator is built on every read of this property. With no expected length range
    // the length validator is null and only the tag itself is checked.
    override val validator: Validator<Tlv>
        get() = TagValidator(lengthValidator, debugTag())
}
