package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

/**
 * The postcode lookup's reply: street, district, city and state of a CEP.
 */
data class CepResponse(
    @SerializedName("cep")
    val cep: String?,
    @SerializedName("logradouro")
    val logradouro: String?,
    @SerializedName("complemento")
    val complemento: String?,
    @SerializedName("bairro")
    val bairro: String?,
    @SerializedName("localidade")
    val localidade: String?,
    @SerializedName("uf")
    val uf: String?,
    @SerializedName("erro")
    val erro: Boolean?
)
