/*
 * Carries only the event id, sent as a like request body.
 */
package com.data.model.tickets.server

data class EventLikeParams(val event_id:Int)
