package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

/**
 * Carries only the email that the receiving account is looked up by.
 */
data class TransferCheckUserParams(
    @SerializedName("email")
    val email: String
)
