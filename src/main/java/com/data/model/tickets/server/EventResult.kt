/*
 * Holds one event's record as an immutable data class: prices, quantities, sale and event dates,
 * location, options and agencies. Dates stay as raw strings and are not parsed here, and child
 * events nest as the same type through events, so one value can describe a tree of events.
 */
package com.data.model.tickets.server

import com.data.model.tickets.Agency
import com.data.model.tickets.EventDate
import com.data.model.tickets.EventOption

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * nested events and event_dates lists. Most fields may be null, but id, name, both quantity
 * limits, unit_price, agencies, event_address, description, event_option and the sale, password
 * and like flags must always be set.
 */
data class EventResult(
    val id: Int,
    val name: String,
    val price: Double?,
    val tax: Double?,
    val allotment: Int?,
    val date_start: String?,
    val date_end: String?,
    val promotional: Boolean?,
    val order: String?,
    val event_ticket_id: String?,
    val quantity_available: Int?,
    val min_quantity: Int,

    val max_quantity: Int,
    val block_code: String?,
    val event_seats_category: String?,
    val tax_value: Double?,
    val has_order_or_reserve: Boolean?,
    val available: Int?,
    val unit_price: Double,
    val allotment_name: String?,
    val slug: String?,
    val date_event_end: String?,
    val cover: String?,
    val date_event_start: String?,
    val is_group: Boolean?,
    val category: CategoryResult?,
    val agencies:List<Agency>,
    val event_address: AddressResult,
    val date_event: String?,
    val cover_thumbnail: String?,
    val banner: String?,
    val description: String,
    val event_option: EventOption,
    val sale_closed: Boolean,
    val need_password: Boolean,
    val date_start_sale: String?,
    val events: List<EventResult>?,
    val user_liked: Boolean,
    val event_dates: List<EventDate>?
)
