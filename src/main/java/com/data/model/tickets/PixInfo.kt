package com.data.model.tickets

import com.google.gson.annotations.SerializedName

// Informações específicas do Pix
data class PixInfo(
    @SerializedName("id")
    val id: Int,

    @SerializedName("amount")
    val amount: Double,

    @SerializedName("expiration_date")
    val expirationDate: String,

    @SerializedName("image")
    val image: String,

    @SerializedName("order_installment_id")
    val orderInstallmentId: Int,

    @SerializedName("url")
    val url: String
)
