/*
 * Request body for a deposit; amount, address id and payment type are all required when it is
 * built.
 */
package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

data class WalletDepositParams(
    @SerializedName("amount") val amount: Double,
    @SerializedName("user_address_id") val userAddressId: Int,
    @SerializedName("payment_type") val paymentType: String
)
