/*
 * Groups tickets under a key that pairs an integer with an optional string.
 */
package com.data.model.tickets

data class GroupedCheckoutTickets(
	val id: Pair<Int, String?>,
	val tickets: List<Ticket>
)
