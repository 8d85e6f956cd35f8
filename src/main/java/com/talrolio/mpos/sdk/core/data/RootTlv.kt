/*
 * Wraps a top-level Tlv so that clearing this holder clears that Tlv.
 */
package com.talrolio.mpos.sdk.core.data

import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

class RootTlv(val tlv: Tlv) : Clearable {
    override fun clear() {
        tlv.clear()
    }
}
