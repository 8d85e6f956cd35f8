package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

/**
 * userId is the receiver for a transfer and null when a ticket is taken back.
 */
data class TransferTicketParams(
    @SerializedName("ticket_id")
    val ticketId: Int,
    @SerializedName("user_id")
    val userId: Int?
)
