/*
 * Sign-in error payload parsed by Gson; every field is nullable, so a missing key reads as null
 * rather than false or empty.
 */
package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

data class SignInErrorResponse(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("merge")
    val mergeFacebook: Boolean?,
    @SerializedName("migration")
    val migrationFacebook: Boolean?,
    @SerializedName("message")
    val message: String?
)
