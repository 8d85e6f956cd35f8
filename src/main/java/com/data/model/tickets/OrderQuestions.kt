/*
 * Groups an order's ticket questions into one list-holding value.
 */
package com.data.model.tickets

import com.data.model.tickets.server.TicketQuestions

data class OrderQuestions(
    val ticketsQuestions: List<TicketQuestions>

)
