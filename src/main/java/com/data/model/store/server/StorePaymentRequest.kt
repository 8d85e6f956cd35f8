/*
 * Gson serializes these two nullable ids under the order_id and ticketeira_id keys.
 */
package com.data.model.store.server

import com.google.gson.annotations.SerializedName

data class StorePaymentRequest(
    @SerializedName("order_id") val orderId: Int?,
    @SerializedName("ticketeira_id") val ticketeiraId: Int?
)
