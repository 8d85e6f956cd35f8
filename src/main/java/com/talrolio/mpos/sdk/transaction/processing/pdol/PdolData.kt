package com.talrolio.mpos.sdk.transaction.processing.pdol

import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.toHexString

/** The PDOL filled with the terminal's values, in the card's order. */
class PdolData(val values: List<Tlv>) {

    class Element(val tag: Name, val value: String)

    /** A tag by its name in [Tag], or its hex when the tag is not known there. */
    class Name(val name: String)

    fun forEachTag(block: (Element) -> Unit) = values.forEach {
        /**
         * Tags not known in Tag keep their hex; missing content gives "".
         */
        block(Element(Name(Tag.values().find { tag -> tag.tag == it.tag }?.name ?: it.tag), it.content?.toHexString() ?: ""))
    }

    /**
     * Only the values, with no tags or lengths; missing content adds nothing.
     */
    fun toByteArray(): ByteArray = values.fold(ByteArray(0)) { acc, tlv -> acc + (tlv.content ?: ByteArray(0)) }

    override fun toString() = toByteArray().toHexString()
}
