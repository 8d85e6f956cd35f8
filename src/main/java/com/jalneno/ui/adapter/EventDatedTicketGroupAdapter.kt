package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.data.mapper.EventPurchaseMapper
import com.data.model.tickets.server.DatedTicketListResult
import com.jalneno.databinding.ViewEventDatedTicketGroupItemBinding

/**
 * Ticket groups of one event date: the group's name over its tickets, each ticket row handing its
 * quantity changes to the listener. The listener hears the date's total number of tickets from
 * [addItems]; each group's own count stays with its rows.
 */
class EventDatedTicketGroupAdapter(
    private val groups: ArrayList<DatedTicketListResult>,
    private val listener: TicketSelectionListAdapter.Listener
) : RecyclerView.Adapter<EventDatedTicketGroupAdapter.GroupViewHolder>() {

    /**
     * Forwards everything to listener except notifyItemsInserted, which it swallows. The row
     * adapters' counts therefore never reach the listener; only addItems below reports one.
     */
    private val rowListener = object : TicketSelectionListAdapter.Listener by listener {
        override fun notifyItemsInserted(count: Int) {}
    }

    inner class GroupViewHolder(
        private val binding: ViewEventDatedTicketGroupItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(group: DatedTicketListResult) {
            binding.groupTitle.text = group.name
            // A fresh row adapter on each bind, so a recycled holder never keeps the tickets of
            // its previous group.
            val tickets = TicketSelectionListAdapter(mutableListOf(), rowListener)
            binding.recyclerTicketSelectionList.adapter = tickets
            tickets.addItems(EventPurchaseMapper.toEventPurchase(group.eventTickets))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding = ViewEventDatedTicketGroupItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return GroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.bind(groups[position])
    }

    override fun getItemCount(): Int = groups.size

    fun addItems(items: List<DatedTicketListResult>) {
        val start = groups.size
        groups.addAll(items)
        notifyItemRangeInserted(start, items.size)
        // Reports the total over all groups, not only the new ones, and a group with null tickets
        // counts 0. For example, groups of 3 and 2 tickets report 5.
        listener.notifyItemsInserted(groups.sumOf { it.eventTickets?.size ?: 0 })
    }
}
