package com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.model

import com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.flow.RecoveredDataFormatValidator
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * Generated equals and hashCode compare key and panTrack2 by array reference, not contents, so
 * equal bytes can differ.
 */
data class OdaKeyRetrievalConfig(
    val key: ByteArray?,
    val certificate: Tlv?,
    val exponentUsedInDataRecovering: Tlv?,
    val exponentUsedInHash: Tlv?,
    val reminder: Tlv?,
    val panTrack2: ByteArray?,
    val panLength: Int,
    val validator: RecoveredDataFormatValidator?
)
