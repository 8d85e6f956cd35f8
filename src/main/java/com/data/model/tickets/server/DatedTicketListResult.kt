/*
 * Describes one dated ticket group: its event dates, ticket entries, id, name and quantity.
 */
package com.data.model.tickets.server

import com.data.model.tickets.EventDate
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so readers must treat any of them as possibly missing.
 */
data class DatedTicketListResult(
    @SerializedName("event_dates")
    val eventDates: List<EventDate>?,
    @SerializedName("event_tickets")
    val eventTickets: List<EventResult>?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("quantity")
    val quantity: Int?
)
