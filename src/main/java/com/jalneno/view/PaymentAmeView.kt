/*
 * Contract for one payment method screen: it shows a total text, toggles continuing and shows
 * success with a PaymentOrderResult.
 */
package com.jalneno.view

import com.afollestad.materialdialogs.MaterialDialog
import com.data.model.tickets.PaymentOrderResult

interface PaymentAmeView {
    fun continueButtonEnabled(enabled: Boolean)
    fun showPaymentAmeSuccessView(amePayResult: PaymentOrderResult)
    fun showLoading()
    fun hideLoading()
    fun setValueText(total: String)
    /**
     * Every argument is nullable, and onPositive receives the MaterialDialog when it is given.
     */
    fun showErrorDialog(content: String?, positiveText: Int?, negativeText: Any?, onPositive: ((MaterialDialog) -> Unit)?)
}
