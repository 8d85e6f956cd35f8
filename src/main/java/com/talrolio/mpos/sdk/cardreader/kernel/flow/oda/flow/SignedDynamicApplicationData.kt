/*
 * Splits a recovered signed dynamic application data block into header, format, hash algorithm,
 * ICC dynamic data length, ICC dynamic data, padding, hash and trailer. It reads them during
 * construction through one shared cursor, so the order of the property declarations defines the
 * byte layout. isHashValid rebuilds the hashed payload from the parsed parts plus the
 * unpredictable number, digests it with the given Digester and compares the result to the
 * recovered hash.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow

import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.core.data.SafeIndexBasedExtractor
import com.talrolio.mpos.sdk.core.extensions.tlv.ByteArrayBuilder
import com.talrolio.mpos.sdk.core.extensions.toHexString
import com.talrolio.mpos.sdk.security.Digester
import java.util.concurrent.atomic.AtomicInteger

class SignedDynamicApplicationData(
    private val byteArray: ByteArray,
    private val unpredictableNumber: ByteArray,
    private val algorithm: Digester,
    private val safeDataExtractor: SafeIndexBasedExtractor
) {
    private val trailerLength = 1
    /**
     * The recovered hash is always cut to 20 bytes, so a Digester producing a digest of another
     * length can never match in isHashValid.
     */
    private val hashLength = 20
    private val radixType = 16
    private val headerLength = 1
    private val formatLength = 1
    private val hashAlgorithmLength = 1
    private val iccLength = 1
    /**
     * Read cursor starting at 0; each extractValue call moves it forward by the requested size.
     */
    private val indexRangeDefiner = AtomicInteger(0)

    private val header = extractValue(headerLength)
    private val format = extractValue(formatLength)
    private val hashAlgorithm = extractValue(hashAlgorithmLength)
    private val iccDynamicDataLength = extractValue(iccLength)
    /**
     * The one-byte length is read as hex text and parsed in base 16. For example, byte 0x0A gives
     * "0A" and so 10 bytes of dynamic data.
     */
    private val iccDynamicData = extractValue(iccDynamicDataLength.toHexString().toInt(radixType))
    // Padding fills everything between the dynamic data and the trailing hash and trailer
    private val padPattern =
        extractValue(byteArray.size - (indexRangeDefiner.get() + hashLength + trailerLength))
    /**
     * Worked example: for a 128-byte block with 10 bytes of dynamic data, the cursor is 14 here,
     * so padding took 128 - (14 + 20 + 1) = 93 bytes, the hash spans bytes 107 to 126 and the
     * trailer is byte 127.
     */
    private val recoveredHash = extractValue(hashLength)
    private val trailer = extractValue(trailerLength)

    // Reads the next size bytes and advances the read position past them
    private fun extractValue(size: Int) = safeDataExtractor.extractDataSafely(
        byteArray,
        indexRangeDefiner.getAndAdd(size),
        indexRangeDefiner.get()
    )

    /**
     * Returns the contentEquals result; both hashes are logged every time, with an extra log on
     * mismatch.
     */
    fun isHashValid() = generateHashFromRecoveredData().let {
        it.contentEquals(recoveredHash)
            .also { isValid ->
                DiscoverMPos.debugger
                    .log(
                        debugTag(),
                        "Check if Calculated Hash Result matches Recovered Hash Result, " +
                            "\nCalculated Hash Result=%s, " +
                            "\nRecovered Hash Result=%s",
                        it,
                        recoveredHash
                    )
                if (!isValid) {
                    DiscoverMPos.debugger
                        .log(
                            debugTag(),
                            "Calculated Hash Result does not match Recovered Hash " +
                                "Result, " +
                                "\nCalculated Hash Result=%s, " +
                                "\nRecovered Hash Result=%s",
                            it,
                            recoveredHash
                        )
                }
            }
    }

    private fun generateHashFromRecoveredData(): ByteArray {
        // The payload runs from format through padding, with the unpredictable number appended;
        // header, recovered hash and trailer are left out.
        val hashPayload = ByteArrayBuilder()
            .append(format)
            .append(hashAlgorithm)
            .append(iccDynamicDataLength)
            .append(iccDynamicData)
            .append(padPattern)
            .append(unpredictableNumber)
            .build()
        return algorithm.digest(hashPayload)
    }

    private fun debugTag() = "SignedDynamicApplicationData"
}
