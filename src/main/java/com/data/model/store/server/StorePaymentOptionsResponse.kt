/*
 * Maps the reply's "result" JSON array to a list of StorePaymentOption values, on top of
 * BaseResponse.
 */
package com.data.model.store.server

import com.data.model.store.StorePaymentOption
import com.google.gson.annotations.SerializedName

data class StorePaymentOptionsResponse(
    @SerializedName("result") val paymentOptions: List<StorePaymentOption>
) : BaseResponse()
