/*
 * Runs payment with an already saved card. setData picks the first installment and fills the card
 * view, doPayment sends an instant-buy request with card id, CVV and that installment, and the
 * result handlers map order statuses to success, analysis, waiting, refusal or another status
 * check. takeView must come first. setPaymentResult must store a result before onInstantBuyPayment
 * runs, or before orderVerifyResponse reaches its approved branch, since both read the lateinit
 * orderResult.
 */
package com.jalneno.presenter

import android.os.Handler
import android.os.Looper
import android.view.View
import com.data.constants.OrderStatusType
import com.data.constants.StatusIds
import com.data.interactor.PaymentInteractor
import com.data.model.tickets.EventCheckout
import com.data.model.tickets.Installment
import com.data.model.tickets.OrderVerifyResult
import com.data.model.tickets.PaymentOrderResult
import com.data.model.tickets.server.InstantBuyParams
import com.data.model.tickets.server.PaymentParams
import com.data.model.tickets.server.PaymentVerifyDeviceParams
import com.data.model.tickets.server.QuestionAnswerParams
import com.data.model.tickets.server.UserCardResult
import com.jalneno.R
import com.jalneno.view.PaymentRegisteredCardView
import javax.inject.Inject

class PaymentRegisteredCardPresenter @Inject constructor(private val interactor: PaymentInteractor) {

    private lateinit var view: PaymentRegisteredCardView

    lateinit var selectedInstallment: Installment

    fun takeView(view: PaymentRegisteredCardView) {
        this.view = view
    }

    fun setData(eventCheckout: EventCheckout, selectedCard: UserCardResult) {
        // first() throws on an empty installmentList. The same first entry is stored for doPayment
        // and shown in the view.
        selectedInstallment = eventCheckout.installmentList.first()
        view.setCardInfo(selectedCard)
        view.setInstallmentInfo(eventCheckout.installmentList.first())
        view.setVisibility(View.VISIBLE)
    }
    fun doPayment(
        cardId: Int, cvv: String, eventId: Int, addressId: Int?, couponCode: String?, seatsToken: String?,
        eventDateId: Int, questionsAnswers: List<QuestionAnswerParams>?, tdsReferenceId: String? = null) {
        view.showLoading()
        // selectedInstallment is lateinit, so setData must have run before doPayment, or this read
        // throws.
        val instantBuyParams =
            InstantBuyParams(
                cardId, cvv, selectedInstallment.installment
            )
        val params =
            PaymentParams(
                paymentType = "online_instant_buy", eventId = eventId, userAddressId = addressId,
                couponDiscount = couponCode, instantBuyParams = instantBuyParams,
                questionsAnswers = questionsAnswers, seatsHoldToken = seatsToken, antiFraud = PaymentParams.AntiFraud(tdsReferenceId),
                eventDateId = eventDateId

            )
        interactor.doPayment(params)
    }

    fun orderVerifyResponse(orderVerifyResult: OrderVerifyResult) {
        view.hideLoading()
        // The approved branch shows success with the stored orderResult, not orderVerifyResult, so
        // setPaymentResult must have been called earlier.
        when (orderVerifyResult.status.id) {
            StatusIds.approved -> {
                onPaymentSuccessful(orderResult)
            }
            StatusIds.inAnalysis -> {
                onPaymentUnderAnalysis()
            }
            StatusIds.refused -> {
                view.clearCvv()
                view.showError(R.string.order_refused)
            }
            else -> {
                // status not final yet, poll again later
                Handler(Looper.getMainLooper()).postDelayed(
                    { interactor.checkOrderStatus(orderVerifyResult.id) }, PaymentRegisteredCardConstants.DELAY_TO_CHECK_ORDER_AGAIN
                )
            }
        }

    }

    lateinit var orderResult: PaymentOrderResult
    fun onInstantBuyPayment() {
        view.hideLoading()
        // Loading is hidden before branching, so every status, including the refused one, leaves
        // the screen interactive.
        when (orderResult.statusId) {
            OrderStatusType.approved -> {
                onPaymentSuccessful(orderResult)
            }
            OrderStatusType.underAnalysis -> {
                // A null or empty transactions list yields a null review URL, which is still
                // passed on.
                onPaymentUnderAnalysis(orderResult.transactions?.firstOrNull()?.antiFraudAutoReview)
            }
            OrderStatusType.waitingPayment -> {
                onWaitingPayment(orderResult)
            }
            OrderStatusType.refused -> {
                onOrderRefused()
            }
            else -> {
                // Other statuses trigger one immediate status check with no delay. A null orderId
                // skips the check, and nothing else is shown.
                orderResult.orderId?.let { interactor.checkOrderStatus(it) }
            }
        }
    }

    fun doDeviceVerification(creditCardId: Int) {
        view.showLoading()
        // The first two fields of the device-verify params stay null, and only the card id is
        // filled in.
        interactor.doPaymentDeviceVerify(
            PaymentVerifyDeviceParams(
                null,
                null,
                creditCardId
            )
        )
    }

    private fun onWaitingPayment(orderResult: PaymentOrderResult) {
        view.goToPaymentOrderVerify(orderResult)
    }

    fun setPaymentResult(orderResult: PaymentOrderResult) {
        this.orderResult = orderResult
    }

    private fun onPaymentSuccessful(orderResult: PaymentOrderResult) {
        view.showPaymentSuccessView(orderResult)
    }

    private fun onOrderRefused() {
        view.clearCvv()
        orderResult.message?.let {
            view.showErrorDialog(it, null, null, null)
        }
    }

    fun onCardinalValidated(transactionId: String?) {
        view.showLoading()
        // A null transactionId skips validation, but the loading indicator shown above stays on
        // screen.
        transactionId?.let { interactor.doValidate3ds(it) }
    }

    private fun onPaymentUnderAnalysis(autoReviewUrl: String? = null) {
        view.showPaymentUnderAnalysisView(autoReviewUrl)
    }

    object PaymentRegisteredCardConstants {
        /**
         * Milliseconds, as postDelayed expects, so the delay is three seconds.
         */
        const val DELAY_TO_CHECK_ORDER_AGAIN = 3000L
    }

}
