/*
 * Response whose balance sits nested in the JSON under result, so callers read result.balance.
 * Both are non-null in Kotlin terms.
 */
package com.data.model.tickets.server

import com.data.model.store.server.BaseResponse
import com.google.gson.annotations.SerializedName

data class WalletBalanceResponse(
    @SerializedName("result") val result: Result
) : BaseResponse() {
    data class Result(
        @SerializedName("balance") val balance: Double
    )
}
