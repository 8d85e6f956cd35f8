/*
 * Drives a seat-selection screen. It asks the interactor for a seat map, collects the seats the
 * user picks into purchase items, and sends them for reservation. The hold token from the latest
 * seats response is shared state: every item built by addTicketSeatToRequest carries it, and
 * onItemsReserved passes it to the review screen. For that reason, onSeatsFetched must run before
 * any seat is added. The on... methods handle outcomes such as a fetched map, a finished
 * reservation, a rendered chart or an error.
 */
package com.jalneno.presenter

import android.os.Handler
import android.os.Looper
import com.data.interactor.SeatsMapInteractor
import com.data.model.tickets.server.EventPurchaseItemParams
import com.data.model.tickets.server.EventSeatsResponse
import com.jalneno.CustomApplication
import com.jalneno.view.SeatsMapView
import javax.inject.Inject

class SeatsMapPresenter @Inject constructor(private val interactor: SeatsMapInteractor) {
    private lateinit var view: SeatsMapView
    val eventPurchaseItemParamsList: MutableList<EventPurchaseItemParams> =
        ArrayList()
    /**
     * Reading this before the first onSeatsFetched throws; whether it is initialized also serves
     * as the first-load flag.
     */
    private lateinit var seatsHoldToken: String

    fun takeView(view: SeatsMapView) {
        this.view = view
    }

    fun fetchSeats(eventId: String, dateId: Int) {
        view.showLoading()
        interactor.fetchSeats(eventId, dateId)
    }

    fun onSeatsFetched(response: EventSeatsResponse) {
        // The first response renders the whole map. Later ones only reload it by url and clear the
        // picked seats, because those items carry the previous hold token.
        if (!this::seatsHoldToken.isInitialized) {
            view.renderHtmlMap(response.result)
        } else {
            view.refreshMap(response.result.url)
            eventPurchaseItemParamsList.clear()
        }
        seatsHoldToken = response.result.hold_token
    }

    /**
     * Password-protected tickets go to the password dialog instead of being added directly;
     * addTicketSeatToRequest takes the password when it is called.
     */
    fun addCheckoutItem(seat: String, ticketId: Int, needPassword: Boolean) {
        if (needPassword) {
            view.initPasswordDialog(seat, ticketId)
        } else {
            addTicketSeatToRequest(ticketId, null, seat)
        }
    }

    fun addTicketSeatToRequest(ticketId: Int, password: String?, seat: String) {
        // Each pick becomes its own item tagged with the current hold token.
        eventPurchaseItemParamsList.add(
            EventPurchaseItemParams(
                1,
                ticketId,
                password,
                seat,
                seatsHoldToken
            )
        )
        // Posting to the main looper runs the button update on the UI thread even if this method
        // is called from another thread.
        val handler = Handler(Looper.getMainLooper())
        handler.post { view.continueButtonEnabled(true) }
    }

    fun removeCheckoutItem(seat: String) {
        var indexToRemove: Int
        // Walk backwards so removals don't shift the indices still to be visited
        for (i in eventPurchaseItemParamsList.indices.reversed()) {
            if (eventPurchaseItemParamsList[i].seat == seat) {
                indexToRemove = i
                eventPurchaseItemParamsList.removeAt(indexToRemove)
            }
            // Disables continue once no picked seats remain; a call on an already empty list skips
            // the loop and leaves the button alone.
            if (eventPurchaseItemParamsList.isEmpty()) {
                view.continueButtonEnabled(false)
            }
        }
    }

    fun onPurchaseClicked(eventId: String) {
        // Disabled up front; only the empty-list branch here turns it back on.
        view.continueButtonEnabled(false)
        if (eventPurchaseItemParamsList.isNotEmpty()) {
            // A signed-out user is sent to sign-in instead of reserving, and the picked seats stay
            // in the list.
            if (CustomApplication.application.user != null) {
                view.showLoading()
                interactor.doTicketsReserveWithSeats(eventId, eventPurchaseItemParamsList)
            } else {
                view.startSignIn()
            }
        } else {
            view.showStringMessage("Selecione ingressos para continuar.")
            view.continueButtonEnabled(true)
        }
    }

    fun onItemsReserved() {
        view.hideLoading()
        // Passes the hold token on so the review step refers to the same held seats.
        view.showOrderReviewScreen(seatsHoldToken)
    }

    fun onReserveError(message: String) {
        view.hideLoading()
        view.showStringMessage(message)
    }

    fun onChartRendered() {
        view.hideLoading()
    }
}
