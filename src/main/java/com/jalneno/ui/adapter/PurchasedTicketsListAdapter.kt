package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.data.model.tickets.Ticket
import com.jalneno.databinding.ViewPurchasedTicketsListItemBinding
import com.jalneno.extensions.formatBRL

/**
 * The tickets of a concluded purchase, one row each: name, lot, seat, date and price.
 */
class PurchasedTicketsListAdapter(private val tickets: List<Ticket>) :
    RecyclerView.Adapter<PurchasedTicketsListAdapter.TicketViewHolder>() {

    class TicketViewHolder(private val binding: ViewPurchasedTicketsListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(ticket: Ticket) {
            binding.ticketName.text = ticket.name
            binding.ticketLot.text = ticket.allotment_name
            binding.ticketSeats.text = ticket.seat.orEmpty()
            // Only the first event date is shown. A ticket with no dates shows an empty field.
            binding.eventDate.text = ticket.event_ticket_group.event_dates.firstOrNull()?.dateFormatted.orEmpty()
            // This is the price of one ticket, not a total.
            binding.ticketValue.text = ticket.unit_price.formatBRL()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TicketViewHolder(
        ViewPurchasedTicketsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) = holder.bind(tickets[position])

    override fun getItemCount() = tickets.size
}
