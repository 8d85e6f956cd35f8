/*
 * Gson request body carrying an optional two-factor provider and code.
 */
package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

data class TwoFactorValidationParams(
    @SerializedName("provider")
    var provider: String? = null,
    @SerializedName("code")
    var code: String? = null
)
