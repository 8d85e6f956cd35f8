/*
 * Gson fills these four nullable strings from the matching snake_case JSON keys, and any missing
 * key stays null.
 */
package com.data.model.tickets

import com.google.gson.annotations.SerializedName

data class CardinalTransactionData(
    @SerializedName("transaction_id") val transactionId: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("reference_id") val referenceId: String?
)
