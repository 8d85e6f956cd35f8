/*
 * Contract for an order review screen. It fetches and holds an EventCheckout, lists grouped
 * tickets and applies a coupon discount. It can then route to phone verification, questions or the
 * address view for an event id.
 */
package com.jalneno.view

import com.data.model.tickets.EventCheckout
import com.data.model.tickets.GroupedCheckoutTickets
import com.data.model.tickets.OrderQuestions

interface OrderReviewView {
    fun setVisibility()
    fun fetchEventCheckout()
    fun setEventCheckout(eventCheckout: EventCheckout)
    fun setData(eventCheckout: EventCheckout)
    fun showUserAddressView(eventId: String)
    fun addItems(groupedTicketList: List<GroupedCheckoutTickets>)
    /**
     * The coupon code is nullable, so a call may carry no code.
     */
    fun saveCouponCode(couponCode: String?)
    /**
     * Receives the discount and the discounted total as two separate Doubles.
     */
    fun setDiscount(couponDiscount: Double, totalPriceDiscounted: Double)
    fun continueButtonEnabled(enabled: Boolean)
    fun showLoading()
    fun hideLoading()
    fun showPhoneVerificationDialog()
    fun showQuestionsView(questionsList: OrderQuestions)
}
