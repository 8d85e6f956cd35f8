/*
 * Drives the order review screen: it asks the interactor for a checkout, takes the result in
 * onCheckoutFetched and fills the view with it. takeView must run first, since most methods call
 * the lateinit view. The checkout, its event, the coupon and the verification flag are kept
 * between calls. A coupon lookup needs a checkout already fetched, and the checkout click, phone
 * verification and user verification callbacks lead to proceedToPayment, which opens either the
 * questions screen or the address screen.
 */
package com.jalneno.presenter

import android.app.Activity
import com.data.interactor.OrderReviewInteractor
import com.data.model.tickets.EventCheckout
import com.data.model.tickets.EventDetail
import com.data.model.tickets.GroupedCheckoutTickets
import com.data.model.tickets.OrderQuestions
import com.data.model.tickets.server.UserVerifyResponse
import com.jalneno.view.OrderReviewView
import javax.inject.Inject

class OrderReviewPresenter @Inject constructor(
    private val interactor: OrderReviewInteractor
) {
    private lateinit var view: OrderReviewView

    private lateinit var eventCheckout: EventCheckout
    private var userVerified = false
    private lateinit var event: EventDetail
    private var couponCode: String? = null


    //region TakeView, Interactors and Callbacks

    fun takeView(view: OrderReviewView) {
        this.view = view
    }

    fun fetchEventCheckout(eventId: String) {
        view.showLoading()
        interactor.fetchEventCheckout(eventId)
    }

    fun onCheckoutFetched(eventCheckout: EventCheckout) {
        this.eventCheckout = eventCheckout
        this.event = eventCheckout.event

        view.hideLoading()

        // With a positive discount, only the discount and the coupon reach the view, then it
        // returns; tickets, the verification flag and the view data stay as before. A null or zero
        // discount takes the full setup below.
        if ((eventCheckout.discount != null) && (eventCheckout.discount!! > 0)) {
            view.setDiscount(eventCheckout.discount!!, eventCheckout.amount)
            return view.saveCouponCode(this.couponCode)
        }

        // Group the tickets by id and seat
        val checkoutTicketsList = eventCheckout.tickets.groupBy { Pair(it.id, it.seat) }
            .map { (ids, tickets) ->
                GroupedCheckoutTickets(ids, tickets)
            }

        // Anything but true, including null, counts as unverified.
        this.userVerified = (eventCheckout.userVerified == true)

        view.setData(eventCheckout)
        view.addItems(checkoutTicketsList)
        view.setVisibility()
    }

    /**
     * The coupon is trimmed and stored even when blank, but only a non-empty one triggers a
     * request. It reads event, so a checkout must have been fetched first.
     */
    fun onCouponEntered(coupon: String) {
        this.couponCode = coupon.trim()
        if (!this.couponCode.isNullOrEmpty()) {
            view.showLoading()
            interactor.fetchEventCheckoutWithCoupon(event.id.toString(), this.couponCode!!)
        }
    }

    //endregion

    fun onCheckoutClicked() {
        if (this.userVerified) {
            proceedToPayment(eventCheckout)
        } else {
            view.showPhoneVerificationDialog()
        }
    }

    //region Callbacks

    fun onPhoneVerification(resultCode: Int) {
        // Only RESULT_OK acts. Without a loaded checkout, the view is asked to fetch one instead
        // of paying.
        if (resultCode == Activity.RESULT_OK) {
            if (::eventCheckout.isInitialized) {
                proceedToPayment(eventCheckout)
            } else {
                view.fetchEventCheckout()
            }
        }
    }

    fun onUserVerified(userVerifyResponse: UserVerifyResponse) {
        view.hideLoading()
        // The coupon is saved whatever the outcome; payment goes on only when success is true.
        view.saveCouponCode(couponCode)
        if (userVerifyResponse.success == true) {
            proceedToPayment(eventCheckout)
        }
    }

    //endregion

    private fun proceedToPayment(eventCheckout: EventCheckout) {
        view.setEventCheckout(eventCheckout)

        val ticketsQuestions = eventCheckout.ticketsQuestions
        // Null or empty questions skip straight to the address screen.
        if (ticketsQuestions.isNullOrEmpty()) {
            view.showUserAddressView(eventCheckout.eventId.toString())
        } else {
            val questions = OrderQuestions(ticketsQuestions)
            view.showQuestionsView(questions)
        }
    }
}
