/*
 * Records a GET PROCESSING OPTIONS result as TLV content or a GetProcessingOptionsError, and
 * toString delegates to the toJSONString extension.
 */
package com.talrolio.mpos.sdk.card.apdu.gpo

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.card.apdu.error.GetProcessingOptionsError
import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.extensions.toJSONString

class GetProcessingOptionsResponse : ApduResponse<GetProcessingOptionsResponseContent,
        GetProcessingOptionsError>, Clearable {

    override lateinit var content: GetProcessingOptionsResponseContent
    override var error: GetProcessingOptionsError? = null

    override fun toString(): String {
        return toJSONString()
    }

    /**
     * True only when error is null and content was assigned. If either condition fails, the
     * response is a failure.
     */
    override fun isSuccessful(): Boolean {
        return error == null && isContentInitialized()
    }

    override fun clear() {
        // Guards the lateinit read, which would throw if content was never set.
        if (isContentInitialized()) {
            content.clear()
        }
    }

    private fun isContentInitialized(): Boolean {
        return ::content.isInitialized
    }
}
