/*
 * Drives the ticket detail screen, and takeView must run first because every other method uses the
 * lateinit view. Each request shows the loading indicator and hands work to the interactor. The
 * matching response method hides the indicator and updates the view.
 */
package com.jalneno.presenter

import com.data.interactor.TicketDetailInteractor
import com.data.model.store.server.AutoReviewResponse
import com.data.model.tickets.server.TransferTicketParams
import com.jalneno.view.TicketDetailView
import javax.inject.Inject

class TicketDetailPresenter @Inject constructor(private val interactor: TicketDetailInteractor) {

    private lateinit var view: TicketDetailView
    /**
     * Row position from the latest onTransferBack, read by onTransferBackResponse to tell the view
     * which item was transferred back.
     */
    private var transferBackPosition = 0

    fun takeView(view: TicketDetailView) {
        this.view = view
    }

    fun onTransferBack(ticketId: Int, position: Int) {
        view.showLoading()

        val params = TransferTicketParams(ticketId, null)
        interactor.doTransferBack(params)
        transferBackPosition = position
    }

    fun onTransferBackResponse() {
        view.hideLoading()
        view.setViewAsTransferredBack(transferBackPosition)
    }

    fun onAutoReviewResponse(autoReviewResponse: AutoReviewResponse.Result?) {
        view.hideLoading()
        // A null result or a null link only hides the loading indicator and opens no web view.
        autoReviewResponse?.link?.let {
            view.startAnalysisWebView(it)
        }
    }

    fun getAutoReview(orderId: Int) {
        view.showLoading()
        interactor.getAutoReview(orderId)
    }
}
