package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

/**
 * Snake-case property names equal the JSON keys. token and type are sent as given, possibly null.
 */
data class FacebookSignInParams(
    @SerializedName("facebook_id")
    val facebook_id: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("first_name")
    val first_name: String?,
    @SerializedName("last_name")
    val last_name: String?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("type")
    val type: String?
)
