/*
 * Response carrying a link under result; result and link stay null when absent.
 */
package com.data.model.store.server

import com.google.gson.annotations.SerializedName

data class AutoReviewResponse(
        @SerializedName("result")
        val result: Result?
) : BaseResponse() {
    data class Result(
            @SerializedName("link") val link: String?
    )
}
