package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

/**
 * Sent as a single "email" field, the address to recover.
 */
data class PasswordRecoveryParams(
    @SerializedName("email")
    val email: String
)
