package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

/**
 * Gson sends this as the "user" and "password" fields.
 */
data class SigninParams(
    @SerializedName("user")
    val user: String,
    @SerializedName("password")
    val password: String
)
