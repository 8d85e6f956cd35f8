/*
 * Runs billet payments along two paths. Event tickets go through PaymentInteractor with params
 * tagged "online_billet" and the chosen installment, and the result comes back in onBilletPayment.
 * Store orders go through StoreInteractor with addOrder and doBilletPayment, and the billet comes
 * back in onStoreBilletPayment. selectedInstallment is public shared state: initInstallmentField
 * sets its default and doPayment reads it.
 */
package com.jalneno.presenter

import com.data.constants.OrderStatusType
import com.data.interactor.PaymentInteractor
import com.data.interactor.StoreInteractor
import com.data.model.store.StoreCheckout
import com.data.model.store.server.StorePaymentBilletResponse
import com.data.model.store.server.StorePaymentRequest
import com.data.model.tickets.EventCheckout
import com.data.model.tickets.Installment
import com.data.model.tickets.PaymentOrderResult
import com.data.model.tickets.server.PaymentParams
import com.data.model.tickets.server.QuestionAnswerParams
import com.jalneno.CustomApplication
import com.jalneno.view.PaymentBilletView
import javax.inject.Inject

class PaymentBilletPresenter @Inject constructor(
    private val interactor: PaymentInteractor,
    private val storeInteractor: StoreInteractor
) {
    private lateinit var view: PaymentBilletView
    var selectedInstallment: Installment? = null

    fun takeView(view: PaymentBilletView) {
        this.view = view
    }

    /**
     * Picks the first billet installment as the default. first() throws on an empty list.
     */
    fun initInstallmentField(eventCheckout: EventCheckout) {
        selectedInstallment = eventCheckout.installmentBilletList.first()
        selectedInstallment?.let {
            view.setInstallmentInfo(it)
        }
    }

    fun doPayment(event_id: Int, address_id: Int?, coupon: String?, seats_token: String?, event_date_id: Int, questions_answers: List<QuestionAnswerParams>?) {
        view.showLoading()

        // With no installment selected, or no installment number on it, billetParams is sent as
        // null.
        val installments = selectedInstallment?.installment?.let {
            PaymentParams.BilletParams(installment = it)
        }

        val paymentParams = PaymentParams("online_billet", event_id, address_id, coupon, billetParams = installments, seatsHoldToken = seats_token, questionsAnswers = questions_answers, eventDateId = event_date_id)
        interactor.doPayment(paymentParams)
    }

    fun doStorePayment(orderId: Int) {
        view.showLoading()
        // The id comes from the application-wide user and is null when no user is set.
        val userId = CustomApplication.application.user?.id
        val params = StorePaymentRequest(orderId = orderId,ticketeiraId = userId)
        storeInteractor.doBilletPayment(params)
    }

    fun addStoreOrder(storeCheckout: StoreCheckout) {
        view.showLoading()
        storeInteractor.addOrder(storeCheckout)
    }

    fun onBilletPayment(paymentOrder: PaymentOrderResult) {
        // Only waitingPayment, taken as success, and refused are handled; other statuses leave
        // loading shown.
        when (paymentOrder.statusId) {
            OrderStatusType.waitingPayment -> {
                onBilletPaymentSuccessful(paymentOrder)
            }
            OrderStatusType.refused -> {
                view.hideLoading()
                paymentOrder.message?.let { view.showErrorDialog(it, null, null, null) }
            }
        }
    }

    fun onStoreBilletPayment(billet: StorePaymentBilletResponse.Billet) {
        // Unlike the ticket path, hideLoading is not called here.
        view.showStoreBilletPaymentSuccessView(billet)
    }

    private fun onBilletPaymentSuccessful(paymentOrder: PaymentOrderResult) {
        view.hideLoading()
        view.showBilletPaymentSuccessView(paymentOrder)
    }
}
