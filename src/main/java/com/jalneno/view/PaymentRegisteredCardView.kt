/*
 * Contract for paying with a saved card. It shows a UserCardResult and installment info, and
 * clears the CVV. The outcome can lead to verification, success, under analysis with a nullable
 * URL, or an error.
 */
package com.jalneno.view

import com.afollestad.materialdialogs.MaterialDialog
import com.data.model.tickets.Installment
import com.data.model.tickets.PaymentOrderResult
import com.data.model.tickets.server.UserCardResult

interface PaymentRegisteredCardView {
    fun continueButtonEnabled(enabled: Boolean)
    fun showPaymentSuccessView(orderResult: PaymentOrderResult)
    fun goToPaymentOrderVerify(orderResult: PaymentOrderResult)
    fun showError(error: Int)
    fun showLoading()
    fun hideLoading()
    fun showPaymentUnderAnalysisView(transactionUrl: String?)
    fun setCardInfo(registeredCardResult: UserCardResult)
    fun setInstallmentInfo(installment: Installment)
    /**
     * Takes no value and acts only on the CVV input.
     */
    fun clearCvv()
    /**
     * Receives a single visibility Int for the screen.
     */
    fun setVisibility(visibility: Int)
    fun showErrorDialog(content: String?, positiveText: Int?, negativeText: Any?, onPositive: ((MaterialDialog) -> Unit)?)
}
