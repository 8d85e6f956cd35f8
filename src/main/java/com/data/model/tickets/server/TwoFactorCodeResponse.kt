/*
 * Wraps a two-factor code reply: the shared BaseResponse fields plus an optional result that
 * carries a nullable token.
 */
package com.data.model.tickets.server

import com.data.model.store.server.BaseResponse
import com.google.gson.annotations.SerializedName

data class TwoFactorCodeResponse(
    @SerializedName("result") val result: TwoFactorResult?
) : BaseResponse() {
    data class TwoFactorResult(
        @SerializedName("token") val token: String?
    )
}
