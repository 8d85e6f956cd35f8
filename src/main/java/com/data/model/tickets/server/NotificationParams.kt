package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

/**
 * Gson sends this as a single "token" field.
 */
data class NotificationParams(
    @SerializedName("token")
    val token: String
)
