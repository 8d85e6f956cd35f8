/*
 * Gson-mapped request body with a card number, an expiration and a stored credit card id, each
 * optional and null by default.
 */
package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

data class PaymentVerifyDeviceParams(
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("expiration")
    val expiration: String? = null,
    @SerializedName("credit_card_id")
    val creditCardId: Int? = null,
)
