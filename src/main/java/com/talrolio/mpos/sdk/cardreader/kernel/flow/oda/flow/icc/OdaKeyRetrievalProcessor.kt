package com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow.icc

import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.model.OdaKeyRetrievalConfig
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.model.RecoveredDataFormat
import com.talrolio.mpos.sdk.core.data.SafeIndexBasedExtractor
import com.talrolio.mpos.sdk.core.extensions.toHexString
import com.talrolio.mpos.sdk.security.DigestHasher
import java.math.BigInteger
import java.util.Calendar

/**
 * Recovers a public key from its certificate (EMV Book 2, 5.3 and 6.4): the certificate is opened
 * with the signer's key, then checked. The recovered block is header '6A', format, the PAN or
 * issuer identifier ([OdaKeyRetrievalConfig.pkSignedData] bytes), expiry MMYY, serial number (3),
 * hash and key algorithm indicators, key length, exponent length, the leftmost key digits, the
 * SHA-1 hash (20) and trailer 'BC'.
 */
class OdaKeyRetrievalProcessor(private val config: OdaKeyRetrievalConfig) : RecoveredDataFormat {
    private val extractor = SafeIndexBasedExtractor()
    private val panLength = config.pkSignedData
    private var recovered = ByteArray(0)
    private var modulus = ByteArray(0)

    val certificate: ByteArray get() = config.pkCertificate?.content ?: ByteArray(0)
    val publicKey: ByteArray get() = config.ridCAPublicKeyFileData ?: ByteArray(0)
    val remainder: ByteArray get() = config.pkRemainder?.content ?: ByteArray(0)
    val exponentUsedInHash: ByteArray get() = config.pkExponent?.content ?: ByteArray(0)
    val iccPanTrack2: ByteArray get() = config.pan ?: ByteArray(0)
    var computedHash = ByteArray(0)
        private set

    /**
     * Reads through the safe extractor, so offsets beyond the recovered data do not throw.
     */
    private fun field(from: Int, length: Int) = extractor.extractDataSafely(recovered, from, from + length)
    /**
     * Example: with panLength 4, the key digits start at byte 15.
     */
    private val keyPartStart get() = 11 + panLength
    /**
     * The last 21 bytes are the 20-byte hash and the trailer. For a 128-byte block the hash is
     * bytes 107..126 and the trailer is byte 127.
     */
    private val hashStart get() = recovered.size - 21

    override val recoveredHeader get() = field(0, 1)
    override val recoveredFormat get() = field(1, 1)
    override val recoveredTrailer get() = field(recovered.size - 1, 1)

    /**
     * RSA recovery needs the certificate to be exactly as long as the signer's modulus.
     */
    fun checkLengths() = certificate.isNotEmpty() && certificate.size == publicKey.size

    /** RSA recovery: certificate ^ exponent mod key, as many bytes as the key. */
    fun recoverPublicKeyData(): ByteArray {
        // Any exception, such as a missing exponent or a zero modulus, leaves recovered empty, and
        // the hash check then fails.
        recovered = runCatching {
            val value = BigInteger(1, certificate).modPow(BigInteger(1, config.publicKeyCA?.content), BigInteger(1, publicKey)).toByteArray()
            // BigInteger.toByteArray can add a leading sign byte, which is dropped. A shorter
            // result is left-padded with zeros to the modulus length.
            val trimmed = if (value.size > publicKey.size) value.copyOfRange(value.size - publicKey.size, value.size) else value
            ByteArray(publicKey.size - trimmed.size) + trimmed
        }.getOrDefault(ByteArray(0))
        return recovered
    }

    fun isRecoveredDataWellFormatted() = config.recoveredDataFormatValidator?.isWellFormatted(this) ?: false

    fun recoveredHeader() = recoveredHeader
    fun recoveredTrailer() = recoveredTrailer
    fun recoveredFormat() = recoveredFormat
    fun key() = publicKey
    fun recoveredHash() = field(hashStart, 20)
    fun panAssessmentValue() = field(2, panLength)
    fun expirationDate() = field(2 + panLength, 2)
    fun keyAlgorithmIndicator() = field(7 + panLength, 1)
    /**
     * Masked with 0xFF so lengths above 127 are not negative. A missing byte gives 0.
     */
    private fun keyLength() = field(8 + panLength, 1).firstOrNull()?.toInt()?.and(0xFF) ?: 0
    private fun keyPart() = extractor.extractDataSafely(recovered, keyPartStart, hashStart)

    /** The key's modulus: its leftmost digits from the certificate, completed by the remainder. */
    fun computeModulus(): ByteArray {
        val part = keyPart()
        // When the certificate holds the whole key, the trailing pad is cut off at the key length.
        // Otherwise the remainder supplies the rest, for example 100 certificate bytes plus 44
        // remainder bytes for a 144-byte key.
        modulus = if (keyLength() <= part.size) part.copyOf(keyLength()) else part + remainder
        return modulus
    }

    fun modulus() = modulus

    /** Hash over format .. key digits, the remainder, the exponent and [sda] (static data, for an ICC key). */
    fun performHashCheck(sda: ByteArray): Boolean {
        // The hash covers everything between the header and the hash. It excludes the header, the
        // recovered hash and the trailer.
        computedHash = DigestHasher().digest(extractor.extractDataSafely(recovered, 1, hashStart) + remainder + exponentUsedInHash + sda)
        // An empty recovery never passes, even if the two hashes happen to match.
        return recovered.isNotEmpty() && computedHash.contentEquals(recoveredHash())
    }

    fun recoveredDataToArray(): Array<out Any?> = arrayOf(
        recoveredFormat, panAssessmentValue(), expirationDate(), field(4 + panLength, 3), field(6 + panLength, 1),
        keyAlgorithmIndicator(), field(8 + panLength, 1), field(9 + panLength, 1), keyPart()
    )

    /** The recovered PAN (padded with 'F') must match the start of the card's PAN. */
    fun performPanCheck(): Boolean {
        val recoveredPan = panAssessmentValue().toHexString().trimEnd('F')
        // With panLength 4, a prefix match is enough. With any other length, the recovered PAN
        // must have the card PAN's full length. Example: "123456FF" becomes "123456", which must
        // start the card's PAN.
        return recoveredPan.isNotEmpty() && iccPanTrack2.toHexString().trimEnd('F').startsWith(recoveredPan) &&
            (panLength == 4 || recoveredPan.length == iccPanTrack2.toHexString().trimEnd('F').length)
    }

    /** Valid through the last day of the expiry month (MMYY). */
    fun isCertificateValid(): Boolean {
        val date = expirationDate().toHexString()
        val month = date.take(2).toIntOrNull() ?: return false
        val year = date.drop(2).toIntOrNull() ?: return false
        val now = Calendar.getInstance()
        // The months are counted from the start of the century. For example, March 2025 is 25*12+3
        // = 303, and an expiry of "1225" gives 25*12+12 = 312, which is still valid.
        val current = (now.get(Calendar.YEAR) % 100) * 12 + now.get(Calendar.MONTH) + 1
        return year * 12 + month >= current
    }

    /** RSA ('01') is the one key algorithm defined. */
    fun isAlgorithmRecognized() = keyAlgorithmIndicator().contentEquals(byteArrayOf(0x01))
}
