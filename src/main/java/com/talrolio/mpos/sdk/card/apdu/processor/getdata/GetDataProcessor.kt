/*
 * Handles GET DATA responses without decoding them. After logging, success bytes pass whole into
 * GetDataResponseContent and failure bytes pass whole into a plain ApduError. Neither method
 * inspects or trims the bytes.
 */
package com.talrolio.mpos.sdk.card.apdu.processor.getdata

import com.talrolio.mpos.sdk.card.apdu.processor.ApduProcessor
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.card.apdu.getdata.GetDataResponseContent
import com.talrolio.mpos.sdk.core.DiscoverMPos

class GetDataProcessor : ApduProcessor<GetDataResponseContent, ApduError> {

    override fun parseError(data: ByteArray): ApduError {
        return ApduError(data)
    }

    override fun parse(data: ByteArray): GetDataResponseContent {
        DiscoverMPos.debugger.log(TAG, "Processing response %s", data)
        return GetDataResponseContent(data)
    }

    companion object {
        private const val TAG = "GetDataProcessor"
    }

}
