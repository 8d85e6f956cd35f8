/*
 * Maps one payment option from JSON; each field is nullable, so absent keys come through as null.
 */
package com.data.model.store

import com.google.gson.annotations.SerializedName

data class StorePaymentOption(
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("terms")
    val terms: String?,
    @SerializedName("sort_order")
    val sortOrder: Int?
)
