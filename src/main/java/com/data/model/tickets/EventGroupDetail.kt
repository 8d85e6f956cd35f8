/*
 * Carries one event group's detail as plain data, bundling its events and agencies with a start
 * time in milliseconds and optional end and location fields.
 */
package com.data.model.tickets

import com.data.model.tickets.server.EventResult

/**
 * Only user_liked is var, so changing it in place alters this data class's generated equals and
 * hashCode.
 */
data class EventGroupDetail(
    val id: Int,
    val name: String,
    val slug: String,
    val description: String,
    val date: String?,
    val time: String,
    val cover: String?,
    val banner: String?,
    val agencies: List<Agency>,
    val event_option: EventOption,
    val place: String?,
    val address: String?,
    val events: List<EventResult>,
    val is_group: Boolean?,
    val event_start_millis: Long,
    val event_end_millis: Long?,
    var user_liked: Boolean
)
