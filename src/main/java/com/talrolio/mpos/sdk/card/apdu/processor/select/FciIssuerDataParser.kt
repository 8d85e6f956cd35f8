package com.talrolio.mpos.sdk.card.apdu.processor.select

import com.talrolio.mpos.sdk.card.apdu.processor.ChainedResponseParser
import com.talrolio.mpos.sdk.card.apdu.emv.FciIssuerDataSelect
import com.talrolio.mpos.sdk.core.emv.tlv.Tag
import com.talrolio.mpos.sdk.core.extensions.tlv.getFilteredTlvs

/**
 * Splits issuer discretionary data into the log entry and every TLV that follows it.
 */
class FciIssuerDataParser : ChainedResponseParser<FciIssuerDataSelect, Any>() {

    override fun parse(data: ByteArray): FciIssuerDataSelect {
        val tlvList = data.getFilteredTlvs(Tag.LOG_ENTRY.tag)

        val logEntry = tlvList.findTlv(Tag.LOG_ENTRY.tag)

        // the remaining TLVs start after the log entry, or at the beginning when there is none
        val mask = data.copyOfRange(if (logEntry.length != 0) logEntry.lastByteIndex else logEntry.length, data.size)

        val list = mask.getFilteredTlvs()

        return FciIssuerDataSelect(logEntry, list)
    }
}
