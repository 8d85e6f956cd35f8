/*
 * Runs the new-card payment screen for two flows: ticket payments through PaymentInteractor and
 * store payments through StoreInteractor. The view must be attached with takeView before any other
 * call, because every request and result method shows or hides loading on it. The chosen card
 * flag, installment and owner flag are kept as state, and doPayment and doStorePayment read that
 * state when they build their requests. Ticket results come back through setPaymentResult followed
 * by onPayment, or through orderVerifyResponse, and each sends the view to a screen that matches
 * the status or checks the order again. In the store flow, fetchStoreOrder keeps a credit payment
 * result so that onStoreOrderFetched can hand it to the view together with the fetched order.
 */
package com.jalneno.presenter

import android.os.Handler
import android.os.Looper
import com.data.constants.OrderStatusType
import com.data.constants.StatusIds
import com.data.interactor.PaymentInteractor
import com.data.interactor.StoreInteractor
import com.data.model.store.server.StoreGetOrderResponse
import com.data.model.store.server.StorePaymentCreditRequest
import com.data.model.store.server.StorePaymentCreditResponse
import com.data.model.tickets.CreditCard
import com.data.model.tickets.Installment
import com.data.model.tickets.OrderVerifyResult
import com.data.model.tickets.PaymentOrderResult
import com.data.model.tickets.server.CreditCardParams
import com.data.model.tickets.server.PaymentParams
import com.data.model.tickets.server.PaymentVerifyDeviceParams
import com.data.model.tickets.server.QuestionAnswerParams
import com.jalneno.CustomApplication
import com.jalneno.R
import com.jalneno.view.PaymentNewCardView
import javax.inject.Inject
import kotlin.properties.Delegates

class PaymentNewCardPresenter @Inject constructor(
    private val interactor: PaymentInteractor,
    private val storeInteractor: StoreInteractor
) {
    private lateinit var view: PaymentNewCardView
    /**
     * Set by setPaymentResult. onPayment and the approved branch of orderVerifyResponse read it
     * and throw if it was never set.
     */
    private lateinit var orderResult: PaymentOrderResult
    /**
     * Kept by fetchStoreOrder so that onStoreOrderFetched can pass it to the view together with
     * the fetched order.
     */
    private lateinit var storeOrderResult: StorePaymentCreditResponse.Result

    /**
     * The order of this list defines the positions that setSelectedCardFlag accepts.
     */
    val cardFlags = listOf(
        CreditCard("MasterCard", "mastercard"),
        CreditCard("Visa", "visa"),
        CreditCard("Elo", "elo"),
        CreditCard("American Express", "amex"),
        CreditCard("DinersClub", "dinersclub"),
        CreditCard("Discover", "discover")
    )

    /**
     * Has no default value, so reading it in doPayment before it is assigned throws
     * IllegalStateException.
     */
    var isOwner by Delegates.notNull<Boolean>()
    var selectedCardFlag: CreditCard? = null
    /**
     * Must be chosen before doPayment or doStorePayment, because both read it without a check.
     */
    lateinit var selectedInstallment: Installment
    /**
     * Only reported back through ownerRadioGroupSelected. Nothing in this class sets it to true.
     */
    var radioGroupSelected = false

    fun takeView(view: PaymentNewCardView) {
        this.view = view
    }

    fun setSelectedCardFlag(position: Int) {
        // A position outside the list throws IndexOutOfBoundsException.
        selectedCardFlag = cardFlags[position]
    }

    fun doDeviceVerification(cardNumber: String, expiration: String) {
        view.showLoading()
        // Dashes are stripped from the card number, so "1234-5678" is sent as "12345678". The
        // expiration is passed unchanged.
        interactor.doPaymentDeviceVerify(
            PaymentVerifyDeviceParams(
                cardNumber.replace("-", ""),
                expiration
            )
        )
    }

    fun doPayment(
        cardNumber: String,
        holderName: String,
        holderCpf: String,
        expMonth: String,
        expYear: String,
        saveCard: Boolean,
        cvv: String,
        eventId: Int,
        addressId: Int?,
        couponCode: String?,
        seatsToken: String?,
        questionsAnswers: List<QuestionAnswerParams>?,
        eventDateId: Int,
        referenceId: String? = null
    ) {
        view.showLoading()
        // Card data is only sent when an installment has been chosen
        val creditCard = selectedInstallment.installment?.let {
            CreditCardParams(
                isOwner,
                cardNumber.replace("-", ""),
                selectedCardFlag?.cardBrandCode,
                holderName,
                holderCpf,
                cvv,
                it,
                expMonth,
                expYear,
                saveCard
            )
        }

        // The payment method is fixed to "online_credit". When no installment was chosen,
        // creditCard is null and the request carries no card data.
        val paymentParams = PaymentParams(
            "online_credit",
            eventId,
            addressId,
            couponCode,
            creditCard,
            null,
            null,
            null,
            questionsAnswers,
            seatsToken,
            PaymentParams.AntiFraud(referenceId),
            eventDateId
        )

        interactor.doPayment(paymentParams)
    }

    fun doStorePayment(
        cardNumber: String,
        holderName: String,
        holderCpf: String,
        expMonth: String,
        expYear: String,
        cvv: String,
        orderId: Int,
    ) {
        view.showLoading()
        // Unlike doPayment, this request sends the card number exactly as typed and uses the
        // flag's name instead of its brand code. The user id is null when no one is logged in. The
        // installment is sent as text, so a null installment becomes "null".
        val storePaymentCreditRequest = StorePaymentCreditRequest(
            orderId,
            CustomApplication.application.user?.id,
            cardNumber,
            holderName,
            selectedCardFlag?.name,
            cvv,
            holderCpf,
            expMonth,
            expYear,
            selectedInstallment.installment.toString(),
            null
        )

        storeInteractor.doCreditPayment(storePaymentCreditRequest)
    }

    fun orderVerifyResponse(orderVerifyResult: OrderVerifyResult) {
        view.hideLoading()
        // Any status other than approved, in analysis or refused is treated as still pending and
        // checked again.
        when (orderVerifyResult.status.id) {
            StatusIds.approved -> {
                // Depends on orderResult having been stored earlier through setPaymentResult.
                onPaymentSuccessful(orderResult)
            }
            StatusIds.inAnalysis -> {
                onPaymentUnderAnalysis()
            }
            StatusIds.refused -> {
                view.showError(R.string.order_refused)
            }
            else -> {
                // Checks the same order again 3000 ms later on the main thread. Loading was
                // already hidden above.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        interactor.checkOrderStatus(orderVerifyResult.id)
                    }, 3000L
                )
            }
        }
    }

    fun setPaymentResult(orderResult: PaymentOrderResult) {
        this.orderResult = orderResult
    }

    fun onPayment() {
        view.hideLoading()
        when (orderResult.statusId) {
            OrderStatusType.approved -> {
                // Pagamento aprovado
                onPaymentSuccessful(orderResult)
            }
            OrderStatusType.refused -> {
                // Pagamento recusado
                onPaymentRefused(orderResult.message)
            }
            OrderStatusType.waitingPayment -> {
                // Aguardando pagamento
                onWaitingPayment(orderResult)
            }
            OrderStatusType.underAnalysis -> {
                // Only the first transaction's auto-review link is used; an empty list gives null.
                val autoReviewUrl = orderResult.transactions?.firstOrNull()?.antiFraudAutoReview
                onPaymentUnderAnalysis(autoReviewUrl)
            }
            else -> {
                // For any other status, the order is checked again only if it has an id. With a
                // null orderId nothing further happens.
                orderResult.orderId?.let {
                    interactor.checkOrderStatus(it)
                }

            }
        }
    }

    private fun onPaymentRefused(
        message: String?
    ) {
        // A refusal that has no message shows nothing.
        message?.let {
            view.showErrorDialog(it, null, null, null)
        }
    }

    private fun onWaitingPayment(
        paymentOrder: PaymentOrderResult
    ) {
        view.goToPaymentOrderVerify(paymentOrder)
    }

    private fun onPaymentSuccessful(
        paymentOrder: PaymentOrderResult
    ) {
        view.showPaymentSuccessView(paymentOrder)
    }

    private fun onPaymentUnderAnalysis(autoReviewUrl: String? = null) {
        view.showPaymentUnderAnalysisView(autoReviewUrl)
    }

    fun ownerRadioGroupSelected(): Boolean {
        return radioGroupSelected
    }

    /**
     * True once setSelectedCardFlag has run.
     */
    fun cardFlagSelected() = selectedCardFlag != null

    fun fetchStoreOrder(
        storeId: Int,
        orderId: Int,
        storeOrderResult: StorePaymentCreditResponse.Result
    ) {
        view.showLoading()
        this.storeOrderResult = storeOrderResult
        // No request is made when there is no logged-in user id.
        CustomApplication.application.user?.id?.let {
            storeInteractor.getOrder(storeId, it, orderId)
        }
    }

    /**
     * Shows loading while the 3DS transaction identified by transactionId is validated.
     */
    fun onCardinalValidated(transactionId: String) {
        view.showLoading()
        interactor.doValidate3ds(transactionId)
    }

    fun onStoreOrderFetched(storeGetOrderResponse: StoreGetOrderResponse) {
        view.hideLoading()
        // If the response has no store order, the only visible change is that loading is hidden.
        storeGetOrderResponse.storeOrder?.let {
            view.goToStorePaymentSuccess(storeOrderResult, it)
        }
    }
}
