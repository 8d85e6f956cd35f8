package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

/**
 * id is nullable, so an entry without one still deserializes.
 */
data class Gender(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?
)
