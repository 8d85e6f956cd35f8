/*
 * Request naming the cart entry to remove by cart_id, with store and ticketeira ids.
 */
package com.data.model.store.server

import com.google.gson.annotations.SerializedName

data class RemoveCartItemRequest (
    @SerializedName("store_id")         var storeId: Int?,
    @SerializedName("ticketeira_id")    var ticketeiraId: Int?,
    @SerializedName("cart_id")          var cartId: Int?)
