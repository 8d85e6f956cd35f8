package com.data.model

import com.google.gson.annotations.SerializedName

/**
 * When an account deletion was asked for; the account stays recoverable until it is carried out.
 */
data class AccountDeleteDetails(
    @SerializedName("deleted_at")
    val deletedAt: String?
)
