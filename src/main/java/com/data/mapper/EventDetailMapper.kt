/*
 * Flattens server event responses into the EventDetail and EventGroupDetail models. Each method
 * pulls nested address, option and category fields into locals. It parses "yyyy-MM-dd HH:mm:ss"
 * strings with CommonsUtils.stringToDate and derives an "HH:mm" display hour plus epoch
 * milliseconds for calendar use. Neither method keeps state, and EventCheckoutMapper calls
 * toEventDetail for the checkout's event.
 */
package com.data.mapper

import com.data.model.tickets.EventDetail
import com.data.model.tickets.EventGroupDetail
import com.data.model.tickets.server.EventDetailResponse
import com.data.model.tickets.server.EventGroupDetailResponse
import com.data.util.CommonsUtils

object EventDetailMapper {
    fun toEventDetail(eventDetailResponse: EventDetailResponse): EventDetail {
        val eventResult = eventDetailResponse.result
        val eventId = eventResult.id
        val dateEvent = eventResult.date_event
        val eventDates = eventResult.event_dates
        // A null or empty event_dates list yields a null date here.
        val date = eventResult.event_dates?.firstOrNull()?.date
        // The hour comes from the first event_dates entry, not from date_event. For example, a
        // first date whose time part is 19:30:00 yields "19:30".
        val formatedDate = CommonsUtils.dateToString("HH:mm", CommonsUtils.stringToDate("yyyy-MM-dd HH:mm:ss", date))
        val dateEventOriginal = eventResult.date_event
        val eventName = eventResult.name
        val slug = eventResult.slug
        val cover = eventResult.cover
        val eventLocal = eventResult.event_address.place
        val eventLatitude: Double? = eventResult.event_address.latitude
        val eventLongitude: Double? = eventResult.event_address.longitude
        val eventZipCode = eventResult.event_address.zipcode
        val eventNumber = eventResult.event_address.address
        val eventCity = eventResult.event_address.city
        val showMapsInDetail = eventResult.event_address.show_maps

        val userLiked = eventResult.user_liked

        // A missing category gives a null category name instead of failing.
        val eventCategory = eventResult.category?.name
        val paymentCredit = eventResult.event_option.paymentCredit
        val paymentBillet = eventResult.event_option.paymentBillet
        val paymentAme = eventResult.event_option.paymentAme
        val paymentCheckout = eventResult.event_option.paymentCheckout
        val eventAddress = eventResult.event_address.full_address
        val description = eventResult.description
        val saleClosed = eventResult.sale_closed
        val startSellDate = CommonsUtils.stringToDate("yyyy-MM-dd HH:mm:ss", eventResult.date_start_sale)
        // A null seatsEnable counts as false.
        val seatEnabled = eventResult.event_option.seatsEnable == true
        val listOfAgencies = eventResult.agencies
        // This is the start in milliseconds since the epoch, taken from the first event date. It
        // is 0 when there is no first date or stringToDate returns null, so 0 marks a missing
        // start.
        val dateEventForCalendar = CommonsUtils.stringToDate("yyyy-MM-dd HH:mm:ss", eventResult.event_dates?.firstOrNull()?.date)
            ?.time ?: 0
        // Stays null when the event has no end date
        val dateEndEventForCalendar = eventResult.date_event_end
            ?.let { CommonsUtils.stringToDate("yyyy-MM-dd HH:mm:ss", it)?.time ?: 0 }

        // The arguments are positional, so their order must match the EventDetail constructor
        // exactly. A new field must be inserted at its matching position, or neighbouring values
        // of the same type would swap silently.
        return EventDetail(
            eventId, dateEvent, eventDates, formatedDate,
            dateEventOriginal, eventName, slug, cover,
            eventLocal, eventLatitude, eventLongitude, eventZipCode,
            eventNumber, eventCity, showMapsInDetail, eventCategory,
            paymentCredit, paymentBillet, paymentAme, paymentCheckout,
            eventAddress, description, saleClosed, startSellDate,
            seatEnabled, listOfAgencies, dateEventForCalendar,
            dateEndEventForCalendar, userLiked
        )
    }

    /**
     * Applies the same conversion to a group of events. The group's own date_event supplies both
     * the display hour and the calendar start.
     */
    fun toEventGroupDetail(eventDetailGroupResponse: EventGroupDetailResponse): EventGroupDetail {
        val eventGroupDetailResult = eventDetailGroupResponse.result
        // This destructuring depends on the component order of the result type, and the two
        // underscores skip components not used here. If that class were reordered, values of
        // matching types would shift without any compile error.
        val (id, name, dateGroup, banner, dateEvent, dateEventEnd,
            slug, cover, _, agencies, eventOption, addressResponse, events,
            categoryName, _, showMaps, userLiked) =
                eventGroupDetailResult
        val date = CommonsUtils.dateToString("HH:mm", CommonsUtils.stringToDate("yyyy-MM-dd HH:mm:ss", dateEvent))
        val eventLocal = addressResponse.place

        // The start is 0 when dateEvent is null or does not parse. The end stays null without
        // dateEventEnd and becomes 0 when it is present but stringToDate returns null.
        return EventGroupDetail(
            id, name, banner, dateGroup, categoryName, date, slug, cover,
            agencies, eventOption, eventLocal, addressResponse.address, events, showMaps,
            CommonsUtils.stringToDate("yyyy-MM-dd HH:mm:ss", dateEvent)?.time ?: 0,
            dateEventEnd
                ?.let { CommonsUtils.stringToDate("yyyy-MM-dd HH:mm:ss", it)?.time ?: 0 },
            userLiked
        )
    }
}
