// Stand-in for the vendor web-checkout SDK of the store payments (not served anywhere here): a
// plain web view that opens the checkout page; it reads no result back from the page.
package com.ingresse.gateway

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

class CheckoutWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr) {
    /** Kept for the caller; this stand-in has no way to learn the payment's status, so never calls it. */
    private var listener: CheckoutWebViewListener? = null

    fun setCheckoutWebViewListener(listener: CheckoutWebViewListener) {
        this.listener = listener
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun renderCheckout(params: CheckoutParams) {
        settings.javaScriptEnabled = true
        webViewClient = WebViewClient()
        loadUrl(params.checkoutUrl)
    }
}
