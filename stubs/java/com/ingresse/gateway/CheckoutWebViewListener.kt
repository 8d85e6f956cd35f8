// Stand-in for the vendor web-checkout SDK of the store payments (not served anywhere here): a
// plain web view that opens the checkout page, whose status reaches the listener.
package com.ingresse.gateway

interface CheckoutWebViewListener {
    fun onCheckoutSuccess(status: String?)

    fun onTimeout()
}
