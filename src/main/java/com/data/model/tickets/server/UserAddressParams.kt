package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

/**
 * Positional, with complement before number, as AddressPresenter builds it.
 */
data class UserAddressParams(
    @SerializedName("cep")
    val cep: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("complement")
    val complement: String?,
    @SerializedName("number")
    val number: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("state_id")
    val stateId: Int?,
    @SerializedName("neighborhood")
    val neighborhood: String?
)
