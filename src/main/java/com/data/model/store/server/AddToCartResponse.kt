/*
 * Result of an add-to-cart call: Gson reads the updated cart from the "result" key, beside the
 * fields BaseResponse maps.
 */
package com.data.model.store.server

import com.data.model.store.StoreCartItem
import com.google.gson.annotations.SerializedName

/**
 * cart stays null when the result key is missing or JSON null.
 */
class AddToCartResponse (
        @SerializedName("result")
        val cart: Cart?

): BaseResponse() {
    /**
     * The totals are Double, as in StoreCartResponse.Cart; totalItems is a count.
     */
    data class Cart (
            @SerializedName("minimum_tax")      val minimumTax: Boolean?,
            @SerializedName("total_products")   val totalProducts: Double?,
            @SerializedName("total_discount")   val totalDiscount: Double?,
            @SerializedName("total_amount")     val totalAmount: Double?,
            @SerializedName("total_tax")        val totalTax: Double?,
            @SerializedName("total_items")      val totalItems: Int?,
            @SerializedName("products")         val products: List<StoreCartItem>?
    )
}
