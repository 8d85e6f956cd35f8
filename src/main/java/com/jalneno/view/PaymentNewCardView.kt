/*
 * Contract for paying with a new card. The outcome can lead to order verification, success, under
 * analysis with a nullable URL, or an error. A separate success call takes store credit and order
 * responses.
 */
package com.jalneno.view

import com.afollestad.materialdialogs.MaterialDialog
import com.data.model.store.server.StoreGetOrderResponse
import com.data.model.store.server.StorePaymentCreditResponse
import com.data.model.tickets.PaymentOrderResult

interface PaymentNewCardView {
    fun continueButtonEnabled(enabled: Boolean)
    fun goToPaymentOrderVerify(orderResult: PaymentOrderResult)
    fun showPaymentSuccessView(orderResult: PaymentOrderResult)
    /**
     * The error arrives as an Int, unlike the nullable String content of showErrorDialog.
     */
    fun showError(error: Int)
    fun showLoading()
    fun hideLoading()
    fun showPaymentUnderAnalysisView(transactionUrl: String?)
    fun showErrorDialog(content: String?, positiveText: Int?, negativeText: Any?, onPositive: ((MaterialDialog) -> Unit)?)
    /**
     * Both arguments are nullable, so this store success call must cope with a missing result or
     * order.
     */
    fun goToStorePaymentSuccess(
        result: StorePaymentCreditResponse.Result?,
        order: StoreGetOrderResponse.StoreOrder?
    )
}
