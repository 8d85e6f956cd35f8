/*
 * Shows a URL in a WebView, with JavaScript optionally enabled, and is launched through
 * getActivityIntent. onCreate reads the URL and JavaScript flag from saved state when present,
 * otherwise from the launching intent, and onSaveInstanceState writes both back under the same
 * keys. Each onResume shows the loading overlay and loads the URL again, and the WebViewClient
 * hides the overlay when a page finishes. Back presses step back through the WebView history
 * before finishing.
 */
package com.jalneno.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import com.jalneno.R
import com.jalneno.databinding.ActivityGenericWebViewBinding
import com.jalneno.extensions.hideLoading
import com.jalneno.extensions.showLoading
import kotlin.jvm.JvmStatic

class GenericWebViewActivity : BaseActivity() {

    private lateinit var binding: ActivityGenericWebViewBinding
    private lateinit var url: String
    private var jsEnabled: Boolean = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base onCreate has already set the layout from getLayoutResource; this replaces it
        // with the binding's root, so binding.webviewGeneric is the view on screen.
        binding = ActivityGenericWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setOnBackPressed()

        // Saved state is checked first so a recreated activity keeps its flag; if neither source
        // has it, the value is false.
        jsEnabled = savedInstanceState?.getBoolean(JS_ENABLED) ?: intent.getBooleanExtra(JS_ENABLED, false)
        binding.webviewGeneric.settings.javaScriptEnabled = jsEnabled
        // If neither the saved state nor the intent holds a URL, toString turns the null into the
        // text "null", so url itself is never null.
        url = savedInstanceState?.getString(URL_TO_OPEN) ?: intent.getStringExtra(URL_TO_OPEN).toString()
        binding.webviewGeneric.webChromeClient = WebChromeClient()
        binding.webviewGeneric.webViewClient = WebViewContactClient()

        setOnBackPressed()
    }

    public override fun onResume() {
        super.onResume()

        // Shown on every resume because the page is reloaded each time;
        // WebViewContactClient.onPageFinished hides it.
        window.decorView.showLoading()

        binding.webviewGeneric.settings.useWideViewPort = true
        binding.webviewGeneric.loadUrl(url)
    }

    private fun setOnBackPressed() {
        onBackPressedDispatcher.addCallback {
            if (binding.webviewGeneric.canGoBack()) {
                binding.webviewGeneric.goBack()
            } else {
                finish()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(
            URL_TO_OPEN,
            url
        )
        outState.putBoolean(JS_ENABLED, jsEnabled)
    }

    override fun getLayoutResource(): Int = R.layout.activity_generic_web_view

    private inner class WebViewContactClient : WebViewClient() {

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Loading the URL in this same view and returning true keeps links that reach this
            // overload inside this WebView.
            view.loadUrl(url)
            return true
        }

        override fun onPageFinished(
            view: WebView,
            url: String
        ) {
            window.decorView.hideLoading()
            super.onPageFinished(view, url)
        }
    }

    companion object {
        private const val URL_TO_OPEN = "URL_TO_OPEN"
        private const val JS_ENABLED = "JS_ENABLED"

        /**
         * The extras use the same keys that onCreate reads and onSaveInstanceState writes;
         * jsEnabled defaults to false.
         */
        @JvmStatic
        fun getActivityIntent(context: Context?, url: String?, jsEnabled: Boolean = false): Intent =
            Intent(context, GenericWebViewActivity::class.java).apply {
                putExtra(URL_TO_OPEN, url)
                putExtra(JS_ENABLED, jsEnabled)
            }
    }
}
