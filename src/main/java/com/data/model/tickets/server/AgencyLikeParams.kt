/*
 * Wraps one agency_id integer, the only field of these parameters.
 */
package com.data.model.tickets.server

data class AgencyLikeParams(val agency_id: Int)
