package com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow

/**
 * Format byte expected in recovered issuer certificate data.
 */
const val ISSUER_FORMAT: Byte = 0x02
const val ICC_FORMAT: Byte = 0x04
/**
 * Format byte expected in recovered Signed Dynamic Application Data.
 */
const val SDAD_FORMAT: Byte = 0x05

/** Recovered data is well formatted with header '6A', trailer 'BC' and the expected format byte. */
class RecoveredDataFormatValidator(private val expectedFormat: Byte) {
    fun isWellFormatted(data: com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.model.RecoveredDataFormat) =
        data.recoveredHeader.contentEquals(byteArrayOf(0x6A)) &&
            data.recoveredTrailer.contentEquals(byteArrayOf(0xBC.toByte())) &&
            data.recoveredFormat.contentEquals(byteArrayOf(expectedFormat))
}
