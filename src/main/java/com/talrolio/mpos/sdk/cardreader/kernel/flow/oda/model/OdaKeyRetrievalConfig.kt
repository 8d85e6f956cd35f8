package com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.model

import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow.RecoveredDataFormatValidator
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * Generated equals and hashCode compare ridCAPublicKeyFileData and pan by array reference, not contents, so
 * equal bytes can differ.
 */
data class OdaKeyRetrievalConfig(
    val ridCAPublicKeyFileData: ByteArray?,
    val pkCertificate: Tlv?,
    val publicKeyCA: Tlv?,
    val pkExponent: Tlv?,
    val pkRemainder: Tlv?,
    val pan: ByteArray?,
    val pkSignedData: Int,
    val recoveredDataFormatValidator: RecoveredDataFormatValidator?
)
