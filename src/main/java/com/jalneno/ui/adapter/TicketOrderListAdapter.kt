package com.jalneno.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.data.model.tickets.MyTicket
import com.jalneno.R
import com.jalneno.databinding.ViewMyTicketsItemBinding
import com.jalneno.extensions.gone
import com.jalneno.extensions.visible

/**
 * Ticket order rows of the orders tab, one per event: image, event name, date and time, place and
 * the number of tickets. isFuture tells which section the list is (upcoming or past events) and is
 * handed back on each click with the row's position.
 *
 * The adapter works on the list it is given, not on a copy: clearItems and addItems change that
 * list in place, so the caller's reference to it keeps matching the rows and a clicked position
 * can be looked up in it. A list that cannot be changed (listOf, emptyList) is copied on its first
 * change instead, and the caller's list no longer follows from then on.
 */
class TicketOrderListAdapter(
    tickets: List<MyTicket>,
    private val isFuture: Boolean,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<TicketOrderListAdapter.TicketOrderViewHolder>() {

    interface OnItemClickListener {
        fun onTicketSelected(position: Int, isFuture: Boolean)
    }

    /**
     * The caller's list itself, until change swaps in a mutable copy because the given list
     * refused a change.
     */
    private var ticketList: List<MyTicket> = tickets

    inner class TicketOrderViewHolder(
        private val binding: ViewMyTicketsItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is set once per holder and reads the position at click time, so it follows
         * moves since the bind; a row being removed has NO_POSITION and its click is dropped.
         */
        init {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener.onTicketSelected(position, isFuture)
                }
            }
        }

        fun bind(ticket: MyTicket) {
            binding.textTicketListItemTitle.text = ticket.title
            binding.textTicketListItemDate.text = formatDate(ticket)
            // The place name, or the address when there is none.
            binding.textTicketListItemPlace.text = ticket.place ?: ticket.address

            // The mapper sets quantity to the number of tickets; the list size stands in when it
            // is missing.
            val quantity = ticket.quantity ?: ticket.myTicketDetailList.size
            // Zero tickets hides the count instead of showing "0 ingressos".
            if (quantity > 0) {
                binding.ticketQuantity.text = formatQuantity(quantity)
                binding.ticketQuantity.visible()
            } else {
                binding.ticketQuantity.text = null
                binding.ticketQuantity.gone()
            }

            Glide.with(binding.imageTicketListItem.context)
                .load(ticket.photo ?: ticket.cover)
                .placeholder(R.drawable.event_banner_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .into(binding.imageTicketListItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketOrderViewHolder {
        val binding =
            ViewMyTicketsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TicketOrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TicketOrderViewHolder, position: Int) {
        holder.bind(ticketList[position])
    }

    override fun getItemCount(): Int {
        return ticketList.size
    }

    fun addItems(tickets: List<MyTicket>) {
        // An empty batch returns before any notify call.
        if (tickets.isEmpty()) return
        // A snapshot, in case the caller passes the list this adapter already holds.
        val added = tickets.toList()
        // start is read before the change: 4 held and 3 added notifies positions 4 to 6.
        val start = ticketList.size
        change { it.addAll(added) }
        notifyItemRangeInserted(start, added.size)
    }

    fun clearItems() {
        // count is read before clearing, since the removed range is the old size.
        val count = ticketList.size
        if (count == 0) return
        change { it.clear() }
        notifyItemRangeRemoved(0, count)
    }

    /**
     * Changes the held list in place, or a mutable copy of it when it is read-only (a Kotlin
     * read-only list, or a Java list that refuses changes; neither clear nor addAll changes such a
     * list before throwing).
     */
    private inline fun change(block: (MutableList<MyTicket>) -> Unit) {
        val list = ticketList
        if (list is MutableList<MyTicket>) {
            // On the JVM a Kotlin read-only list can still pass the is check, so its refusal is
            // caught here.
            try {
                block(list)
                return
            } catch (e: UnsupportedOperationException) {
                // falls through to the copy
            }
        }
        // The refused change left the list as it was, so the copy starts from the same rows.
        val copy = list.toMutableList()
        block(copy)
        ticketList = copy
    }

    private companion object {

        /** "dd/MM/yyyy às HH:mm", as the mapper gives date and hour apart. */
        fun formatDate(ticket: MyTicket): String? {
            val date = ticket.date?.takeIf { it.isNotBlank() }
            val hour = ticket.hour?.takeIf { it.isNotBlank() }
            return when {
                // Date "D" and hour "H" give "D às H"; either one alone is shown by itself, and
                // both missing or blank give null.
                date != null && hour != null -> "$date às $hour"
                else -> date ?: hour
            }
        }

        /**
         * 1 takes the singular; bind never passes 0.
         */
        fun formatQuantity(quantity: Int): String =
            if (quantity == 1) "1 ingresso" else "$quantity ingressos"
    }
}
