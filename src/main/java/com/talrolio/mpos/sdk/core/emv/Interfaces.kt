package com.talrolio.mpos.sdk.core.emv

/**
 * Tlv implements this: clear zeroes its content in place.
 */
interface Clearable {
    fun clear()
}

interface EmvData {
    fun toHexString(): String
}

interface Validator<T> {
    fun validate(value: T): Boolean
}
