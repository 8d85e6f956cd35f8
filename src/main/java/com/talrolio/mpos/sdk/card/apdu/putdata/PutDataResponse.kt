/*
 * Holds a PUT DATA result as lateinit byte content plus a nullable ApduError, and prints itself
 * through the toJSONString extension.
 */
package com.talrolio.mpos.sdk.card.apdu.putdata

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.extensions.toJSONString

class PutDataResponse : ApduResponse<PutDataResponseContent, ApduError>, Clearable {

    override lateinit var content: PutDataResponseContent
    override var error: ApduError? = null

    override fun toString(): String {
        return toJSONString()
    }

    override fun clear() {
        // Skips clearing when content was never assigned, because touching an uninitialised
        // lateinit property throws.
        if (isContentInitialized()) {
            content.clear()
        }
    }

    private fun isContentInitialized(): Boolean {
        return ::content.isInitialized
    }
}
