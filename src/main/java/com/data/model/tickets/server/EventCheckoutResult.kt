/*
 * Describes the checkout data the server returns for an event: the event, its tickets, ticket
 * questions, totals and installment plans. Gson fills it by matching each SerializedName key, so
 * Kotlin names such as billetInstallments can differ from JSON keys like installments_billet.
 */
package com.data.model.tickets.server

import com.data.model.tickets.EventOption
import com.data.model.tickets.Installment
import com.data.model.tickets.Ticket
import com.google.gson.annotations.SerializedName

/**
 * Installment plans come in three lists, one per JSON key. Each list, the discount, userVerified
 * and minimumTax are nullable, so any of them may be absent.
 */
data class EventCheckoutResult(
    @SerializedName("user_verified")
    val userVerified:Boolean?,

    @SerializedName("event")
    val event: EventResult,

    @SerializedName("tickets")
    val tickets: List<Ticket>,

    @SerializedName("tickets_questions")
    val ticketQuestions:List<TicketQuestions>?,

    @SerializedName("event_option")
    private val eventOption: EventOption,

    @SerializedName("amount")
    val amount: Double,

    @SerializedName("amount_tickets")
    val amountTickets: Double,

    @SerializedName("amount_tax")
    val amountTax: Double,

    @SerializedName("discount")
    val discount: Double?,

    @SerializedName("installments")
    val installments: List<Installment>?,

    @SerializedName("installments_billet")
    val billetInstallments: List<Installment>?,

    @SerializedName("installments_pix")
    val pixInstallments: List<Installment>?,

    @SerializedName("minimum_tax")
    val minimumTax:Boolean?
)
