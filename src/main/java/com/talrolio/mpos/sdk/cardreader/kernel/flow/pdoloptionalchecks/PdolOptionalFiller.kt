/*
 * Makes TLV values match the length that a TlvTagSet requests. A value is padded, truncated or
 * zero-filled depending on the value format found for its tag. Every change is recorded in one
 * shared LogBuilder: the constructor opens a bracketed entry, each fill appends to it, and
 * printLogs closes the bracket and emits the entry. Call printLogs once after all fills. The Tlv
 * passed to fillTlvWithData is changed in place and then returned.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.pdoloptionalchecks

import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.core.debug.logger.LogBuilder
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.emv.tlv.TlvValueFormat
import com.talrolio.mpos.sdk.core.emv.tlv.ValueFormat
import com.talrolio.mpos.sdk.core.extensions.unsafeLazy
import com.talrolio.mpos.sdk.transaction.processing.tlv.TlvTagSet

internal class PdolOptionalFiller {

    private var zero = 0
    /**
     * 255.toByte() gives -1, which is the byte 0xFF used as CN padding.
     */
    private val maxByte = 255
    private val logger: LogBuilder by unsafeLazy { DiscoverMPos.debugger.logBuilder() }

    init {
        log("PDOL Optional Check transformations: [")
    }

    fun fillUnknownTag(tagSet: TlvTagSet): Tlv {
        log("Filled tag: %s with '00' %s length\n", tagSet.tag, tagSet.length)
        return Tlv(
            tag = tagSet.tag,
            content = fillWithZeros(tagSet.length)
        )
    }

    /**
     * The case is chosen by comparing tlv.length with tagSet.length. If content is null or empty,
     * the value becomes zeros of the requested length, whatever its format. For example, with
     * tlv.length 2, content 12 34, format N and requested length 3, the result is 00 12 34.
     */
    fun fillTlvWithData(tagSet: TlvTagSet, tlv: Tlv): Tlv {
        val tlvLength = tlv.length
        val providedDataLength = tagSet.length
        // Tags not found in the Tag enum get ValueFormat.UNKNOWN, so they take the default
        // branches: trailing 00 padding and keeping the leading bytes.
        val tag = Tag.values().find { it.tag == tlv.tag }
        val format = tag?.format ?: ValueFormat.UNKNOWN
        val tlvFormatted = TlvValueFormat(tlv = tlv, format = format)
        val providedDataSize = tlv.content?.size ?: zero
        return when {
            // This case tests the content size, not tlv.length.
            providedDataSize == zero -> fillContentWithZeros(providedDataLength, tlvFormatted)
            tlvLength < providedDataLength -> addPadding(
                requiredLength = providedDataLength,
                tlvFormatted = tlvFormatted
            )
            tlvLength > providedDataLength -> truncateData(
                requiredLength = providedDataLength,
                tlvFormatted = tlvFormatted
            )
            else -> tlv
        }
    }

    private fun fillContentWithZeros(requiredLength: Int, tlvFormatted: TlvValueFormat): Tlv {
        tlvFormatted.tlv.content = fillWithZeros(requiredLength)
        log("Filled %s with '00'\n", tlvFormatted)
        return tlvFormatted.tlv
    }

    private fun addPadding(requiredLength: Int, tlvFormatted: TlvValueFormat): Tlv {
        // N values are right-aligned with leading 00 bytes. CN values get trailing FF bytes. Every
        // other format gets trailing 00 bytes.
        return when (tlvFormatted.format) {
            ValueFormat.N -> {
                fillWithLeadingZeros(requiredLength, tlvFormatted.tlv)
            }
            ValueFormat.CN -> {
                fillWithTrailingF(requiredLength, tlvFormatted.tlv)
            }
            else -> {
                fillWithTrailingZeros(requiredLength, tlvFormatted.tlv)
            }
        }
    }

    /**
     * N values keep their rightmost bytes. All other formats keep their leftmost bytes.
     */
    private fun truncateData(requiredLength: Int, tlvFormatted: TlvValueFormat): Tlv {
        return when (tlvFormatted.format) {
            ValueFormat.N -> truncateNumericData(requiredLength, tlvFormatted.tlv)
            else -> truncateOtherFormatData(requiredLength, tlvFormatted.tlv)
        }
    }

    private fun fillWithLeadingZeros(requiredLength: Int, tlv: Tlv): Tlv {
        val result = ByteArray(requiredLength)
        // The content is copied to the end of the zeroed array, so the free bytes at the front
        // stay 00.
        tlv.content?.copyInto(result, destinationOffset = requiredLength - tlv.length)
        tlv.content = result
        logHugeData("Filled %s with leading '00'\n", "$tlv")
        return tlv
    }

    private fun fillWithTrailingF(requiredLength: Int, tlv: Tlv): Tlv {
        val result = ByteArray(requiredLength)
        // The array is filled with FF from tlv.length onward, and then the content is copied over
        // the start.
        result.fill(maxByte.toByte(), fromIndex = tlv.length)
        tlv.content?.copyInto(result)
        tlv.content = result
        logHugeData("Filled %s with trailing 'FF'\n", "$tlv")
        return tlv
    }

    private fun fillWithTrailingZeros(requiredLength: Int, tlv: Tlv): Tlv {
        val result = ByteArray(requiredLength)
        tlv.content?.copyInto(result)
        tlv.content = result
        logHugeData("Filled %s with trailing '00'\n", "$tlv")
        return tlv
    }

    private fun fillWithZeros(length: Int): ByteArray {
        return ByteArray(length)
    }

    private fun truncateNumericData(requiredLength: Int, tlv: Tlv): Tlv {
        logHugeData("Truncating numeric %s till length %s\n", "$tlv", requiredLength)
        val content = tlv.content
        // Keeps the last requiredLength bytes. For example, 12 34 56 cut to 2 gives 34 56.
        tlv.content = content?.copyOfRange(content.size - requiredLength, content.size)
        logHugeData("Truncated numeric format %s\n", "$tlv")
        return tlv
    }

    private fun truncateOtherFormatData(requiredLength: Int, tlv: Tlv): Tlv {
        logHugeData("Truncating other format %s till length %s\n", tlv, requiredLength)
        // Keeps the first requiredLength bytes. For example, 12 34 56 cut to 2 gives 12 34.
        tlv.content = tlv.content?.copyOfRange(zero, requiredLength)
        logHugeData("Truncated other format %s\n", "$tlv")
        return tlv
    }

    /**
     * Closes the bracket opened in init and emits the collected text under "PdolOptionalCheck".
     */
    fun printLogs() {
        log("]")
        logger.log("PdolOptionalCheck")
    }

    /**
     * Unlike logHugeData, this appends whether or not the debugger is enabled.
     */
    private fun log(text: String, vararg arguments: Any?) {
        logger.append(
            text,
            *arguments
        )
    }

    // Only appended while the debugger is enabled, since TLV dumps can be large
    private fun logHugeData(text: String, vararg arguments: Any?) {
        if (DiscoverMPos.debugger.enabled) {
            logger.append(
                text,
                *arguments
            )
        }
    }
}
