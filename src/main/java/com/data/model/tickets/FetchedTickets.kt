/*
 * Bundles future and past ticket collections into one immutable value.
 */
package com.data.model.tickets

data class FetchedTickets(
	val futureTickets: FutureTickets,
	val pastTickets: PastTickets
)
