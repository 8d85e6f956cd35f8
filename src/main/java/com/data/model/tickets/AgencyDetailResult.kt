/*
 * Holds an agency's detail and its events; only user_liked is mutable, and no field is nullable.
 */
package com.data.model.tickets

import com.data.model.tickets.server.EventResult

data class AgencyDetailResult(
    val id: Int,
    val name: String,
    val description: String,
    val logo: String,
    val events: List<EventResult>,
    var user_liked: Boolean
)
