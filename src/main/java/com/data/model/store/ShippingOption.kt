package com.data.model.store

import com.google.gson.annotations.SerializedName

/**
 * A way to get a store order delivered; its code, title and cost go into StoreCheckout.
 */
data class ShippingOption(
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("cost")
    val cost: Double?
)
