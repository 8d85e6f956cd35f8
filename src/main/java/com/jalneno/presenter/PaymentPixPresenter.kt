/*
 * Drives the Pix payment screen for both ticket and store purchases. It picks the installment,
 * builds payment requests and hands them to the interactors, then turns the returned results into
 * view calls. takeView must run before any other method, because every path touches the lateinit
 * view. Request methods show loading, and both result handlers end in the same success view.
 */
package com.jalneno.presenter

import com.data.constants.OrderStatusType
import com.data.interactor.PaymentInteractor
import com.data.interactor.StoreInteractor
import com.data.model.store.StoreCheckout
import com.data.model.store.server.StorePaymentPixResponse
import com.data.model.store.server.StorePaymentRequest
import com.data.model.tickets.EventCheckout
import com.data.model.tickets.Installment
import com.data.model.tickets.PaymentOrderResult
import com.data.model.tickets.server.PaymentParams
import com.data.model.tickets.server.QuestionAnswerParams
import com.jalneno.CustomApplication
import com.jalneno.view.PaymentPixView
import javax.inject.Inject

class PaymentPixPresenter @Inject constructor(private val interactor: PaymentInteractor, private val storeInteractor: StoreInteractor) {

    private lateinit var view: PaymentPixView

    var selectedInstallment: Installment? = null

    fun takeView(view: PaymentPixView) {
        this.view = view
    }

    fun initInstallmentField(eventCheckout: EventCheckout) {
        // first() throws on an empty installmentPixList. If the first entry is null,
        // selectedInstallment becomes null and the view is not updated.
        selectedInstallment =
            eventCheckout.installmentPixList.first()?.let {
                view.setInstallmentInfo(it)
                it
            }
    }

    fun doPayment(eventId: Int, addressId: Int?, couponCode: String?, seatsToken: String?, eventDateId: Int,
                  questionsAnswers: List<QuestionAnswerParams>?) {
        view.showLoading()
        // With no selected installment, or one whose installment value is null, pixParams stays
        // null and the request is sent without Pix params.
        val pixParams = selectedInstallment?.installment?.let { PaymentParams.PixParams(it) }
        val params = PaymentParams(
            paymentType = "online_pix",
            eventId = eventId,
            userAddressId = addressId,
            couponDiscount = couponCode,
            pixParams = pixParams,
            questionsAnswers = questionsAnswers,
            seatsHoldToken = seatsToken,
            eventDateId = eventDateId
        )
        interactor.doPayment(params)
    }

    fun addStoreOrder(storeCheckout: StoreCheckout) {
        view.showLoading()
        storeInteractor.addOrder(storeCheckout)
    }

    fun doStorePixPayment(orderId: Int) {
        view.showLoading()
        val params =
            StorePaymentRequest(
                orderId, CustomApplication.application.user?.id
            )
        storeInteractor.doPixPayment(params)
    }

    fun onStorePixPayment(dataPix: StorePaymentPixResponse.PixData) {
        onPixOrderSuccessful(dataPix)
    }

    fun onPixPayment(orderResult: PaymentOrderResult) {
        // Only waitingPayment and refused change the screen. Any other status leaves the loading
        // indicator showing.
        when (orderResult.statusId) {
            // waiting for the pix payment
            OrderStatusType.waitingPayment -> {
                // A null or empty transactions list or a null authenticationUrl silently skips
                // the success view.
                orderResult.transactions?.firstOrNull()?.authenticationUrl?.let { onPixOrderSuccessful(it) }
            }
            // refused
            OrderStatusType.refused -> {
                view.hideLoading()
                orderResult.message?.let { view.showErrorDialog(it, null, null, null) }
            }
            else -> {
            }
        }
    }

    /**
     * Typed Any so both result paths share one success view: store payments pass the PixData
     * object, and ticket payments pass the transaction's authenticationUrl string.
     */
    private fun onPixOrderSuccessful(pixData: Any) {
        view.showPaymentPixSuccessView(pixData)
    }

}
