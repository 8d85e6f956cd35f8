/*
 * Carries the result of one command as lateinit content plus a nullable ApduError. Both the
 * success check and clearing first test whether content was assigned.
 */
package com.talrolio.mpos.sdk.card.apdu.getdata

import com.talrolio.mpos.sdk.card.apdu.base.ApduResponse
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.core.emv.Clearable
import com.talrolio.mpos.sdk.core.extensions.toJSONString

class GetDataResponse : ApduResponse<GetDataResponseContent, ApduError>, Clearable {

    override lateinit var content: GetDataResponseContent
    override var error: ApduError? = null

    override fun toString(): String = toJSONString()

    /**
     * A response with no error but with content that was never assigned still counts as
     * unsuccessful.
     */
    override fun isSuccessful(): Boolean = error == null && isContentInitialized()

    override fun clear() {
        // Reading an unassigned lateinit property throws, so clearing a response with no content
        // does nothing.
        if (isContentInitialized()) {
            content.clear()
        }
    }

    private fun isContentInitialized(): Boolean {
        return ::content.isInitialized
    }
}
