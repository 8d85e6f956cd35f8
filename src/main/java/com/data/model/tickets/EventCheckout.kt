/*
 * Carries one event checkout as a single Parcelable: the price amounts, the event and chosen
 * option, the tickets, three installment lists, and optional ticket questions and answers.
 * writeToParcel writes every field in a fixed order, and the Parcel constructor reads them back in
 * that same order. Nullable values are written as an int presence flag (0 = null, 1 = value
 * follows) before the value. Each list is written as its size followed by that many nested
 * parcelables. Android rebuilds the object through the CREATOR companion.
 */
package com.data.model.tickets

import android.os.Parcel
import android.os.Parcelable

import com.data.model.tickets.server.QuestionAnswerParams
import com.data.model.tickets.server.TicketQuestions

data class EventCheckout(
    val eventId: Int,
    val userVerified: Boolean?,
    val amountTickets: Double,
    val amountTax: Double,
    val amount: Double,
    val discount: Double?,
    val event: EventDetail,
    val eventOption: EventOption,
    val tickets: List<Ticket>,
    val installmentList: List<Installment>,
    val installmentBilletList: List<Installment>,
    val installmentPixList: List<Installment>,
    val ticketsQuestions: List<TicketQuestions>?,
    var questionsAnswers: List<QuestionAnswerParams>?,
    var minimumTax: Boolean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.let { if (it.readInt() == 0) null else it.readInt() != 0 },
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.let { if (it.readInt() == 0) null else it.readDouble() },
        parcel.readParcelable(EventCheckout::class.java.classLoader)!!,
        parcel.readParcelable(EventCheckout::class.java.classLoader)!!,
        mutableListOf<Ticket>().apply {
            // The count written by writeToParcel says how many items to read; a count of 0 yields
            // an empty list, never null.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(EventCheckout::class.java.classLoader)!!)
            }
        },
        mutableListOf<Installment>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(EventCheckout::class.java.classLoader)!!)
            }
        },
        mutableListOf<Installment>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(EventCheckout::class.java.classLoader)!!)
            }
        },
        mutableListOf<Installment>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(EventCheckout::class.java.classLoader)!!)
            }
        },
        parcel.let {
            // The outer flag keeps null apart from empty: null is written as 0 alone, an empty
            // list as 1 then a size of 0.
            if (it.readInt() == 0) null else mutableListOf<TicketQuestions>().apply {
                repeat(it.readInt()) {
                    add(parcel.readParcelable(EventCheckout::class.java.classLoader)!!)
                }
            }
        },
        parcel.let {
            if (it.readInt() == 0) null else mutableListOf<QuestionAnswerParams>().apply {
                repeat(it.readInt()) {
                    add(parcel.readParcelable(EventCheckout::class.java.classLoader)!!)
                }
            }
        },
        parcel.let {
            if (it.readInt() == 0) null else it.readInt() != 0
        }
    )

    /**
     * Any reordering or added field here must be mirrored at the same position in the Parcel
     * constructor, or every later read would take the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eventId)
        if (userVerified == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (userVerified) 1 else 0)
        }
        parcel.writeDouble(amountTickets)
        parcel.writeDouble(amountTax)
        parcel.writeDouble(amount)
        if (discount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(discount)
        }
        parcel.writeParcelable(event, flags)
        parcel.writeParcelable(eventOption, flags)
        // The size goes first so the reader knows how many readParcelable calls to make.
        parcel.writeInt(tickets.size)
        tickets.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(installmentList.size)
        installmentList.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(installmentBilletList.size)
        installmentBilletList.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(installmentPixList.size)
        installmentPixList.forEach { parcel.writeParcelable(it, flags) }
        if (ticketsQuestions == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            ticketsQuestions.let {
                parcel.writeInt(it.size)
                it.forEach { item -> parcel.writeParcelable(item, flags) }
            }
        }
        // questionsAnswers and minimumTax are var properties, so whatever values they hold at
        // write time are the ones that are parceled.
        if (questionsAnswers == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            questionsAnswers?.let {
                parcel.writeInt(it.size)
                it.forEach { item -> parcel.writeParcelable(item, flags) }
            }
        }
        if (minimumTax == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (minimumTax!!) 1 else 0)
        }
    }

    /**
     * Returns 0 because no file descriptors or other special contents are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the companion named CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<EventCheckout> {
        override fun createFromParcel(parcel: Parcel): EventCheckout {
            return EventCheckout(parcel)
        }

        override fun newArray(size: Int): Array<EventCheckout?> {
            return arrayOfNulls(size)
        }
    }
}
