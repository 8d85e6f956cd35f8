/*
 * Contract for paying with wallet balance plus pix. It shows three String values, toggles
 * continuing and reports success with a PaymentOrderResult.
 */
package com.jalneno.view

import com.afollestad.materialdialogs.MaterialDialog
import com.data.model.tickets.PaymentOrderResult

interface PaymentWalletAndPixView {
    /**
     * All three amounts arrive already as Strings.
     */
    fun setValues(totalPriceDiscounted: String, walletBalance: String, pixValue: String)
    fun continueButtonEnabled(enabled: Boolean)
    fun showPaymentSuccessView(orderResult: PaymentOrderResult)
    fun showLoading()
    fun hideLoading()
    fun showErrorDialog(content: String?, positiveText: Int?, negativeText: Any?, onPositive: ((MaterialDialog) -> Unit)?)
}
