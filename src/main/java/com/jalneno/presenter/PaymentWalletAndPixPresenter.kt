/*
 * Pays for an event order using wallet credit combined with Pix, and shows the amounts involved.
 * takeView must be called first. setValues formats the totals for display, doPayment shows loading
 * and sends the request through the interactor, and onPaymentResponse handles the returned order
 * status.
 */
package com.jalneno.presenter

import com.data.constants.OrderStatusType
import com.data.interactor.PaymentInteractor
import com.data.model.tickets.PaymentOrderResult
import com.data.model.tickets.server.PaymentWalletParams
import com.data.model.tickets.server.QuestionAnswerParams
import com.jalneno.extensions.formatBRL
import com.jalneno.extensions.formatDecimal
import com.jalneno.view.PaymentWalletAndPixView
import javax.inject.Inject

class PaymentWalletAndPixPresenter @Inject constructor(private val interactor: PaymentInteractor) {

    private lateinit var view: PaymentWalletAndPixView

    fun takeView(view: PaymentWalletAndPixView) {
        this.view = view
    }

    fun setValues(transactionValue: Double, walletTotal: Long) {
        val totalFormated = transactionValue.formatBRL()
        // Amount left to pay beyond the wallet: a 50.0 transaction with a wallet total of 30 gives
        // 20.0, which formatBRL formats.
        val remainderFormated = (transactionValue - walletTotal).formatBRL()
        val walletTotalFormated = walletTotal.formatDecimal()
        view.setValues(totalFormated, walletTotalFormated, remainderFormated)
    }

    fun doPayment(
        eventId: Int, couponCode: String?, seatsToken: String?, questions_answers: List<QuestionAnswerParams>?
    ) {
        view.showLoading()
        val params = PaymentWalletParams(
            eventId = eventId,
            paymentType = "online_wallet_credit_pix",
            couponDiscount = couponCode,
            questionsAnswers = questions_answers,
            seatsHoldToken = seatsToken
        )
        interactor.doPayment(params)
    }

    fun onPaymentResponse(orderResult: PaymentOrderResult) {
        view.hideLoading()
        // Loading is hidden for every status, but only approved and refused lead to a screen
        // change; a refused order with no message shows nothing.
        when (orderResult.statusId) {
            // paid
            OrderStatusType.approved -> onPaymentSuccessful(orderResult)

            // refused
            OrderStatusType.refused -> {
                orderResult.message?.let { msg -> view.showErrorDialog(msg, null, null, null) }
            }

        }
    }

    private fun onPaymentSuccessful(orderResult: PaymentOrderResult) {
        view.hideLoading()
        view.showPaymentSuccessView(orderResult)
    }


}
