package com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow.sdad

import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.model.RecoveredDataFormat
import com.talrolio.mpos.sdk.core.data.SafeIndexBasedExtractor

/**
 * Recovered Signed Dynamic Application Data (EMV Book 2, 6.6): header '6A', format '05', hash
 * algorithm, dynamic data length, the ICC dynamic data, pad pattern 'BB', hash (20), trailer 'BC'.
 */
class SignedDynamicAuthenticationRecoveredData(
    private val data: ByteArray,
    private val dataExtractor: SafeIndexBasedExtractor = SafeIndexBasedExtractor(),
    private val dataStorageEnabled: Boolean = false
) : RecoveredDataFormat {
    /**
     * Reads length bytes at from, clipped to the data, so a short block gives short or empty
     * fields instead of throwing.
     */
    private fun field(from: Int, length: Int) = dataExtractor.extractDataSafely(data, from, from + length)
    /**
     * Read unsigned, so a length byte 0x80 gives 128, not -128. Data shorter than 4 bytes gives 0.
     */
    private val dataLength = field(3, 1).firstOrNull()?.toInt()?.and(0xFF) ?: 0

    override val recoveredHeader = field(0, 1)
    override val recoveredFormat = field(1, 1)
    override val recoveredTrailer = field(data.size - 1, 1)
    val algorithmIndicator = field(2, 1)
    val dynamicDataLength = field(3, 1)
    /**
     * 25 is 4 header bytes plus 20 hash bytes plus the trailer. When the block cannot hold that
     * many dynamic bytes, the content is null and isWellFormatted is false.
     */
    val dynamicData = DynamicData(if (data.size >= 25 + dataLength) field(4, dataLength) else null)
    /**
     * The pad lies between the end of the dynamic data and the hash. With 128 bytes and length 40
     * it is bytes 44 to 106, which is 63 bytes.
     */
    val panPattern = dataExtractor.extractDataSafely(data, 4 + dataLength, data.size - 21)
    val hashResult = field(data.size - 21, 20)

    fun transactionDataHash() = dynamicData.transactionDataHashCode

    /**
     * ICC dynamic data for CDA: number length, ICC dynamic number, CID, the cryptogram (TC or ARQC),
     * the transaction data hash code (20), and with data storage the directory hash (20).
     */
    inner class DynamicData(val content: ByteArray?) {
        private val bytes = content ?: ByteArray(0)
        private fun part(from: Int, length: Int) = dataExtractor.extractDataSafely(bytes, from, from + length)
        val dynamicNumberLength = part(0, 1).firstOrNull()?.toInt()?.and(0xFF) ?: 0
        val dynamicNumber = part(1, dynamicNumberLength)
        val cid = part(1 + dynamicNumberLength, 1)
        val tcOrArqc = part(2 + dynamicNumberLength, 8)
        val transactionDataHashCode = part(10 + dynamicNumberLength, 20)
        val dataStorageDirectoryHash = if (dataStorageEnabled) part(30 + dynamicNumberLength, 20) else ByteArray(0)

        /**
         * 30 is 1 length byte, 1 CID, 8 cryptogram and 20 hash bytes. With a 4-byte number that is
         * at least 34 bytes, or 54 with data storage.
         */
        fun isWellFormatted() = content != null && dynamicNumberLength in 2..8 &&
            bytes.size >= 30 + dynamicNumberLength + if (dataStorageEnabled) 20 else 0

        /**
         * An empty CID never matches, even against an empty array.
         */
        fun areCidEquals(other: ByteArray) = cid.isNotEmpty() && cid.contentEquals(other)
    }
}
