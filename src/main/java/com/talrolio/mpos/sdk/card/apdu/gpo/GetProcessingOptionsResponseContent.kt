/*
 * Keeps the parsed TLV list. Clearing visits every Tlv in list order, and an empty list clears
 * nothing.
 */
package com.talrolio.mpos.sdk.card.apdu.gpo

import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

class GetProcessingOptionsResponseContent(val tlvs: List<Tlv>) : Clearable {

    override fun toString(): String {
        return tlvs.toString()
    }

    override fun clear() {
        tlvs.forEach { it.clear() }
    }
}
