/*
 * Contract for a billet payment screen that shows installment info, toggles continuing and reports
 * errors. It has two success calls. One takes a ticket PaymentOrderResult and the other a store
 * billet.
 */
package com.jalneno.view

import com.afollestad.materialdialogs.MaterialDialog
import com.data.model.store.server.StorePaymentBilletResponse
import com.data.model.tickets.Installment
import com.data.model.tickets.PaymentOrderResult

interface PaymentBilletView {
    fun setInstallmentInfo(installment: Installment)
    fun continueButtonEnabled(enabled: Boolean)
    fun showBilletPaymentSuccessView(billetPayResult: PaymentOrderResult)
    fun showLoading()
    fun hideLoading()
    fun showErrorDialog(content: String?, positiveText: Int?, negativeText: Any?, onPositive: ((MaterialDialog) -> Unit)?)
    /**
     * Takes a store billet response type rather than the PaymentOrderResult used for ticket
     * orders.
     */
    fun showStoreBilletPaymentSuccessView(billet: StorePaymentBilletResponse.Billet)
}
