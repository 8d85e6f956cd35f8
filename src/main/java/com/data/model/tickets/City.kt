package com.data.model.tickets

import com.google.gson.annotations.SerializedName

/**
 * Gson can still leave name null despite its non-null type.
 */
data class City(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String
)
