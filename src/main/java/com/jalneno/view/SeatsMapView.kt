/*
 * Contract for a seat map that renders an EventSeatsResult as HTML and refreshes it from a URL. It
 * asks for a seat password with a ticket id and starts sign in. It passes a hold token on to order
 * review.
 */
package com.jalneno.view

import com.data.model.tickets.server.EventSeatsResult

interface SeatsMapView {
    fun renderHtmlMap(result: EventSeatsResult)
    fun showLoading()
    fun hideLoading()
    /**
     * Receives the seat as a String together with the Int ticket id.
     */
    fun initPasswordDialog(seat: String, ticketId: Int)
    fun continueButtonEnabled(enabled: Boolean)
    fun showOrderReviewScreen(seats_hold_token: String)
    fun showStringMessage(content: String)
    fun refreshMap(url: String)
    fun startSignIn()
}
