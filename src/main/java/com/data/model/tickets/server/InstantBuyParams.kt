package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

/**
 * cardId is a non-null Int, so a card must be known before building this.
 */
data class InstantBuyParams(
    @SerializedName("card_id")
    val cardId: Int,
    @SerializedName("cvv")
    val cvv: String?,
    @SerializedName("installment")
    val installment: Int?
)
