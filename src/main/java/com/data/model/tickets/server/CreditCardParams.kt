/*
 * Holds the card details sent for a ticket payment as a Gson-mapped object, whose JSON keys come
 * from each @SerializedName annotation rather than from the Kotlin property names.
 */
package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so callers can use named arguments to fill only
 * the fields they have; expiration month and year are strings, and installment is an Int.
 */
data class CreditCardParams(
    @SerializedName("holder")
    val holder: Boolean? = null,
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("flag")
    val flag: String? = null,
    @SerializedName("holder_name")
    val holderName: String? = null,
    @SerializedName("cpf")
    val cpf: String? = null,
    @SerializedName("cvv")
    val cvv: String? = null,
    @SerializedName("installment")
    val installment: Int? = null,
    @SerializedName("expiration_month")
    val expirationMonth: String? = null,
    @SerializedName("expiration_year")
    val expirationYear: String? = null,
    @SerializedName("save_card")
    val saveCard: Boolean? = null,
    @SerializedName("external_authentication")
    val externalAuthentication: String? = null,
    @SerializedName("tap_verification_key")
    val tapVerificationKey: String? = null,
    @SerializedName("type")
    val type: String? = null
)
