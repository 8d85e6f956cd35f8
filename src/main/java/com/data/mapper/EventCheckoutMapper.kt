/*
 * Converts a checkout response into the app's EventCheckout model. The event portion is wrapped in
 * an EventDetailResponse and mapped by EventDetailMapper. Each of the three installment lists
 * (card, billet, pix) is copied field by field into Installment objects. Tickets and ticket
 * questions pass through unchanged.
 */
package com.data.mapper

import com.data.model.tickets.EventCheckout
import com.data.model.tickets.Installment
import com.data.model.tickets.server.EventCheckoutResponse
import com.data.model.tickets.server.EventDetailResponse

object EventCheckoutMapper {
    fun toEventCheckout(eventCheckoutResponse: EventCheckoutResponse): EventCheckout {
        val eventCheckoutResult = eventCheckoutResponse.result
        val tickets = eventCheckoutResult.tickets
        val installmentsResults = eventCheckoutResult.installments
        val billetInstallmentsResult = eventCheckoutResult.billetInstallments
        val pixInstallmentsResult = eventCheckoutResult.pixInstallments
        // Each list starts empty, so a null installment list in the response becomes an empty list
        // in the result rather than null.
        val installments = mutableListOf<Installment>()
        val billetInstallments = mutableListOf<Installment>()
        val pixInstallments = mutableListOf<Installment>()
        // Wrapping the checkout's event in a detail response reuses the detail mapping, so this
        // event gets the same date and address conversion as the event detail.
        val eventDetail = EventDetailMapper.toEventDetail(EventDetailResponse(eventCheckoutResult.event))
        installmentsResults?.forEach {
            installments.add(
                Installment(it.description, it.amount, it.installment, it.installmentAmount, it.interest)
            )
        }

        billetInstallmentsResult?.forEach {
            billetInstallments.add(
                Installment(it.description, it.amount, it.installment, it.installmentAmount, it.interest)
            )
        }

        pixInstallmentsResult?.forEach {
            pixInstallments.add(
                Installment(it.description, it.amount, it.installment, it.installmentAmount, it.interest)
            )
        }

        // questionsAnswers always starts null here, and eventId and eventOption are read from the
        // raw event rather than the mapped detail.
        return EventCheckout(
            eventId = eventCheckoutResult.event.id,
            userVerified = eventCheckoutResult.userVerified,
            amountTickets = eventCheckoutResult.amountTickets,
            amountTax = eventCheckoutResult.amountTax,
            amount = eventCheckoutResult.amount,
            discount = eventCheckoutResult.discount,
            event = eventDetail,
            tickets = tickets,
            installmentList = installments,
            installmentBilletList = billetInstallments,
            installmentPixList = pixInstallments,
            minimumTax = eventCheckoutResult.minimumTax,
            eventOption = eventCheckoutResult.event.event_option,
            ticketsQuestions = eventCheckoutResult.ticketQuestions,
            questionsAnswers = null
        )
    }
}
