package com.talrolio.mpos.sdk.cardreader.kernel

import com.talrolio.mpos.sdk.core.emv.Validator
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/** A step that checks a card tag with its validator. */
abstract class BaseTagValidationStep<InputData : Any> {
    /**
     * The validator applied to the tag this step checks.
     */
    abstract val validator: Validator<Tlv>

    abstract fun debugTag(): String
}
