/*
 * Contract for a wallet deposit. It routes to the pix or billet step with a PaymentOrderResult.
 */
package com.jalneno.view

import com.afollestad.materialdialogs.MaterialDialog
import com.data.model.tickets.PaymentOrderResult

interface WalletDepositView {
    fun goToWalletDepositPix(pixOrder: PaymentOrderResult)
    fun goToWalletDepositBillet(billetOrder: PaymentOrderResult)
    fun showLoading()
    fun hideLoading()
    fun showErrorDialog(content: String?, positiveText: Int?, negativeText: Any?, onPositive: ((MaterialDialog) -> Unit)?)
}
