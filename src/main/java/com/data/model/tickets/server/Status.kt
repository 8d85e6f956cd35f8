package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

/**
 * An order, installment or user status; the ids are those of com.data.constants.StatusIds.
 */
data class Status(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?
)
