/*
 * Builds the key-recovery and dynamic-signature processors for offline data authentication from
 * the card data held in ProcessingData. The issuer processor is fed the terminal CA key. The ICC
 * processor is fed issuerPublicKey, and the SDAD processor is fed iccPublicKey. So the two
 * lateinit keys must be assigned, in that order, before the second and third lazy processors are
 * first read. Card tags that are absent are replaced by empty Tlv objects that carry only their
 * tag.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.model

import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow.ICC_FORMAT
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow.ISSUER_FORMAT
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow.RecoveredDataFormatValidator
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow.SDAD_FORMAT
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow.icc.OdaKeyRetrievalProcessor
import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow.sdad.SignedDynamicApplicationDataProcessor
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.hexToByteArray
import com.talrolio.mpos.sdk.core.extensions.unsafeLazy
import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData

/**
 * Only the constructor parameters take part in the generated equals, hashCode and copy. A copy
 * therefore lacks the lateinit keys and dataStorageDirectoryHash, and builds its processors
 * afresh.
 */
data class OfflineDataAuthenticationData(
    private val processingData: ProcessingData,
    val issuerPKCertificate: Tlv,
    val issuerPKExponent: Tlv, val issuerPKReminder: Tlv?,
    val iccPKCertificate: Tlv, val iccPKExponent: Tlv,
    val caPkIndex: Tlv, val rid: String?, val caPublicKey: TerminalCAPublicKey?
) {

    /**
     * Read when sdadProcessor is first built, so reading sdadProcessor before this is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var iccPublicKey: ByteArray
    /**
     * Serves as the certifying key for the ICC certificate, so it must be set before
     * iccKeyRetrievalProcessor is first read, or that build throws.
     */
    lateinit var issuerPublicKey: ByteArray
    /**
     * Starts as an empty array rather than lateinit, so it can be read before anything assigns it.
     */
    var dataStorageDirectoryHash = ByteArray(0)

    private val panTrack2: ByteArray by unsafeLazy {
        processingData.track2EquivalentData.pan
    }

    val issuerKeyRetrievalProcessor: OdaKeyRetrievalProcessor by unsafeLazy {
        createIssuerKeyRetrievalData()
    }

    val iccKeyRetrievalProcessor: OdaKeyRetrievalProcessor by unsafeLazy {
        createIccData()
    }

    internal val sdadProcessor: SignedDynamicApplicationDataProcessor by unsafeLazy {
        createSignedDynamicApplicationDataProcessor()
    }

    /**
     * When no CA key was found, the modulus becomes an empty array and the exponent value passed
     * to Tlv is null.
     */
    private fun createIssuerKeyRetrievalData(): OdaKeyRetrievalProcessor {
        val odaKeyRetrievalConfig = OdaKeyRetrievalConfig(
            ridCAPublicKeyFileData = caPublicKey?.publicKeyModulus?.hexToByteArray() ?: ByteArray(0),
            publicKeyCA = Tlv("", caPublicKey?.exponentInHex),
            pkCertificate = issuerPKCertificate,
            pkExponent = issuerPKExponent,
            pkRemainder = issuerPKReminder,
            pan = panTrack2,
            pkSignedData = 4,
            recoveredDataFormatValidator = RecoveredDataFormatValidator(ISSUER_FORMAT)
        )
        return OdaKeyRetrievalProcessor(odaKeyRetrievalConfig)
    }

    private fun createIccData(): OdaKeyRetrievalProcessor {
        // An absent ICC remainder becomes an empty Tlv with the remainder tag, while the issuer
        // side passes issuerPKReminder through unchanged.
        val remainder =
            processingData.getTlvFromReadRecord(Tag.INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_REMAINDER.tag)
                ?: Tlv(Tag.INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_REMAINDER.tag)
        // The recovered issuer key and the issuer exponent act as the certifying pair here, which
        // chains ICC key recovery onto issuer key recovery.
        val keyRetrievalData = OdaKeyRetrievalConfig(
            ridCAPublicKeyFileData = issuerPublicKey,
            publicKeyCA = issuerPKExponent,
            pkCertificate = iccPKCertificate,
            pkExponent = iccPKExponent,
            pkRemainder = remainder,
            pan = panTrack2,
            pkSignedData = 10,
            recoveredDataFormatValidator = RecoveredDataFormatValidator(ICC_FORMAT)
        )
        return OdaKeyRetrievalProcessor(keyRetrievalData)
    }


    private fun createSignedDynamicApplicationDataProcessor(): SignedDynamicApplicationDataProcessor {
        // Signed dynamic data may come from the GPO response or the read records. When absent it
        // becomes a tag-only Tlv, as does the cryptogram information data below.
        val dynamicSignature = processingData.getTlvFromGpoOrReadRecord(Tag.SIGNED_DYNAMIC_APPLICATION_DATA.tag)
            ?: Tlv(Tag.SIGNED_DYNAMIC_APPLICATION_DATA.tag)
        val iccDynamicData = processingData.getTlvFromGPO(Tag.CRYPTOGRAM_INFORMATION_DATA.tag)
            ?: Tlv(Tag.CRYPTOGRAM_INFORMATION_DATA.tag)
        val unpredictableNumber = processingData.unpredictableNumber

        // A null GPO response or null content yields an empty TLV list instead of failing.
        return SignedDynamicApplicationDataProcessor(
            dynamicSignature,
            iccPKExponent,
            iccDynamicData,
            iccPublicKey,
            unpredictableNumber,
            RecoveredDataFormatValidator(SDAD_FORMAT),
            processingData.pdolData.toByteArray(),
            processingData.getProcessingOptionsResponse?.content?.tlvs ?: emptyList(),
            processingData.dataStorageEnabled
        )
    }
}
