package com.data.model.store.server

import com.google.gson.annotations.SerializedName

/**
 * Request body for adding a store delivery address for client_id. Property names equal the JSON
 * keys, and every field is nullable.
 */
data class StoreAddAddressRequest(
    @SerializedName("client_id")
    val client_id: Int?,
    @SerializedName("client_name")
    val client_name: String?,
    @SerializedName("client_last_name")
    val client_last_name: String?,
    @SerializedName("cep")
    val cep: String?,
    @SerializedName("street")
    val street: String?,
    @SerializedName("number")
    val number: String?,
    @SerializedName("complement")
    val complement: String?,
    @SerializedName("neighborhood")
    val neighborhood: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("state")
    val state: String?
)
