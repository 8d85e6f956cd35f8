/*
 * Takes the CA public key index and the issuer and ICC key fields from the read-record TLVs and
 * derives the RID from the selected AID. It then asks the flow context for the matching terminal
 * CA key and bundles everything into an OfflineDataAuthenticationData. Every tag lookup falls back
 * to a tag-only Tlv, so the certificate and exponent fields are never null. Only caPublicKey can
 * be null, and rid can be empty.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.oda.model

import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.emv.tlv.Tag.CERTIFICATION_AUTHORITY_PUBLIC_KEY_INDEX_CARD
import com.talrolio.mpos.sdk.core.emv.tlv.Tag.INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_CERTIFICATE
import com.talrolio.mpos.sdk.core.emv.tlv.Tag.INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_EXPONENT
import com.talrolio.mpos.sdk.core.emv.tlv.Tag.ISSUER_PUBLIC_KEY_CERTIFICATE
import com.talrolio.mpos.sdk.core.emv.tlv.Tag.ISSUER_PUBLIC_KEY_EXPONENT
import com.talrolio.mpos.sdk.core.emv.tlv.Tag.ISSUER_PUBLIC_KEY_REMAINDER
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.toHexString
import com.talrolio.mpos.sdk.transaction.flow.DataProvider
import com.talrolio.mpos.sdk.transaction.flow.FlowContext

class OfflineDataAuthenticationDataProvider :
    DataProvider<OfflineDataAuthenticationData> {

    private val ridLength: Int = 10
    private var startPosition: Int = 0

    override fun getData(flowContext: FlowContext<OfflineDataAuthenticationData>): OfflineDataAuthenticationData {
        val processingData = flowContext.processingData
        // The RID is the first ten characters of the AID, so "A0000012345678" gives "A000001234".
        // A shorter AID is used whole, and no selected candidate gives an empty RID.
        val rid = processingData.selectedCandidate()?.run {
            aid.substring(
                startPosition,
                ridLength.coerceAtMost(aid.length)
            )
        } ?: ""
        val caPkIndex =
            processingData.readRecordData.findTlv(CERTIFICATION_AUTHORITY_PUBLIC_KEY_INDEX_CARD)

        // An index Tlv without content gives null here, which orEmpty turns into an empty index
        // string for the lookup.
        val caPublicKey = flowContext.findCaPublicKey(rid, caPkIndex.content?.toHexString().orEmpty())

        return OfflineDataAuthenticationData(
            processingData = flowContext.processingData,
            issuerPKCertificate = processingData.readRecordData.findTlv(ISSUER_PUBLIC_KEY_CERTIFICATE),
            issuerPKExponent = processingData.readRecordData.findTlv(ISSUER_PUBLIC_KEY_EXPONENT),
            issuerPKReminder = processingData.readRecordData.findTlv(ISSUER_PUBLIC_KEY_REMAINDER),
            iccPKCertificate = processingData.readRecordData.findTlv(INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_CERTIFICATE),
            iccPKExponent = processingData.readRecordData.findTlv(INTEGRATED_CIRCUIT_CARD_ICC_PUBLIC_KEY_EXPONENT),
            caPkIndex = caPkIndex,
            rid = rid,
            caPublicKey = caPublicKey
        )
    }

    /**
     * Takes the first TLV with the tag, so any later duplicates are ignored.
     */
    private fun List<Tlv>.findTlv(tag: Tag) =
        firstOrNull { it.tag == tag.tag } ?: Tlv(tag.tag)
}
