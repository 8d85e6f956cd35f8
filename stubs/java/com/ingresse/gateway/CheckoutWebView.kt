// Stand-in for the vendor web-checkout SDK of the store payments (not served anywhere here): a
// plain web view that opens the checkout page; the page reports the payment's status through the
// "CheckoutWebView" JavaScript bridge.
package com.ingresse.gateway

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

class CheckoutWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr) {
    private var listener: CheckoutWebViewListener? = null

    fun setCheckoutWebViewListener(listener: CheckoutWebViewListener) {
        this.listener = listener
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun renderCheckout(params: CheckoutParams) {
        settings.javaScriptEnabled = true
        webViewClient = WebViewClient()
        addJavascriptInterface(object {
            @JavascriptInterface
            fun onStatus(status: String?) {
                Handler(Looper.getMainLooper()).post { listener?.onCheckoutSuccess(status) }
            }
        }, "CheckoutWebView")
        loadUrl(params.checkoutUrl)
    }
}
