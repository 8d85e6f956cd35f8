package com.data.model.store.server

import com.google.gson.annotations.SerializedName

/**
 * userId is sent under the JSON key ticketeira_id.
 */
data class StoreAddCouponRequest(
    @SerializedName("store_id")
    val storeId: Int?,
    @SerializedName("ticketeira_id")
    val userId: Int?,
    @SerializedName("coupon")
    val coupon: String?
)
