/*
 * Builds the user's ticket views from a MyTicketsResponse. Each event result becomes a MyTicket,
 * and each ticket inside it becomes a MyTicketDetail that repeats the event's name, address, place
 * and banner. toFutureTickets and toPastTickets share the same list mapping and differ only in the
 * wrapper type they return.
 */
package com.data.mapper

import com.data.model.tickets.FutureTickets
import com.data.model.tickets.MyTicket
import com.data.model.tickets.MyTicketDetail
import com.data.model.tickets.PastTickets
import com.data.model.tickets.server.MyTicketsResponse
import com.data.model.tickets.server.MyTicketsResult
import com.data.util.CommonsUtils

object MyTicketsMapper {

    /**
     * Event-level fields are copied into every ticket detail, so a detail carries everything it
     * shows without needing its parent MyTicket.
     */
    private fun mapTicketDetails(myTicketsResult: MyTicketsResult): List<MyTicketDetail> {
        return myTicketsResult.tickets.map { ticketsResultItem ->
            val transferReceivers = ticketsResultItem.ticket_transfer?.receiver_user
            val transferSender = ticketsResultItem.ticket_transfer?.sender_user

            // date falls back to an empty string when dateEvent is null. hour passes
            // dateEventStart through orEmpty(), so a null start reaches the parser as an empty
            // string.
            MyTicketDetail(
                event_name = myTicketsResult.name,
                event_address = myTicketsResult.eventAddress.full_address,
                event_place = myTicketsResult.eventAddress.place,
                order_id = ticketsResultItem.order_id,
                ticketId = ticketsResultItem.id,
                photo = myTicketsResult.banner,
                title = myTicketsResult.name,
                date = myTicketsResult.dateEvent ?: "",
                hour = CommonsUtils.dateToString("HH:mm",
                    CommonsUtils.stringToDate("yyyy-MM-dd HH:mm:ss", myTicketsResult.dateEventStart.orEmpty())),
                type = ticketsResultItem.event_ticket.name,
                qrcode = ticketsResultItem.qrcode,
                allotment = ticketsResultItem.event_ticket.allotment_name,
                value = ticketsResultItem.event_ticket.price,
                receiver_fullname = transferReceivers?.fullname,
                receiver_photo = transferReceivers?.facebook_photo,
                receiver_email = transferReceivers?.email,
                receiver_facebook = transferReceivers?.facebook,
                sender_fullname = transferSender?.fullname,
                transfer_created_at = ticketsResultItem.ticket_transfer?.created_at,
                is_transferable = ticketsResultItem.isIs_transferable,
                is_owner = ticketsResultItem.isIs_owner,
                order_status_id = ticketsResultItem.order.status.id,
                seat = ticketsResultItem.seat,
                description = ticketsResultItem.event_ticket.description,
                eventDates = myTicketsResult.eventDates
            )
        }
    }

    /**
     * quantity is the number of mapped ticket details, so an event with an empty tickets list
     * still yields a MyTicket with quantity 0.
     */
    private fun mapMyTicketsResultToMyTicket(myTicketsResult: MyTicketsResult): MyTicket {
        val ticketList = mapTicketDetails(myTicketsResult)
        // Unlike the detail, the date here is reformatted to "dd/MM/yyyy" from dateEventStart
        // rather than taken from dateEvent. Here dateEventStart is passed to the parser without
        // orEmpty().
        return MyTicket(
            id = myTicketsResult.id,
            photo = myTicketsResult.banner,
            cover = myTicketsResult.cover,
            title = myTicketsResult.name,
            date = CommonsUtils.dateToString("dd/MM/yyyy",
                CommonsUtils.stringToDate("yyyy-MM-dd HH:mm:ss", myTicketsResult.dateEventStart)),
            hour = CommonsUtils.dateToString("HH:mm",
                CommonsUtils.stringToDate("yyyy-MM-dd HH:mm:ss", myTicketsResult.dateEventStart)),
            place = myTicketsResult.eventAddress.place,
            address = myTicketsResult.eventAddress.full_address,
            quantity = ticketList.size,
            myTicketDetailList = ticketList
        )
    }

    private fun toMyTicketsList(response: MyTicketsResponse): List<MyTicket> {
        return response.result.map { myTicketsResult ->
            mapMyTicketsResultToMyTicket(myTicketsResult)
        }
    }

    /**
     * A null response produces FutureTickets holding null, not an empty list.
     */
    fun toFutureTickets(response: MyTicketsResponse?): FutureTickets {
        return FutureTickets(
            response?.let {
                toMyTicketsList(it)
            }
        )
    }

    /**
     * A null response is handled the same way as in toFutureTickets, so PastTickets holds null.
     */
    fun toPastTickets(response: MyTicketsResponse?): PastTickets {
        return PastTickets(
            response?.let { toMyTicketsList(it) }
        )
    }
}
