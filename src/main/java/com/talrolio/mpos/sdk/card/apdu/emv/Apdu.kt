package com.talrolio.mpos.sdk.card.apdu.emv

import com.talrolio.mpos.sdk.card.apdu.base.RequestHeader
import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

/**
 * GET PROCESSING OPTIONS uses the proprietary class 80; the other two use 00.
 */
enum class Apdu(private val cla: Int, private val ins: Int) {
    SELECT(0x00, 0xA4),
    READ_RECORD(0x00, 0xB2),
    GET_PROCESSING_OPTIONS(0x80, 0xA8);

    /**
     * P1 and P2 are given per command.
     */
    fun createHeader(p1: Int, p2: Int) = RequestHeader(cla, ins, p1, p2)
}

class FciTemplate<out T : Clearable>(val dfName: Tlv, val data: T?) : Clearable {
    /**
     * data may be null; dfName is always cleared.
     */
    override fun clear() {
        dfName.clear()
        data?.clear()
    }
}

class CardApplication(val name: Tlv, val priority: Tlv)

class FciIssuerDataSelect(val logEntry: Tlv, val list: List<Tlv>)

class ProprietaryTemplateDataSelect(
    val application: CardApplication,
    val pdolTlv: Tlv,
    val lang: Tlv,
    val codeTableIndex: Tlv,
    val name: Tlv,
    val issuerData: FciIssuerDataSelect?
) : Clearable {
    /**
     * The tags inside issuerData are not cleared here.
     */
    override fun clear() {
        listOf(application.name, application.priority, pdolTlv, lang, codeTableIndex, name).forEach { it.clear() }
    }
}
