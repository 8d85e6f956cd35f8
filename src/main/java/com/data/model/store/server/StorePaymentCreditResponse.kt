/*
 * Server reply for a card payment whose "result" object becomes a nullable Result. Both classes
 * are Parcelable.
 */
package com.data.model.store.server

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties, so fields inherited from BaseResponse are
 * not carried through a Parcel.
 */
@Parcelize
data class StorePaymentCreditResponse(
    @SerializedName("result") val result: Result?
) : BaseResponse(), Parcelable {

    @Parcelize
    data class Result(
        @SerializedName("installment") val installment: Int?,
        @SerializedName("credit_card") val creditCard: String?,
        @SerializedName("amount") val amount: Double?,
        @SerializedName("brand") val brand: String?
    ) : Parcelable

}
