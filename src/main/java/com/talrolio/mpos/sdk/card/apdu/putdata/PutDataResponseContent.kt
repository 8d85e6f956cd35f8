/*
 * Wraps the returned bytes, and clear hands the array to the imported clear extension.
 */
package com.talrolio.mpos.sdk.card.apdu.putdata

import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.extensions.tlv.clear

class PutDataResponseContent(val data: ByteArray) : Clearable {

    override fun clear() = data.clear()
}
