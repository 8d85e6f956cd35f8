package com.talrolio.mpos.sdk.card.apdu.validator

import com.talrolio.mpos.sdk.core.emv.Validator

/** A GPO response is a format 1 ('80') or format 2 ('77') template. */
class ProcessingOptionsValidator : Validator<ByteArray> {
    /**
     * Only the first byte is checked, not the template's length or content.
     */
    override fun validate(value: ByteArray) =
        value.isNotEmpty() && (value[0] == 0x77.toByte() || value[0] == 0x80.toByte())
}
