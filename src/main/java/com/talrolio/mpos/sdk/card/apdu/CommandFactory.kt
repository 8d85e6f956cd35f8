/*
 * Builds APDU requests with fixed construction choices, so callers supply only the header and the
 * data. The processing-options command bundles its request with its own response processor and
 * validator, while the select request wraps caller data under a header from Apdu.SELECT.
 */
package com.talrolio.mpos.sdk.card.apdu

import com.talrolio.mpos.sdk.card.apdu.processor.gpo.GetProcessingOptionsProcessor
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.ByteCommandData
import com.talrolio.mpos.sdk.card.apdu.base.RequestData
import com.talrolio.mpos.sdk.card.apdu.base.RequestHeader
import com.talrolio.mpos.sdk.card.apdu.validator.ProcessingOptionsValidator
import com.talrolio.mpos.sdk.card.apdu.emv.Apdu
import com.talrolio.mpos.sdk.card.apdu.gpo.GetProcessingOptionsCommand

object CommandFactory {
    /**
     * Wraps the raw bytes in ByteCommandData and creates a new processor and validator on each
     * call, so no parsing objects are shared between commands.
     */
    fun createGetProcessingOptionsCommand(header: RequestHeader, commandData: ByteArray): GetProcessingOptionsCommand {
        return GetProcessingOptionsCommand(
            ApduRequest(header, ByteCommandData(commandData), 0),
            GetProcessingOptionsProcessor(),
            ProcessingOptionsValidator()
        )
    }

    fun createSelectCommand(requestData: RequestData<String>): ApduRequest<String> {
        return ApduRequest(
            Apdu.SELECT.createHeader(4, 0),
            requestData,
            0
        )
    }
}
