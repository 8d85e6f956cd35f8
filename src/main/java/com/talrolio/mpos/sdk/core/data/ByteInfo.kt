package com.talrolio.mpos.sdk.core.data

/** One byte of an EMV bit field; bit index EIGHTH is the most significant bit (b8). */
class ByteInfo(val bits: BooleanArray = BooleanArray(8)) {

    enum class BitIndex { FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH, EIGHTH }

    fun setBitValue(index: BitIndex, value: Boolean) {
        bits[index.ordinal] = value
    }

    /**
     * An index beyond a shorter array reads as false.
     */
    fun getBitValue(index: BitIndex) = bits.getOrElse(index.ordinal) { false }

    /**
     * Bit i maps to 1 shl i, so EIGHTH is 0x80. With FIRST and EIGHTH set the byte is 0x81.
     */
    fun toByte(): Byte = bits.foldIndexed(0) { i, acc, bit -> if (bit) acc or (1 shl i) else acc }.toByte()

    override fun toString() = "%02X".format(toByte())
}
