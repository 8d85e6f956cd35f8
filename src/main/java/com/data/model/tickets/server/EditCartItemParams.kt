/*
 * Carries store, ticketeira and cart ids with a quantity for one cart item, under snake_case JSON
 * keys.
 */
package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

data class EditCartItemParams(
    @SerializedName("store_id")
    var storeId: Int?,
    @SerializedName("ticketeira_id")
    var ticketeiraId: Int?,
    @SerializedName("cart_id")
    var cartId: Int?,
    @SerializedName("quantity")
    var quantity: Int?
)
