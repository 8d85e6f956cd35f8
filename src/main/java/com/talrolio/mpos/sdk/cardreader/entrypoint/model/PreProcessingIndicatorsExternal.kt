/*
 * Mutable holder for pre-processing results: optional terminal transaction qualifiers and five
 * flags. Every field starts null or false, and toString renders the object as JSON.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.model

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.talrolio.mpos.sdk.core.extensions.toJSONString

class PreProcessingIndicatorsExternal(
    var terminalTransactionQualifiers: TerminalTransactionQualifiers? = null,
    var statusCheckRequestedFlag: Boolean = false,
    var contactlessApplicationNotAllowedFlag: Boolean = false,
    var zeroAmountFlag: Boolean = false,
    var readerCVMRequiredLimitExceeded: Boolean = false,
    var readerContactlessFloorLimitExceeded: Boolean = false
){
    override fun toString(): String {
        return toJSONString()
    }
}
