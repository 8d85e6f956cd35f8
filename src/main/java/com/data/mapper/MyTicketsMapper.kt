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
     * Builds one detail per ticket, copying the parent event fields onto each so a ticket can be
     * shown on its own.
     */
    private fun mapTicketDetails(myTicketsResult: MyTicketsResult): List<MyTicketDetail> {
        return myTicketsResult.tickets.map { ticketsResultItem ->
            val transferReceivers = ticketsResultItem.ticket_transfer?.receiver_user
            val transferSender = ticketsResultItem.ticket_transfer?.sender_user

            // eventName and eventTitle both take the event name.
            MyTicketDetail(
                eventName = myTicketsResult.name,
                address = myTicketsResult.eventAddress.full_address,
                place = myTicketsResult.eventAddress.place,
                orderId = ticketsResultItem.order_id,
                ticketId = ticketsResultItem.id,
                eventBanner = myTicketsResult.banner,
                eventTitle = myTicketsResult.name,
                eventDate = myTicketsResult.dateEvent ?: "",
                eventTime = CommonsUtils.dateToString("HH:mm",
                    CommonsUtils.stringToDate("yyyy-MM-dd HH:mm:ss", myTicketsResult.dateEventStart.orEmpty())),
                ticketName = ticketsResultItem.event_ticket.name,
                ticketQrCode = ticketsResultItem.qrcode,
                ticketAllotment = ticketsResultItem.event_ticket.allotment_name,
                ticketPrice = ticketsResultItem.event_ticket.price,
                transferName = transferReceivers?.fullname,
                transferImage = transferReceivers?.facebook_photo,
                transferEmail = transferReceivers?.email,
                transferFacebook = transferReceivers?.facebook,
                transferSenderName = transferSender?.fullname,
                transferSentAt = ticketsResultItem.ticket_transfer?.created_at,
                transferable = ticketsResultItem.isIs_transferable,
                transferOwner = ticketsResultItem.isIs_owner,
                userIdentificationStatus = ticketsResultItem.order.status.id,
                eventSeat = ticketsResultItem.seat,
                description = ticketsResultItem.event_ticket.description,
                eventDates = myTicketsResult.eventDates
            )
        }
    }

    /**
     * The quantity is the number of mapped ticket details, so it always equals the ticket list
     * size.
     */
    private fun mapMyTicketsResultToMyTicket(myTicketsResult: MyTicketsResult): MyTicket {
        val ticketList = mapTicketDetails(myTicketsResult)
        return MyTicket(
            eventId = myTicketsResult.id,
            eventBanner = myTicketsResult.banner,
            eventCover = myTicketsResult.cover,
            eventName = myTicketsResult.name,
            eventDate = CommonsUtils.dateToString("dd/MM/yyyy",
                CommonsUtils.stringToDate("yyyy-MM-dd HH:mm:ss", myTicketsResult.dateEventStart)),
            eventTime = CommonsUtils.dateToString("HH:mm",
                CommonsUtils.stringToDate("yyyy-MM-dd HH:mm:ss", myTicketsResult.dateEventStart)),
            place = myTicketsResult.eventAddress.place,
            address = myTicketsResult.eventAddress.full_address,
            ticketList = ticketList,
            eventTicketsQuantity = ticketList.size
        )
    }

    private fun toMyTicketsList(response: MyTicketsResponse): List<MyTicket> {
        return response.result.map { myTicketsResult ->
            mapMyTicketsResultToMyTicket(myTicketsResult)
        }
    }

    /**
     * A null response gives FutureTickets with a null list, distinct from an empty result list.
     */
    fun toFutureTickets(response: MyTicketsResponse?): FutureTickets {
        return FutureTickets(
            ticketList = response?.let {
                toMyTicketsList(it)
            }
        )
    }

    fun toPastTickets(response: MyTicketsResponse?): PastTickets {
        return PastTickets(
            ticketList = response?.let { toMyTicketsList(it) }
        )
    }
}
