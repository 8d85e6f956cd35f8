/*
 * Pairs a quantity, the only mutable field, with an event_ticket_id; password, seat and
 * seats_hold_token may be null.
 */
package com.data.model.tickets.server

data class EventPurchaseItemParams(
    var quantity: Int,
    val event_ticket_id: Int,
    val password: String?,
    val seat: String?,
    val seats_hold_token: String?
)
