/*
 * Contract for order verification that shows loading, a rejected or success outcome, and an error
 * dialog.
 */
package com.jalneno.view

import com.afollestad.materialdialogs.MaterialDialog

interface PaymentOrderVerifyView {
    fun showLoading()
    fun hideLoading()
    fun showPaymentRejectedView()
    fun showPaymentSuccessView()
    fun showErrorDialog(content: String?, positiveText: Int?, negativeText: Any?, onPositive: ((MaterialDialog) -> Unit)?)
}
