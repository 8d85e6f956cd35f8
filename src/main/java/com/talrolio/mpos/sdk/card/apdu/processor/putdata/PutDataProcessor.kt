/*
 * Handles PUT DATA responses without decoding them. After logging, success bytes pass whole into
 * PutDataResponseContent and failure bytes into a plain ApduError, and neither method trims them.
 */
package com.talrolio.mpos.sdk.card.apdu.processor.putdata

import com.talrolio.mpos.sdk.card.apdu.processor.ApduProcessor
import com.talrolio.mpos.sdk.card.apdu.error.ApduError
import com.talrolio.mpos.sdk.card.apdu.putdata.PutDataResponseContent
import com.talrolio.mpos.sdk.core.DiscoverMPos

class PutDataProcessor : ApduProcessor<PutDataResponseContent, ApduError> {

    override fun parseError(data: ByteArray): ApduError {
        return ApduError(data)
    }

    override fun parse(data: ByteArray): PutDataResponseContent {
        DiscoverMPos.debugger.log(TAG, "Processing response %s", data)
        return PutDataResponseContent(data)
    }

    companion object {
        private const val TAG = "PutDataProcessor"
    }

}
