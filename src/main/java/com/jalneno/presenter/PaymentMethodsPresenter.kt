/*
 * Presents the payment choices for ticket and store checkouts, starting requests through the two
 * interactors and turning their results into visibility changes on the attached view. takeView
 * must run before any other method, because each one uses the lateinit view. Requests show loading
 * and return at once. Answers arrive through setTicketPaymentMethods, setStorePaymentMethods,
 * setCheckoutPayment, onCardsFetched and onWalletFetched, and those that update the screen hide
 * loading. walletBalance must be stored through onWalletFetched before setTicketPaymentMethods
 * handles a non-zero amount.
 */
package com.jalneno.presenter

import android.view.View
import com.data.interactor.PaymentMethodsInteractor
import com.data.interactor.StoreInteractor
import com.data.model.store.StoreCheckout
import com.data.model.store.StorePaymentOption
import com.data.model.tickets.EventCheckout
import com.data.model.tickets.PaymentOrderResult
import com.data.model.tickets.server.PaymentParams
import com.data.model.tickets.server.QuestionAnswerParams
import com.data.model.tickets.server.UserCardResult
import com.jalneno.CustomApplication
import com.jalneno.extensions.formatBRL
import com.jalneno.view.PaymentMethodsView
import javax.inject.Inject
import kotlin.properties.Delegates

class PaymentMethodsPresenter
@Inject
constructor(private val interactor: PaymentMethodsInteractor,
            private val storeInteractor: StoreInteractor) {

    private lateinit var view: PaymentMethodsView

    // Delegates.notNull throws IllegalStateException if this is read before the first assignment,
    // so no default balance of zero is ever assumed.
    var walletBalance: Double by Delegates.notNull()
    // Filled only by onCardsFetched; reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var userCards: List<UserCardResult>
    lateinit var orderResult: PaymentOrderResult

    fun takeView(view: PaymentMethodsView) {
        this.view = view
    }

    fun doPayment(eventId: Int,
                  addressId: Int?,
                  couponCode: String?,
                  seatsToken: String?,
                  eventDateId: Int,
                  questionsAnswers: List<QuestionAnswerParams>?) {

        view.showLoading()

        // Every ticket payment sends the fixed type "online_checkout". The nullable address,
        // coupon, seats token and answers are passed through unchanged, null included.
        val paymentOrderParams = PaymentParams(paymentType = "online_checkout",
                eventId = eventId,
                userAddressId = addressId,
                couponDiscount = couponCode,
                questionsAnswers = questionsAnswers,
                seatsHoldToken = seatsToken,
                eventDateId = eventDateId)

        interactor.doPayment(paymentOrderParams)
    }

    fun setTicketPaymentMethods(eventCheckout: EventCheckout) {
        view.hideLoading()

        // Only an amount of exactly 0.0 counts as free. In that case the paid options and the
        // wallet branches below are skipped, and walletBalance is never read.
        if (eventCheckout.amount == 0.0) {
            view.setFreeMethodVisibility(View.VISIBLE)
            view.setVisible()
            return
        }

        // Each flag adds one option independently, and nothing here hides an option, so several
        // can be visible together.
        if (eventCheckout.eventOption.paymentBillet) view.setBilletMethodVisibility(View.VISIBLE)
        if (eventCheckout.eventOption.paymentAme) view.setAmeMethodVisibility(View.VISIBLE)
        if (eventCheckout.eventOption.paymentPix) view.setPixMethodVisibility(View.VISIBLE)
        if (eventCheckout.eventOption.paymentCredit) view.setCreditMethodVisibility(View.VISIBLE)
        if (eventCheckout.eventOption.paymentTap) view.setTapMethodVisibility(View.VISIBLE)

        // Worked case: with a balance of 50.0 and an amount of 30.0, 20.0 is passed as the
        // subtotal, which is the balance left after paying. A balance equal to the amount gives
        // 0.0.
        if (walletBalance >= eventCheckout.amount) {
            val subtotal = (walletBalance - eventCheckout.amount).formatBRL()
            val wallet = walletBalance.formatBRL()
            view.setWalletMethodVisibility(View.VISIBLE, subtotal, wallet)
        } else if (walletBalance > 0) {
            val subtotal = (eventCheckout.amount - walletBalance).formatBRL()
            val wallet = walletBalance.formatBRL()
            view.setWalletAndPixMethodVisibility(View.VISIBLE, subtotal, wallet)
        }

        view.setVisible()
    }

    fun setStorePaymentMethods(paymentOptions: List<StorePaymentOption>) {
        view.hideLoading()

        // Codes are matched as exact strings. Unknown codes are ignored and duplicates have no
        // further effect; an empty list shows no option but still makes the view visible.
        val storeOptions = paymentOptions.map { it.code }
        if (storeOptions.contains("ingresse_bank_slip")) view.setBilletMethodVisibility(View.VISIBLE)
        if (storeOptions.contains("ingresse_pix")) view.setPixMethodVisibility(View.VISIBLE)
        if (storeOptions.contains("ingresse_credit_card")) view.setCreditMethodVisibility(View.VISIBLE)

        view.setVisible()
    }

    fun setCheckoutPayment(checkoutUrl: String) {
        view.hideLoading()
        view.setCheckoutVisibility(View.VISIBLE, checkoutUrl)
    }

    fun onCardsFetched(userCards: List<UserCardResult>) {
        this.userCards = userCards
    }

    fun onWalletFetched(balance: Double) {
        this.walletBalance = balance
    }

    fun fetchUserWalletBalance() {
        view.showLoading()
        interactor.fetchUserWallet()
    }

    fun fetchCardsAndWallet() {
        view.showLoading()
        interactor.fetchUserCardsAndWallet()
    }

    fun fetchStorePaymentsOptions(storeId: Int) {
        view.showLoading()
        // With no user, no request is sent, yet the loading state stays shown because nothing
        // here hides it.
        CustomApplication.application.user?.let {
            storeInteractor.getPaymentOptions(storeId, it.id)
        }
    }

    fun addStoreOrder(storeCheckout: StoreCheckout) {
        view.showLoading()
        storeInteractor.addOrder(storeCheckout)
    }

    fun getStoreOrderValue(storeCheckout: StoreCheckout) {
        // Loading is shown only when user is present, unlike the other store fetches, which show
        // it first.
        CustomApplication.application.user?.let { user ->
            view.showLoading()
            storeInteractor.getOrderValue(storeId = storeCheckout.storeId,
                    userId = user.id,
                    addressId = storeCheckout.addressId,
                    shippingCode = storeCheckout.shippingCode)
        }
    }

    // With no user, no request is sent and the loading state set just above is left showing.
    fun fetchStoreCreditInstallments(storeId: Int, orderId: Int) {
        view.showLoading()
        CustomApplication.application.user?.let { user ->
            storeInteractor.getCreditInstallments(storeId, orderId, user.id)
        }
    }
}
