/*
 * Request body carrying one nullable transaction id under the JSON key transaction_id.
 */
package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

data class Validate3dsParams(
    @SerializedName("transaction_id") val transactionId: String?
)
