/*
 * Callbacks through which the transaction flow reaches the host app: UI prompts, the final
 * outcome, CA public key lookup, and data-storage and extended-logging requests.
 */
package com.talrolio.mpos.sdk.transaction

import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataRequest
import com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect.ExtendedLoggingDataResponse
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageRequest
import com.talrolio.mpos.sdk.data.external.readdatarecord.DataStorageResponse
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest

interface TransactionHandler {

    fun onUIRequest(transaction: Transaction, request: UiRequest)
    fun onComplete(transaction: Transaction, outcome: TransactionOutcome)

    /**
     * Supplies the terminal CA public key for the given RID and index; the default returns null,
     * so a handler that does not override it provides no key.
     */
    fun onCAPKeyRequest(
        transaction: Transaction,
        rid: String,
        iccPKIndex: String
    ): TerminalCAPublicKey? = null

    /**
     * The handler answers by invoking response rather than returning a value, so the reply can
     * come later.
     */
    fun onDataStorageProcessingRequest(
        request: DataStorageRequest,
        response: (DataStorageResponse) -> Unit
    )

    fun onExtendedLoggingDataProcessingRequest(
        request: ExtendedLoggingDataRequest,
        response: (ExtendedLoggingDataResponse) -> Unit
    )
}
