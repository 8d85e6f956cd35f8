/*
 * Contract for a pix payment screen that shows installment info and toggles continuing.
 */
package com.jalneno.view

import com.afollestad.materialdialogs.MaterialDialog
import com.data.model.tickets.Installment

interface PaymentPixView {
    fun setInstallmentInfo(installment: Installment)
    fun continueButtonEnabled(enabled: Boolean)
    /**
     * The result is typed Any? here, unlike the PaymentOrderResult used by the other payment
     * views.
     */
    fun showPaymentPixSuccessView(pixPayResult: Any?)
    fun showLoading()
    fun hideLoading()
    fun showErrorDialog(content: String?, positiveText: Int?, negativeText: Any?, onPositive: ((MaterialDialog) -> Unit)?)
}
