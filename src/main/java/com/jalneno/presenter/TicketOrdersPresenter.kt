/*
 * Passes ticket list requests, for all tickets or only future ones, to OrdersInteractor and
 * user-token linking to NotificationInteractor. It keeps no view and no state of its own, and each
 * method is a single delegation.
 */
package com.jalneno.presenter

import com.data.interactor.NotificationInteractor
import com.data.interactor.OrdersInteractor
import com.data.model.tickets.server.NotificationParams
import javax.inject.Inject

class TicketOrdersPresenter @Inject constructor(private val interactor: OrdersInteractor,
                                                private val notificationInteractor: NotificationInteractor) {

    fun fetchTickets() {
        interactor.getAllTickets()
    }

    fun fetchFutureTickets() {
        interactor.getFutureTickets()
    }

    fun linkUserToken(params: NotificationParams) {
        notificationInteractor.linkUserToken(params)
    }
}
