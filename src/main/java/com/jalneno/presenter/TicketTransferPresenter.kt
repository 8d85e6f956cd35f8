/*
 * Runs a two-step ticket transfer. onTransferCheck looks up the recipient by email,
 * onCheckResponse shows a confirmation, and onConfirmTransfer sends the ticket id with the chosen
 * user id. A finished transfer reaches the view through its callback or reaches observers through
 * resultLiveData.
 */
package com.jalneno.presenter

import androidx.lifecycle.MutableLiveData
import com.data.interactor.TicketTransferInteractor
import com.data.model.tickets.server.MyTicketResult
import com.data.model.tickets.server.TransferCheckUserParams
import com.data.model.tickets.server.TransferCheckUserResult
import com.data.model.tickets.server.TransferTicketParams
import com.jalneno.view.TicketTransferView
import javax.inject.Inject

class TicketTransferPresenter @Inject constructor(private val interactor: TicketTransferInteractor) {

    private lateinit var view: TicketTransferView
    var ticketId: Int? = null

    val resultLiveData = MutableLiveData<MyTicketResult>()

    fun takeView(view: TicketTransferView) {
        this.view = view
    }

    fun onTransferCheck(userEmail: String) {
        view.showLoading()

        val params = TransferCheckUserParams(userEmail)
        interactor.doTransferCheckUser(params)
    }

    fun onTransferSuccess(result: MyTicketResult) {
        // postValue can be called from a background thread and observers get the value on the main
        // thread. If several posts land before that happens, only the last one is delivered.
        resultLiveData.postValue(result)
    }

    fun onCheckResponse(result: TransferCheckUserResult) {
        view.hideLoading()
        view.showTransferConfirmation(result)
    }

    fun onConfirmTransfer(userId: Int, ticketId: Int) {
        view.showLoading()

        val params = TransferTicketParams(ticketId, userId)
        interactor.doTransfer(params)
    }

    fun onTransferResponse(result: MyTicketResult) {
        view.hideLoading()
        view.onTransferSuccess(result)
    }
}
