/*
 * Holds the request body for a ticket payment as a Gson-mapped data class, with each property
 * written under its snake_case key. The payment type and event id must always be given, and every
 * other field defaults to null. The nested classes hold the billet, pix and antifraud sub-objects,
 * and credit card, instant buy and question answers use types defined elsewhere.
 */
package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

/**
 * The properties eventId, questionsAnswers, seatsHoldToken, antiFraud and eventDateId are var, so
 * they can still be set after the object is built, while the others are fixed at construction.
 */
data class PaymentParams(
    @SerializedName("payment_type")
    val paymentType: String,
    @SerializedName("event_id")
    var eventId: Int,
    @SerializedName("user_address_id")
    val userAddressId: Int? = null,
    @SerializedName("coupon_discount")
    val couponDiscount: String? = null,
    @SerializedName("credit_card")
    val creditCardParams: CreditCardParams? = null,
    @SerializedName("billet")
    val billetParams: BilletParams? = null,
    @SerializedName("pix")
    val pixParams: PixParams? = null,
    @SerializedName("instant_buy")
    val instantBuyParams: InstantBuyParams? = null,
    @SerializedName("questions_answers")
    var questionsAnswers: List<QuestionAnswerParams>? = null,
    @SerializedName("seats_hold_token")
    var seatsHoldToken: String? = null,
    @SerializedName("antifraud")
    var antiFraud: AntiFraud? = null,
    @SerializedName("event_date_id")
    var eventDateId: Int? = null
) {

    data class BilletParams(@SerializedName("installment") var installment: Int?)

    data class PixParams(@SerializedName("installment") var installment: Int?)

    data class AntiFraud(@SerializedName("tds_reference_id") var tdsReferenceId: String?)
}
