/*
 * Starts an Ame payment and shows how it ended. doPayment shows loading and sends params tagged
 * "online_ame" to the interactor, and the order result comes back through onAmePayment. takeView
 * must come first.
 */
package com.jalneno.presenter

import com.data.constants.OrderStatusType
import com.data.interactor.PaymentInteractor
import com.data.model.tickets.PaymentOrderResult
import com.data.model.tickets.server.PaymentParams
import com.data.model.tickets.server.QuestionAnswerParams
import com.jalneno.extensions.formatBRL
import com.jalneno.view.PaymentAmeView
import javax.inject.Inject

class PaymentAmePresenter @Inject constructor(
    private val interactor: PaymentInteractor
) {
    private lateinit var view: PaymentAmeView

    fun takeView(view: PaymentAmeView) {
        this.view = view
    }

    fun setOrderValue(value: Double) {
        val valueText = value.formatBRL()
        view.setValueText(valueText)
    }

    fun doPayment(event_id: Int, address_id: Int?, coupon: String?, seats_token: String?, event_date_id: Int, questions_answers: List<QuestionAnswerParams>?) {
        view.showLoading()

        // The first four arguments are positional and the rest are named, so billet params are
        // left at their default.
        val paymentParams = PaymentParams("online_ame", event_id, address_id, coupon, seatsHoldToken = seats_token, questionsAnswers = questions_answers, eventDateId = event_date_id)
        interactor.doPayment(paymentParams)
    }

    fun onAmePayment(orderResult: PaymentOrderResult) {
        // Only waitingPayment and refused are handled, and waitingPayment counts as success. On
        // any other status nothing happens and the loading indicator stays shown.
        when (orderResult.statusId) {
            OrderStatusType.waitingPayment -> {
                onAmePaymentSuccessful(orderResult)
            }
            OrderStatusType.refused -> {
                view.hideLoading()
                orderResult.message?.let { view.showErrorDialog(it, null, null, null) }
            }
        }
    }

    private fun onAmePaymentSuccessful(paymentOrder: PaymentOrderResult) {
        view.showPaymentAmeSuccessView(paymentOrder)
    }
}
