/*
 * Request body for adding a product to a store cart; Gson writes each field under its snake_case
 * key.
 */
package com.data.model.store.server

import com.google.gson.annotations.SerializedName

data class AddToCartRequest(
    @SerializedName("store_id") var storeId: Int,
    @SerializedName("ticketeira_id") var ticketeiraId: Int,
    @SerializedName("product_id") var productId: Int,
    @SerializedName("quantity") var quantity: Int?,
    @SerializedName("option") var option: List<Option>?
) {

    /**
     * Gson serializes value according to its runtime type.
     */
    data class Option(
        @SerializedName("id") var id: Int,
        @SerializedName("value") var value: Any
    )

}
