package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

/**
 * expirationDate stays the server's raw string; nothing here parses it.
 */
data class Billet(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("barcode")
    val barcode: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("expiration_date")
    val expirationDate: String?
)
