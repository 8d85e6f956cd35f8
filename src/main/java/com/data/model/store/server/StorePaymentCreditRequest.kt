/*
 * Card payment request that Gson serializes under the snake_case keys set by each @SerializedName,
 * with the antifraud values nested as their own object.
 */
package com.data.model.store.server

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable. The two ids are the only numbers; the card data, expiration month,
 * expiration year and installment are all sent as strings.
 */
data class StorePaymentCreditRequest(
    @SerializedName("order_id") val orderId: Int?,
    @SerializedName("ticketeira_id") val ticketeiraId: Int?,
    @SerializedName("number") val number: String?,
    @SerializedName("holder_name") val holderName: String?,
    @SerializedName("flag") val flag: String?,
    @SerializedName("cvv") val cvv: String?,
    @SerializedName("document") val document: String?,
    @SerializedName("expiration_month") val expirationMonth: String?,
    @SerializedName("expiration_year") val expirationYear: String?,
    @SerializedName("installment") val installment: String?,
    @SerializedName("antifraud") val antifraud: Antifraud?
) {

    /**
     * Goes out as the nested "antifraud" JSON object, with its three values as strings.
     */
    data class Antifraud(
        @SerializedName("ingeppm") val ingeppm: String?,
        @SerializedName("ingeprefs2") val ingeprefs2: String?,
        @SerializedName("source") val source: String?
    )

}
