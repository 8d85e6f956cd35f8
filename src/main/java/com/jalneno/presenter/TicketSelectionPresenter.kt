/*
 * Keeps the user's ticket cart for one event. The interactor loads dated ticket groups, the view
 * reports quantity changes, and the presenter keeps per-item quantities and a running value until
 * the user reserves. takeView must run first because it sets the view and an empty cart, and
 * onTicketsGroupsFetched must run before any add, remove or reserve error because it creates the
 * shared quantity map. A purchase click checks for a signed-in user with a CPF, then sends one
 * reserve entry per cart item.
 */
package com.jalneno.presenter

import com.data.interactor.TicketSelectionInteractor
import com.data.model.tickets.EventDetail
import com.data.model.tickets.EventPurchaseItem
import com.data.model.tickets.server.DatedTicketListResult
import com.data.model.tickets.server.EventPurchaseItemParams
import com.jalneno.CustomApplication
import com.jalneno.R
import com.jalneno.ui.adapter.TicketSelectionListAdapter.TicketSelectionListViewHolder
import com.jalneno.view.TicketSelectionView
import javax.inject.Inject

class TicketSelectionPresenter @Inject constructor(private val interactor: TicketSelectionInteractor) {

    companion object {
        /**
         * Quantity per ticket id, held in the companion so all instances share one map; it stays
         * uninitialized until onTicketsGroupsFetched, and reading it earlier throws.
         */
        lateinit var ticketCountArray: MutableMap<Int, Int>
    }

    private lateinit var view: TicketSelectionView
    private var event: EventDetail? = null
    /**
     * Cart contents, mapping each item to its quantity; lookups depend on EventPurchaseItem's
     * equals and hashCode.
     */
    lateinit var eventPurchases: HashMap<EventPurchaseItem, Int>
    /**
     * Running sum of the currentValue amounts passed to addItem, minus those passed to
     * onItemRemoved.
     */
    private var totalValue = 0.0

    fun takeView(view: TicketSelectionView) {
        this.view = view
        this.eventPurchases = HashMap()
    }

    fun fetchTickets(eventId: String, selectedDate: String?) {
        view.showLoading()
        interactor.fetchDatedPurchaseDetails(eventId, selectedDate)
    }

    private fun setTicketCountArray(size: Int) {
        // The size is only an initial capacity, not a limit, and each call replaces any earlier
        // map with an empty one.
        ticketCountArray = HashMap(size)
    }

    fun onTicketsGroupsFetched(eventTicketGroups: List<DatedTicketListResult>) {
        view.hideLoading()

        view.addGroupItems(eventTicketGroups)

        // Soma o total de ingressos de todos os grupos, para dimensionar o mapa de
        // quantidades compradas
        var count = 0
        eventTicketGroups.forEach {
            // Groups with null eventTickets add nothing, so groups of 3, null and 2 tickets give a
            // count of 5.
            count += it.eventTickets?.size ?: 0
        }

        setTicketCountArray(count)
    }

    fun onItemAdded(viewHolder: TicketSelectionListViewHolder,
                    currentQuantity: Int,
                    currentValue: Double,
                    eventPurchase: EventPurchaseItem,
                    is_needPassword: Boolean) {

        // Se esse item necessita de senha
        // e 'currentQuantity > 0' (significa que o usuário está adicionando um item no carrinho)
        // e o evento não possui token salvo
        if (is_needPassword && currentQuantity > 0 && eventPurchase.ticket_password == null) {
            // Pede o token
            view.showTicketCodeRequest(viewHolder, eventPurchase, currentQuantity, currentValue)
        } else {
            // Reached when no password is needed, when the quantity is not above zero, or when the
            // item already holds a password from an earlier request.
            addItem(viewHolder, eventPurchase, currentQuantity, currentValue)
        }
    }

    fun addItem(viewHolder: TicketSelectionListViewHolder,
                eventPurchase: EventPurchaseItem,
                currentQuantity: Int,
                currentValue: Double) {

        view.continueButtonEnabled(true)

        // Stores the absolute quantity reported by the view, not an increment, so adding a second
        // ticket of an item overwrites 1 with 2.
        eventPurchases[eventPurchase] = currentQuantity
        totalValue += currentValue

        // Mirrors the cart quantity by item id and requires onTicketsGroupsFetched to have created
        // ticketCountArray.
        ticketCountArray[eventPurchase.id] = currentQuantity

        view.updateTicketQuantity(viewHolder, currentQuantity)
    }

    fun onItemRemoved(viewHolder: TicketSelectionListViewHolder,
                      currentQuantity: Int, currentValue: Double, eventPurchase: EventPurchaseItem) {

        if (currentQuantity > 0) {
            // Decrements the stored count by one rather than copying currentQuantity, and expects
            // the item to be in the cart already: a stored 2 and a removal reporting 1 leave 1.
            eventPurchases[eventPurchase] = eventPurchases[eventPurchase]!!.minus(1)
        } else {
            // Once the item leaves the cart at zero, an item that needs a password will ask for it
            // again when it is re-added, because onItemAdded checks for a null password.
            eventPurchases.remove(eventPurchase)

            // Zera o token do item quando o usuario tira do carrinho
            eventPurchase.ticket_password = null
        }

        totalValue -= currentValue

        // Zero is still written here, so a fully removed item keeps a 0 entry in ticketCountArray.
        ticketCountArray[eventPurchase.id] = currentQuantity

        view.updateTicketQuantity(viewHolder, currentQuantity)

        // Continue is disabled only once the last item has left the cart.
        if (eventPurchases.isEmpty()) {
            view.continueButtonEnabled(false)
        }
    }

    fun onPurchaseClicked() {
        if (eventPurchases.isEmpty()) {
            view.continueButtonEnabled(true)
            view.showError(R.string.select_tickets_error)
        } else {
            // regra para verificar se tem usuário, e cpf, continua normalmente
            // se não tiver usuário, leva para tela de login
            val user = CustomApplication.application.user
            if (user == null) {
                view.startSignIn()
            } else if (user.cpf == null) {
                view.showNoCpfError()
            } else {
                view.showLoading()

                val params: ArrayList<EventPurchaseItemParams> = arrayListOf()
                // One entry per cart item carrying its quantity, item id and stored password, with
                // the last two fields left null. Entries follow HashMap iteration order, not the
                // order in which items were picked.
                eventPurchases.forEach {
                    params.add(EventPurchaseItemParams(
                        it.value, it.key.id, it.key.ticket_password, null, null
                    ))
                }
                interactor.doTicketsReserve(params)
            }
        }
    }

    fun onItemsReserved() {
        view.hideLoading()
        view.showOrderReviewScreen(event)
    }

    fun onReserveError(message: String) {
        view.hideLoading()

        // Limpa as listas
        eventPurchases.clear()
        // Both the cart and the shared quantity map are emptied, so the user must pick tickets
        // again after a failed reserve.
        ticketCountArray.clear()

        view.showError(message)
    }
}
