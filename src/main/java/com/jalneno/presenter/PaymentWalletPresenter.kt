/*
 * Pays for an event order entirely from wallet credit. After takeView, setValues shows the charge,
 * the wallet total and what would remain in the wallet. doPayment shows loading and sends the
 * request, and onWalletPayment reacts to the order status returned.
 */
package com.jalneno.presenter

import com.data.constants.OrderStatusType
import com.data.interactor.PaymentInteractor
import com.data.model.tickets.PaymentOrderResult
import com.data.model.tickets.server.PaymentWalletParams
import com.data.model.tickets.server.QuestionAnswerParams
import com.jalneno.extensions.formatBRL
import com.jalneno.extensions.formatDecimal
import com.jalneno.view.PaymentWalletView
import javax.inject.Inject

class PaymentWalletPresenter @Inject constructor(private val interactor: PaymentInteractor) {


    private lateinit var view: PaymentWalletView


    fun takeView(view: PaymentWalletView) {
        this.view = view
    }

    fun setValues(transactionValue: Double, walletTotal: Long) {
        val remainderFormated = transactionValue.formatBRL()
        // Balance after the purchase: a wallet total of 80 and a 50.0 transaction leave 30.0,
        // formatted with formatBRL; the view receives the charge first.
        val walletRemainderFormated = (walletTotal - transactionValue).formatBRL()
        val walletTotalFormated = walletTotal.formatDecimal()
        view.setValues(remainderFormated, walletTotalFormated, walletRemainderFormated)
    }

    fun doPayment(
        eventId: Int, couponCode: String?, seatsToken: String?, questionsAnswers: List<QuestionAnswerParams>?
    ) {
        view.showLoading()
        val params = PaymentWalletParams(
            eventId = eventId,
            paymentType = "online_wallet_credit",
            couponDiscount = couponCode,
            questionsAnswers = questionsAnswers,
            seatsHoldToken = seatsToken
        )
        interactor.doPayment(params)
    }

    fun onWalletPayment(orderResult: PaymentOrderResult) {
        // Only approved and refused are handled, and each hides loading itself; any other status
        // leaves the loading shown by doPayment in place.
        when (orderResult.statusId) {
            // paid
            OrderStatusType.approved -> onWalletPaymentSuccessful(orderResult)
            // refused
            OrderStatusType.refused -> {
                view.hideLoading()
                // A refused order with a null message hides loading without showing a dialog.
                orderResult.message?.let {
                    view.showErrorDialog(it, null, null, null)
                }
            }
        }
    }

    private fun onWalletPaymentSuccessful(orderResult: PaymentOrderResult) {
        view.hideLoading()
        view.showPaymentSuccessView(orderResult)
    }
}
