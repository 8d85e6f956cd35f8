/*
 * Order value breakdown read from result: total, shipping and product amounts as nullable Doubles.
 */
package com.data.model.store.server

import com.google.gson.annotations.SerializedName

data class GetOrderValueResponse(
        @SerializedName("result")
        val result: Result?
) : BaseResponse() {
    /**
     * Each amount is kept as sent; none is derived from the others.
     */
    data class Result(
            @SerializedName("amount_total")    val amountTotal: Double?,
            @SerializedName("amount_shipping") val amountShipping: Double?,
            @SerializedName("amount_products") val amountProducts: Double?
    )
}
