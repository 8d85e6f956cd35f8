package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

/**
 * The seat map page to show and the hold token that keeps the chosen seats for the order.
 */
data class EventSeatsResult(
    @SerializedName("url")
    val url: String,
    @SerializedName("hold_token")
    val hold_token: String
)
