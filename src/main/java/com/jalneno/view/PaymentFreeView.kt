/*
 * Contract for a free order screen: it toggles continuing, shows success with a
 * PaymentOrderResult, and shows loading and an error dialog.
 */
package com.jalneno.view

import com.afollestad.materialdialogs.MaterialDialog
import com.data.model.tickets.PaymentOrderResult

interface PaymentFreeView {
    fun continueButtonEnabled(enabled: Boolean)
    fun showPaymentSuccessView(freeOrderResult: PaymentOrderResult)
    fun showLoading()
    fun hideLoading()
    fun showErrorDialog(content: String?, positiveText: Int?, negativeText: Any?, onPositive: ((MaterialDialog) -> Unit)?)
}
