/*
 * Contract for the two factor code step. Errors come either as an Int or as nullable String
 * content.
 */
package com.jalneno.view

interface SignInTwoFactorCodeView {
    fun onBackPressed()
    fun hideLoading()
    fun showLoading()
    fun onCodeSuccess()
    fun onFinish()
    fun setPhoneButtonEnabled(enabled: Boolean)
    fun setInternalError(error: Int)
    fun setExternalError(content: String?)
}
