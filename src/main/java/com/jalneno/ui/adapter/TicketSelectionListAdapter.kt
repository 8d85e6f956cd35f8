/*
 * Shows the purchasable tickets of an event as rows and lets the user step each ticket's quantity
 * up or down. Each bind reads the current count from the static `ticketCountArray` map in
 * `TicketSelectionPresenter`, keyed by ticket id, so the count outlives recycled rows. Add and
 * remove taps only work out a new quantity and the price change, then hand both to `Listener`. The
 * listener calls back into the row through `updateQuantity`, `disableAddButton` and
 * `enableAddButton`.
 */
package com.jalneno.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.data.model.tickets.EventPurchaseItem
import com.jalneno.databinding.ViewTicketSelectionItemBinding
import com.jalneno.extensions.formatBRL
import com.jalneno.extensions.gone
import com.jalneno.extensions.visible
import com.jalneno.presenter.TicketSelectionPresenter
import java.util.Calendar

class TicketSelectionListAdapter(
    private var ticketSelectionList: MutableList<EventPurchaseItem>,
    private val listener: Listener,
) : RecyclerView.Adapter<TicketSelectionListAdapter.TicketSelectionListViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketSelectionListViewHolder {
        return ViewTicketSelectionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        ).run(::TicketSelectionListViewHolder)
    }

    override fun onBindViewHolder(holder: TicketSelectionListViewHolder, position: Int) {
        holder.bind(ticketSelectionList[position])
    }

    override fun getItemCount(): Int = ticketSelectionList.size

    @SuppressLint("NotifyDataSetChanged")
    fun clearItems() {
        ticketSelectionList.clear()
        notifyDataSetChanged()
    }


    /**
     * Appends at the end. The range notice starts at the old size, and the listener gets the new
     * total rather than the number added: with 3 rows, adding 2 notifies rows 3 to 4 and passes 5.
     */
    fun addItems(ticketsList: List<EventPurchaseItem>) {
        val startPosition = ticketSelectionList.size
        val itemCount = ticketsList.size
        ticketSelectionList.addAll(ticketsList)

        notifyItemRangeInserted(
            startPosition,
            itemCount
        )
        listener.notifyItemsInserted(ticketSelectionList.size)
    }

    /**
     * Returns the adapter's own list, so later `addItems` or `clearItems` calls show through it.
     */
    fun getItems(): List<EventPurchaseItem> = ticketSelectionList

    inner class TicketSelectionListViewHolder(
        private val binding: ViewTicketSelectionItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(ticket: EventPurchaseItem) {
            binding.apply {
                textEventPurchaseItemTitle.text = ticket.name
                textEventPurchaseItemLabel.text = ticket.lot
                textEventPurchaseItemValue.text = ticket.value?.formatBRL()
                textEventPurchaseItemDescription.text = ticket.description
                // Before the ticket's start date the quantity controls are hidden. From that
                // moment on they are shown.
                if (Calendar.getInstance().time.before(ticket.startDate)) {
                    ticketSelectionItemQuantity.gone()
                } else {
                    ticketSelectionItemQuantity.visible()
                }
                // The description shows only when it is non-null and not blank.
                textEventPurchaseItemDescription.isVisible = ticket.description?.isBlank() == false
                // The lock icon shows only for a ticket that needs a password, also on a recycled
                // row.
                imageEventPurchaseLock.isVisible = ticket.need_password
                val minQuantity = ticket.minQuantity
                val maxQuantity = ticket.maxQuantity
                // Counter used by the add/remove buttons; the displayed count comes from the presenter
                var quantity = 0
                // A ticket with no entry in the presenter's map counts as 0.
                val currentCount = if (TicketSelectionPresenter.ticketCountArray[ticket.id] != null) {
                    TicketSelectionPresenter.ticketCountArray[ticket.id]
                } else {
                    quantity = 0
                    0
                }
                quantity = currentCount ?: 0
                ticketSelectionItemQuantityValue.text = currentCount.toString()
                // At a count of 0, any password stored on the ticket is cleared. A password ticket
                // then has to get a new one before it counts.
                if (currentCount == 0) {
                    if (ticket.ticket_password != null) {
                        ticket.ticket_password = null
                        quantity = 0
                    }
                }
                ticketSelectionItemQuantityAdd.setOnClickListener {
                    // A password ticket with no password entered restarts from 0 before the
                    // increment.
                    if (ticket.need_password) {
                        if (ticket.ticket_password == null || ticket.ticket_password?.length==0) {
                            quantity = 0
                        }
                    }
                    var increment = 0.0
                    // When a ticket has a minimum above 1, the first tap jumps straight to that
                    // minimum and later taps change nothing. With min 2 and valueWithTax 10, the
                    // first tap gives quantity 2 and increment 20. The next tap leaves quantity at
                    // 2 with increment 0.
                    if (minQuantity > 1) {
                        if (quantity == 0) {
                            quantity += minQuantity
                            increment = (ticket.valueWithTax * minQuantity)
                        }
                    } else if (quantity < maxQuantity) {
                        quantity++
                        increment = ticket.valueWithTax
                    }
                    // Reaching the maximum calls `onMaxExceeds` before `onItemAdded`. With max 4
                    // and quantity 3, a tap gives 4 and fires both. A further tap at 4 fires both
                    // again with increment 0.
                    if (quantity == maxQuantity) {
                        listener.onMaxExceeds(this@TicketSelectionListViewHolder, quantity, increment)
                    }
                    // Called on every tap, even when the quantity did not change and the increment
                    // is 0.
                    listener.onItemAdded(this@TicketSelectionListViewHolder, quantity, increment , ticket, ticket.need_password)
                }

                ticketSelectionItemQuantityRemove.setOnClickListener {
                    var decrement = 0.0

                    // Removal mirrors adding. A ticket with a minimum above 1 drops the whole
                    // block, so with min 2 the quantity goes from 2 to 0 with decrement 2 ×
                    // valueWithTax. A tap at 0 still reports with decrement 0.
                    if (minQuantity > 1) {
                        if (quantity > 0) {
                            quantity -= minQuantity
                            decrement = (ticket.valueWithTax * minQuantity)
                        }
                    } else if (quantity > 0) {
                        quantity--
                        decrement = ticket.valueWithTax
                    }
                    listener.onItemRemoved(this@TicketSelectionListViewHolder, quantity, decrement, ticket)
                }
            }
        }

        /**
         * Changes only the shown text. The counter the click lambdas captured keeps its own value.
         */
        fun updateQuantity(quantity: Int) {
            binding.ticketSelectionItemQuantityValue.text = quantity.toString()
        }

        /**
         * The half alpha shows the disabled state, and `enableAddButton` undoes both changes.
         */
        fun disableAddButton() {
            binding.ticketSelectionItemQuantityAdd.apply {
                isEnabled = false
                alpha = 0.5f
            }
        }
        fun enableAddButton() {
            binding.ticketSelectionItemQuantityAdd.apply {
                isEnabled = true
                alpha = 1f
            }
        }
    }


    interface Listener {
        fun onItemAdded(
            ticketSelectionItemViewHolder: TicketSelectionListViewHolder,
            currentQuantity: Int,
            currentValue: Double,
            ticket: EventPurchaseItem,
            is_needPassword:Boolean
        )

        fun onItemRemoved(
            ticketSelectionItemViewHolder: TicketSelectionListViewHolder,
            currentQuantity: Int,
            currentValue: Double,
            ticket: EventPurchaseItem
        )

        fun notifyItemsInserted(count: Int)

        fun onMaxExceeds(
            ticketSelectionItemViewHolder: TicketSelectionListViewHolder,
            currentQuantity: Int,
            currentValue: Double,
        )
    }
}
