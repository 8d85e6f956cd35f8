/*
 * Places a free order tagged "online_free" with no coupon or billet params, and reports the
 * result. Only an approved status counts as success; any other status shows the server message
 * when there is one.
 */
package com.jalneno.presenter

import com.data.constants.OrderStatusType
import com.data.interactor.PaymentInteractor
import com.data.model.tickets.PaymentOrderResult
import com.data.model.tickets.server.PaymentParams
import com.data.model.tickets.server.QuestionAnswerParams
import com.jalneno.view.PaymentFreeView
import javax.inject.Inject

class PaymentFreePresenter @Inject constructor(
    private val interactor: PaymentInteractor
) {
    private lateinit var view: PaymentFreeView

    fun takeView(view: PaymentFreeView) {
        this.view = view
    }

    /**
     * The parameter order differs from the other payment presenters: seats token first, event id
     * last.
     */
    fun doPayment(seatsToken: String?, questions_answers: List<QuestionAnswerParams>?, address_id: Int?, event_date_id: Int, event_id: Int) {
        view.showLoading()

        val paymentParams = PaymentParams("online_free", event_id, address_id, seatsHoldToken = seatsToken, questionsAnswers = questions_answers, eventDateId = event_date_id)
        interactor.doPayment(paymentParams)
    }


    fun onFreePayment(orderResult: PaymentOrderResult) {
        // Loading is hidden before the status check, so every outcome clears it.
        view.hideLoading()
        when (orderResult.statusId) {
            OrderStatusType.approved -> {
                onPaymentSuccessful(orderResult)
            }
            else -> {
                // With a null message the user sees nothing beyond the hidden loading indicator.
                orderResult.message?.let { view.showErrorDialog(it, null, null, null) }
            }
        }
    }

    private fun onPaymentSuccessful(paymentOrder: PaymentOrderResult) {
        view.showPaymentSuccessView(paymentOrder)
    }
}
