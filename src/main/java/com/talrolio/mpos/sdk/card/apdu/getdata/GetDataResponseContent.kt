/*
 * Wraps the raw returned bytes, and clear passes the array to the imported byte array clear
 * extension.
 */
package com.talrolio.mpos.sdk.card.apdu.getdata

import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.extensions.tlv.clear

class GetDataResponseContent(val data: ByteArray) : Clearable {

    override fun clear() = data.clear()
}
