/*
 * Gson model for one event entry. Snake_case JSON keys map to the fields, and the category,
 * address, option, ticket and date objects are read as nested objects.
 */
package com.data.model.tickets.server

import com.data.model.tickets.EventDate
import com.data.model.tickets.EventOption
import com.google.gson.annotations.SerializedName

/**
 * dateEventStart, dateEvent and eventDates are nullable, so a missing key leaves them null. Gson
 * sets fields by reflection, so a non-null field such as seat can also end up null when its key is
 * absent.
 */
data class MyTicketsResult(
	@SerializedName("id")
	val id: Int,
	@SerializedName("name")
	val name: String,
	@SerializedName("cover")
	val cover: String,
	@SerializedName("banner")
	val banner: String,
	@SerializedName("date_event_start")
	val dateEventStart: String?,
	@SerializedName("date_event_end")
	val dateEventEnd: String,
	@SerializedName("category")
	val category: com.data.model.tickets.server.CategoryResult,
	@SerializedName("event_address")
	val eventAddress: com.data.model.tickets.server.AddressResult,
	@SerializedName("event_option")
	val eventOption: EventOption,
	@SerializedName("tickets")
	val tickets: List<com.data.model.tickets.server.MyTicketResult>,
	@SerializedName("date_event")
	val dateEvent: String?,
	@SerializedName("event_dates")
	val eventDates: List<EventDate>?,
	@SerializedName("cover_thumbnail")
	val coverThumbnail: String,
	@SerializedName("is_group")
	val isGroup: Boolean,
	@SerializedName("seat")
	val seat: String,
)
