package com.data.model.store.server

import com.google.gson.annotations.SerializedName

data class StoreAddOrderResponse(
    @SerializedName("result")
    val result: Result?
) : BaseResponse() {

    /**
     * orderId arrives as a string here, unlike the Int orderId in the order list.
     */
    data class Result(
        @SerializedName("order_id")
        val orderId: String?
    )
}
