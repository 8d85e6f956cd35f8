package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

/**
 * The account that a ticket would be transferred to.
 */
data class TransferCheckUserResult(
    @SerializedName("id")
    val id: Int,
    @SerializedName("fullname")
    val fullname: String?,
    @SerializedName("email")
    val email: String?
)
