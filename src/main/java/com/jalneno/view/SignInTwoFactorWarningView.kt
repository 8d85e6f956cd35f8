package com.jalneno.view

/**
 * Contract for the two factor warning step. After SMS success, it opens the code screen with a
 * String provider.
 */
interface SignInTwoFactorWarningView {
    fun onBackPressed()
    fun onFinish()
    fun showLoading()
    fun hideLoading()
    fun onSmsSuccess()
    fun setButtonEnabled(enabled: Boolean)
    fun showError(content: String?)
    fun showSignInTwoFactorCodeActivity(provider: String)
}
