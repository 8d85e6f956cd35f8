/*
 * Server reply for a billet payment. Gson maps its "result" JSON object to a nullable Billet, and
 * Billet is Parcelable so it can travel in a Bundle.
 */
package com.data.model.store.server

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

data class StorePaymentBilletResponse(
    @SerializedName("result") val billet: Billet?
) : BaseResponse() {

    @Parcelize
    data class Billet(
        @SerializedName("url") val url: String?,
        @SerializedName("expiration") val expiration: String?,
        @SerializedName("barcode") val barcode: String?
    ) : Parcelable

}
