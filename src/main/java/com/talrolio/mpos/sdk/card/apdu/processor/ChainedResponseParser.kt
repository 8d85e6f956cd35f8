/*
 * Base for parsers that hand a nested byte region to an optional child parser. Without a child,
 * parseChild returns null, and findTlv gives a tag-only Tlv for a missing tag.
 */
package com.talrolio.mpos.sdk.card.apdu.processor

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

abstract class ChainedResponseParser<out Result : Any, out ChildResult>(
    private val child: ResponseParser<ChildResult>? = null
) : ResponseParser<Result> {

    protected fun parseChild(data: ByteArray): ChildResult? = child?.parse(data)

    protected fun List<Tlv>.findTlv(tag: String): Tlv = this.firstOrNull { it.tag == tag } ?: Tlv(tag)
}
