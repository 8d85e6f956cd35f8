/*
 * Contract for the Tap payment screen. It mirrors the registered card flow, but has no CVV or card
 * info setters.
 */
package com.jalneno.view

import com.afollestad.materialdialogs.MaterialDialog
import com.data.model.tickets.Installment
import com.data.model.tickets.PaymentOrderResult
import com.data.model.tickets.server.UserCardResult

interface PaymentTapView {
    fun setInstallmentInfo(installment: Installment)
    fun continueButtonEnabled(enabled: Boolean)
    /**
     * Success receives the UserCardResult together with the PaymentOrderResult.
     */
    fun showPaymentSuccessView(orderResult: PaymentOrderResult, cardData: UserCardResult)
    fun goToPaymentOrderVerify(orderResult: PaymentOrderResult)
    fun showError(error: Int)
    fun showLoading()
    fun hideLoading()
    fun showPaymentUnderAnalysisView(transactionUrl: String?)
    fun showErrorDialog(content: String?, positiveText: Int?, negativeText: Any?, onPositive: ((MaterialDialog) -> Unit)?)
}
