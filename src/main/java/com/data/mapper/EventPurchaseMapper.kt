/*
 * Turns server ticket entries for an event into EventPurchaseItem rows. The input is either a full
 * EventListResponse or a bare nullable list. Both overloads hand each entry to the same private
 * converter, so any field change is made in one place.
 */
package com.data.mapper

import com.data.model.tickets.EventPurchaseItem
import com.data.model.tickets.server.EventListResponse
import com.data.model.tickets.server.EventResult
import com.data.util.CommonsUtils

object EventPurchaseMapper {
    fun toEventPurchase(eventListResponse: EventListResponse): List<EventPurchaseItem> {
        return eventListResponse.result.map { eventResult ->
            toEventPurchaseItem(eventResult)
        }
    }

    /**
     * A null list yields an empty list, never null.
     */
    fun toEventPurchase(eventTicketList: List<EventResult>?): List<EventPurchaseItem> {
        return eventTicketList?.map { eventResult ->
            toEventPurchaseItem(eventResult)
        } ?: listOf()
    }

    /**
     * The ticket password always starts as null here; it is never filled from the response.
     */
    private fun toEventPurchaseItem(eventResult: EventResult): EventPurchaseItem {
        // value holds the base price, while valueWithTax holds unit_price. startDate is the parsed
        // date_start and may be null.
        return EventPurchaseItem(
            id = eventResult.id,
            name = eventResult.name,
            description = eventResult.description,
            lot = eventResult.allotment_name,
            value = eventResult.price,
            tax = eventResult.tax_value,
            quantity = eventResult.quantity_available,
            minQuantity = eventResult.min_quantity,
            maxQuantity = eventResult.max_quantity,
            valueWithTax = eventResult.unit_price,
            startDate = CommonsUtils.stringToDate("yyyy-MM-dd HH:mm:ss", eventResult.date_start),
            need_password = eventResult.need_password,
            ticket_password = null
        )
    }
}
