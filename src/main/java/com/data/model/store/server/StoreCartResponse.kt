/*
 * Gson reads the cart totals and its StoreCartItem list from the "result" object of a response
 * that extends BaseResponse.
 */
package com.data.model.store.server

import com.data.model.store.StoreCartItem
import com.google.gson.annotations.SerializedName

data class StoreCartResponse(
    @SerializedName("result")
    val cart: Cart?
) : BaseResponse() {

    /**
     * Money totals arrive as Double and the item count as Int, and any absent key leaves its
     * property null.
     */
    data class Cart(
        @SerializedName("minimum_tax")
        val minimumTax: Boolean?,
        @SerializedName("total_products")
        val totalProducts: Double?,
        @SerializedName("total_discount")
        val totalDiscount: Double?,
        @SerializedName("total_amount")
        val totalAmount: Double?,
        @SerializedName("total_tax")
        val totalTax: Double?,
        @SerializedName("total_items")
        val totalItems: Int?,
        @SerializedName("products")
        val products: List<StoreCartItem>?
    )
}
