package com.talrolio.mpos.sdk.core.emv.tlv

import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.extensions.hexToByteArray
import com.talrolio.mpos.sdk.core.extensions.toHexString

/** A tag and its value; [lastByteIndex] is where the object ended in the buffer it was parsed from. */
class Tlv @JvmOverloads constructor(val tag: String, var content: ByteArray? = null, val lastByteIndex: Int = 0) : Clearable {

    constructor(tag: String, hexContent: String?) : this(tag, hexContent?.hexToByteArray())

    /**
     * Null content counts as length 0.
     */
    val length: Int get() = content?.size ?: 0

    override fun clear() {
        // Zeroes the array in place, so every holder of the same array sees zeros. Null content is
        // left alone.
        content?.fill(0)
    }

    /**
     * Null and empty content are equal, and hashCode treats them alike. lastByteIndex is not
     * compared.
     */
    override fun equals(other: Any?) =
        other is Tlv && tag == other.tag && (content ?: ByteArray(0)) contentEquals (other.content ?: ByteArray(0))

    override fun hashCode() = 31 * tag.hashCode() + (content ?: ByteArray(0)).contentHashCode()

    override fun toString() = "$tag=${content?.toHexString()}"
}
