package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.data.model.tickets.GroupedCheckoutTickets
import com.jalneno.databinding.ViewSelectedTicketsListItemBinding
import com.jalneno.extensions.formatBRL

/**
 * The reserved tickets on the order review, one row per ticket (and seat): its group, name, lot,
 * quantity, unit price and the row's total.
 */
class SelectedTicketsListAdapter :
    ListAdapter<GroupedCheckoutTickets, SelectedTicketsListAdapter.TicketViewHolder>(DIFF) {

    class TicketViewHolder(private val binding: ViewSelectedTicketsListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(group: GroupedCheckoutTickets) {
            // Every group must hold at least one ticket; first() throws on an empty one.
            val ticket = group.tickets.first()
            binding.groupTitle.text = ticket.event_ticket_group.name
            // For example, "Inteira - A12" when the ticket has a seat.
            binding.ticketName.text = ticket.seat?.let { "${ticket.name} - $it" } ?: ticket.name
            binding.ticketLot.text = ticket.allotment_name
            binding.ticketQuantity.text = group.tickets.size.toString()
            binding.ticketUnit.text = ticket.unit_price.formatBRL()
            // The total adds each ticket's own price. For example, 3 tickets at R$ 50,00 show R$
            // 150,00.
            binding.ticketValue.text = group.tickets.sumOf { it.unit_price }.formatBRL()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TicketViewHolder(
        ViewSelectedTicketsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) = holder.bind(getItem(position))

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<GroupedCheckoutTickets>() {
            // Rows match by group id. A group whose fields changed is re-bound in place.
            override fun areItemsTheSame(old: GroupedCheckoutTickets, new: GroupedCheckoutTickets) = old.id == new.id
            override fun areContentsTheSame(old: GroupedCheckoutTickets, new: GroupedCheckoutTickets) = old == new
        }
    }
}
