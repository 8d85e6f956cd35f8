/*
 * Gson maps a JSON reply whose "result" object holds a url, image, expiration and amount into
 * nested, all-nullable data classes.
 */
package com.data.model.store.server

import com.google.gson.annotations.SerializedName

data class StorePaymentPixResponse(
    @SerializedName("result") val pixData: PixData?
) : BaseResponse() {

    data class PixData(
        @SerializedName("url") val url: String?,
        @SerializedName("image") val image: String?,
        @SerializedName("expiration") val expiration: String?,
        @SerializedName("amount") val amount: Double?
    )
}
