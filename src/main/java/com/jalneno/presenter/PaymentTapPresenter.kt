/*
 * Drives a tap-on-phone card payment for an event order and turns the order status the server
 * reports into screen changes. The caller passes in the view with takeView, sets the default
 * installment with initInstallmentField, then calls doPayment, which shows loading and sends card
 * and order parameters through the interactor. Results are stored with setPaymentResult and
 * handled by onPayment, and verification results go to orderVerifyResponse. Each handler hides
 * loading, then shows a success, refusal, analysis or waiting screen, or asks the interactor to
 * check the order again.
 */
package com.jalneno.presenter

import android.os.Handler
import android.os.Looper
import com.data.constants.OrderStatusType
import com.data.constants.StatusIds
import com.data.interactor.PaymentInteractor
import com.data.model.tickets.EventCheckout
import com.data.model.tickets.Installment
import com.data.model.tickets.OrderVerifyResult
import com.data.model.tickets.PaymentOrderResult
import com.data.model.tickets.server.CreditCardParams
import com.data.model.tickets.server.PaymentParams
import com.data.model.tickets.server.QuestionAnswerParams
import com.data.model.tickets.server.UserCardResult
import com.jalneno.R
import com.jalneno.view.PaymentTapView
import com.zaldefen.taponphone.Data.PaymentData
import java.util.Locale
import javax.inject.Inject

class PaymentTapPresenter @Inject constructor(private val interactor: PaymentInteractor) {

    /**
     * This is lateinit, so any call that touches the view before takeView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: PaymentTapView
    lateinit var cardData: UserCardResult
    /**
     * Must be set through setPaymentResult before onPayment, and before an approved status reaches
     * orderVerifyResponse, since both read it.
     */
    lateinit var orderResult: PaymentOrderResult
    /**
     * Set by initInstallmentField and read by doPayment, so that call must come first.
     */
    lateinit var selectedInstallment: Installment

    fun takeView(view: PaymentTapView) {
        this.view = view
    }

    fun initInstallmentField(eventCheckout: EventCheckout) {
        // first() throws NoSuchElementException when the installment list is empty.
        selectedInstallment = eventCheckout.installmentList.first()
        view.setInstallmentInfo(selectedInstallment)
    }

    fun doPayment(
        eventId: Int,
        addressId: Int?,
        couponCode: String?,
        seatsToken: String?,
        questionsAnswers: List<QuestionAnswerParams>?,
        paymentData: PaymentData,
        verificationKey: String,
        isDebit: Boolean,
        eventDateId: Int
    ) {
        view.showLoading()
        // Keeps a card summary built from the tap data so the success screen can show brand and
        // digits; id 0 and an empty holder name mark it as not a saved card.
        cardData = UserCardResult(
            id = 0, flag = paymentData.brand.name.lowercase(
                Locale.getDefault()
            ), holder_name = "", first_digits = paymentData.cardFirstNumbers, last_digits = paymentData.cardLastDigits
        )

        val cardDataParam = CreditCardParams(
            flag = cardData.flag,
            number = "${paymentData.cardFirstNumbers}00 0000 ${paymentData.cardLastDigits}",
            installment = selectedInstallment.installment,
            tapVerificationKey = verificationKey,
            type = if (isDebit) "debit" else "credit"
        )

        val paymentParams = PaymentParams(
            paymentType = "online_tap",
            eventId = eventId,
            userAddressId = addressId,
            couponDiscount = couponCode,
            creditCardParams = cardDataParam,
            questionsAnswers = questionsAnswers,
            seatsHoldToken = seatsToken,
            eventDateId = eventDateId
        )

        interactor.doPayment(paymentParams)
    }

    fun orderVerifyResponse(orderVerifyResult: OrderVerifyResult) {
        view.hideLoading()
        // Switches on the verification status ids, not on the order's own statusId as onPayment
        // does.
        when (orderVerifyResult.status.id) {
            // paid
            StatusIds.approved -> onPaymentSuccessful(orderResult)

            // refused
            StatusIds.refused -> view.showError(R.string.order_refused)

            // under anti-fraud analysis
            StatusIds.inAnalysis -> onPaymentUnderAnalysis()

            // any other status: poll the order again later
            else -> Handler(Looper.getMainLooper()).postDelayed({
                // Re-checks after DELAY_TO_CHECK_ORDER_AGAIN (3000 ms) on the main thread, using
                // the id from the verification result.
                interactor.checkOrderStatus(orderVerifyResult.id)
            }, PaymentTapConstants.DELAY_TO_CHECK_ORDER_AGAIN)
        }
    }


    fun onPayment() {
        view.hideLoading()
        // hideLoading runs first, so every branch, including the one that only re-checks, leaves
        // the loading indicator hidden.
        when (orderResult.statusId) {
            // paid
            OrderStatusType.approved -> onPaymentSuccessful(orderResult)
            // waiting for payment
            OrderStatusType.waitingPayment -> onWaitingPayment(orderResult)

            // refused
            OrderStatusType.refused -> {
                // Shows a dialog only when the order carries a message; with a null message
                // nothing is shown.
                onOrderRefused()
            }
            // under anti-fraud analysis
            OrderStatusType.underAnalysis -> {
                // Passes the first transaction's auto-review value, or null when there are no
                // transactions.
                onPaymentUnderAnalysis(orderResult.transactions?.firstOrNull()?.antiFraudAutoReview)
            }
            else -> {
                // A null orderId skips the re-check, so the screen is left with loading hidden and
                // no further request.
                val id = orderResult.orderId?.toInt()
                id?.let {
                    interactor.checkOrderStatus(orderId = it)
                }
            }
        }
    }

    object PaymentTapConstants {
        const val DELAY_TO_CHECK_ORDER_AGAIN = 3000L
    }


    private fun onWaitingPayment(orderResult: PaymentOrderResult) {
        view.goToPaymentOrderVerify(orderResult)
    }

    fun setPaymentResult(orderResult: PaymentOrderResult) {
        this.orderResult = orderResult

    }

    private fun onPaymentSuccessful(orderResult: PaymentOrderResult) {
        view.showPaymentSuccessView(orderResult, cardData)
    }

    private fun onOrderRefused() = orderResult.message?.let { message ->
        view.showErrorDialog(message, null, null, null)
    }

    private fun onPaymentUnderAnalysis(autoReviewUrl: String? = null) {
        view.showPaymentUnderAnalysisView(autoReviewUrl)
    }


}
