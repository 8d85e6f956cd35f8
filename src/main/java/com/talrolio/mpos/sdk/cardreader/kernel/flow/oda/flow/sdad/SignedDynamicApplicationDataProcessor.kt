/*
 * Recovers signed dynamic application data by RSA with the ICC public key, then offers checks
 * against the recovered block: format, header-to-trailer hash, transaction data hash and CID. The
 * recovered block and each derived hash are built on first access through lazy delegates, so every
 * check starts from the same recovery. The hash check digests the recovered fields plus the
 * unpredictable number. The transaction data hash is a digest of the PDOL bytes followed by the
 * GPO TLVs, without the SDAD tag.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow.sdad

import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow.RecoveredDataFormatValidator
import com.talrolio.mpos.sdk.core.data.SafeIndexBasedExtractor
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.tlv.ByteArrayBuilder
import com.talrolio.mpos.sdk.core.extensions.unsafeLazy
import com.talrolio.mpos.sdk.security.Digester
import com.talrolio.mpos.sdk.security.DigestHasher
import java.math.BigInteger

@Suppress("TooManyFunctions")
internal class SignedDynamicApplicationDataProcessor(
    signedDynamicAuthenticationTlv: Tlv,
    exponentTlv: Tlv,
    cidTlv: Tlv,
    val iccPkModulus: ByteArray,
    private val unpredictableNumber: ByteArray,
    private val validator: RecoveredDataFormatValidator,
    val pdols: ByteArray,
    val gpoTlvs: List<Tlv>,
    val dataStorageEnabled: Boolean,
    private val algorithm: Digester = DigestHasher()
) {
    /**
     * A missing TLV content becomes an empty array, so areLengthsEquals returns false and RSA
     * recovery throws.
     */
    val signedDynamicAuthenticationData = signedDynamicAuthenticationTlv.content ?: byteArrayOf()
    val cid = cidTlv.content ?: byteArrayOf()
    val exponent = exponentTlv.content ?: byteArrayOf()
    val recoveredData by unsafeLazy {
        recoverData()
    }
    val calculatedHashResult by unsafeLazy {
        algorithm.digest2(
            concatenatedData()
        )
    }
    val gpoValues by unsafeLazy {
        gpoValues(
            gpoTlvs
        )
    }
    val createdTransactionDataHash by unsafeLazy {
        createTDHC(
            pdols,
            gpoValues
        )
    }

    val dynamicData by unsafeLazy {
        recoveredData.dynamicData
    }

    /**
     * Recovery is only meaningful when the signature is as long as the modulus; an empty signature
     * fails even against an empty modulus.
     */
    fun areLengthsEquals(): Boolean =
        signedDynamicAuthenticationData.isNotEmpty() &&
            signedDynamicAuthenticationData.size == iccPkModulus.size

    // RSA recovery of the signed data with the ICC public key; an empty array on failure
    private fun recoverData(): SignedDynamicAuthenticationRecoveredData {
        // Any exception yields an empty array; for example, an empty or zero modulus makes modPow
        // throw ArithmeticException.
        val recoveredData = runCatching {
            val mod = BigInteger(1, iccPkModulus)
            val e = BigInteger(1, exponent)
            val d = BigInteger(1, signedDynamicAuthenticationData).modPow(e, mod).toByteArray()

            // BigInteger.toByteArray prepends a 0x00 sign byte when the top bit is set, so a
            // result starting 0x80 would arrive one byte long; only that single byte is stripped.
            if (d.first().shouldIgnoreByte()) {
                d.copyOfRange(1, d.size)
            } else {
                d
            }
        }.getOrDefault(byteArrayOf())

        return SignedDynamicAuthenticationRecoveredData(
            recoveredData,
            dataExtractor = SafeIndexBasedExtractor(),
            dataStorageEnabled = dataStorageEnabled
        )
    }

    private fun Byte.shouldIgnoreByte() = this == 0x00.toByte()

    fun isRecoveredDataWellFormatted() = validator.isWellFormatted(recoveredData)

    /**
     * Compares the digest of concatenatedData with the hash carried inside the recovered block.
     */
    fun performHashCheck() = calculatedHashResult contentEquals recoveredHash()

    fun areTransactionDataHashesSame() =
        createdTransactionDataHash contentEquals recoveredData.transactionDataHash()

    private fun concatenatedData() = ByteArrayBuilder()
        .append(recoveredData.recoveredFormat)
        .append(recoveredData.algorithmIndicator)
        .append(recoveredData.dynamicDataLength)
        .append(recoveredData.dynamicData.content)
        .append(recoveredData.panPattern)
        .append(unpredictableNumber)
        .build()

    /**
     * Lists the same six parts in the same order as concatenatedData, kept apart instead of
     * joined.
     */
    fun concatenatedDataToArray() = arrayOf(
        recoveredData.recoveredFormat,
        recoveredData.algorithmIndicator,
        recoveredData.dynamicDataLength,
        recoveredData.dynamicData.content,
        recoveredData.panPattern,
        unpredictableNumber
    )

    fun recoveredHeader() = recoveredData.recoveredHeader

    fun recoveredTrailer() = recoveredData.recoveredTrailer

    fun recoveredFormat() = recoveredData.recoveredFormat

    fun recoveredHash() = recoveredData.hashResult

    fun isDynamicDataWellFormatted() = recoveredData.dynamicData.isWellFormatted()

    fun areCidEquals() = dynamicData.areCidEquals(cid)

    private fun gpoValues(gpo: List<Tlv>) = gpo
        .mapNotNull {
            // Drops the SDAD TLV itself and any TLV without content; the rest keep their list
            // order.
            if (it.tag != Tag.SIGNED_DYNAMIC_APPLICATION_DATA.tag && it.content != null) it
            else null
        }
        .let {
            ByteArrayBuilder()
                .append(it)
                .build()
        }

    /**
     * PDOL bytes come before the GPO bytes; swapping them changes the digest and fails
     * areTransactionDataHashesSame.
     */
    private fun createTDHC(pdols: ByteArray, gpo: ByteArray): ByteArray = algorithm
        .digest2(pdols + gpo)

    fun tcOrArqc(): ByteArray = recoveredData.dynamicData.tcOrArqc
}
