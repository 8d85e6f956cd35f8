/*
 * Holds a state record with an id, a name and an initial, all nullable.
 */
package com.data.model.tickets.server

data class State(val id: Int?, val name: String?, val initial: String?)
