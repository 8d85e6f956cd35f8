/*
 * Contract for paying from the wallet. It shows the total and the balance before and after as
 * Strings, toggles continuing and reports success.
 */
package com.jalneno.view

import com.afollestad.materialdialogs.MaterialDialog
import com.data.model.tickets.PaymentOrderResult

interface PaymentWalletView {
    fun setValues(totalPriceDiscounted: String, balanceBefore: String, balanceAfter: String)
    fun continueButtonEnabled(enabled: Boolean)
    fun showPaymentSuccessView(walletPayResult: PaymentOrderResult)
    fun showLoading()
    fun hideLoading()
    fun showErrorDialog(content: String?, positiveText: Int?, negativeText: Any?, onPositive: ((MaterialDialog) -> Unit)?)
}
