/*
 * Contract for ticket selection. It receives DatedTicketListResult groups and updates counts
 * through the adapter's view holder. It asks for a ticket code with item, quantity and price, and
 * toggles continuing. It can then open order review with a nullable EventDetail, start sign in, or
 * report a missing CPF.
 */
package com.jalneno.view

import com.data.model.tickets.EventDetail
import com.data.model.tickets.EventPurchaseItem
import com.data.model.tickets.server.DatedTicketListResult
import com.jalneno.ui.adapter.TicketSelectionListAdapter

interface TicketSelectionView {
    fun setTitle()
    fun showLoading()
    fun hideLoading()
    fun showNoCpfError()
    fun startSignIn()
    fun continueButtonEnabled(enabled: Boolean)
    fun addGroupItems(eventDataList: List<DatedTicketListResult>)
    /**
     * Receives the adapter's view holder directly, so the update targets that one row.
     */
    fun updateTicketQuantity(viewHolder: TicketSelectionListAdapter.TicketSelectionListViewHolder, tickets: Int)
    /**
     * Receives the row, the EventPurchaseItem, the quantity and the price as a Double.
     */
    fun showTicketCodeRequest(viewHolder: TicketSelectionListAdapter.TicketSelectionListViewHolder, item: EventPurchaseItem, quantity: Int, price: Double)
    /**
     * The event detail is nullable.
     */
    fun showOrderReviewScreen(eventDetail: EventDetail?)
    /**
     * The error is a string resource id or ready-made text.
     */
    fun showError(error: Any)
}
