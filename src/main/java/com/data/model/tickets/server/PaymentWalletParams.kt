/*
 * Request body for a wallet payment, serialized by Gson under snake_case keys; questionsAnswers
 * and seatsHoldToken are var, so they can be set after construction.
 */
package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

data class PaymentWalletParams(
    @SerializedName("event_id")
    val eventId: Int,
    @SerializedName("payment_type")
    val paymentType: String,
    @SerializedName("coupon_discount")
    val couponDiscount: String?,
    @SerializedName("questions_answers")
    var questionsAnswers: List<QuestionAnswerParams>?,
    @SerializedName("seats_hold_token")
    var seatsHoldToken: String?
)
