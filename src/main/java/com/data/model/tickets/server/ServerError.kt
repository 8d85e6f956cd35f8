/*
 * Error payload parsed by Gson; message, url and code stay null when absent from the JSON.
 */
package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

data class ServerError(
    @SerializedName("message")
    val message: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("code")
    val code: String?
)
