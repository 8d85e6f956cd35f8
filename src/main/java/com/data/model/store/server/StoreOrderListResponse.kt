package com.data.model.store.server

import com.google.gson.annotations.SerializedName

/**
 * The user's store orders, one entry per ordered product with the order it belongs to.
 */
data class StoreOrderListResponse(
    @SerializedName("result")
    val products: List<Product>?
) : BaseResponse() {

    /**
     * order reuses StoreGetOrderResponse.StoreOrder. Several products from one order each carry
     * that order's data again.
     */
    data class Product(
        @SerializedName("order_id")
        val orderId: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("order")
        val order: StoreGetOrderResponse.StoreOrder?
    )
}
