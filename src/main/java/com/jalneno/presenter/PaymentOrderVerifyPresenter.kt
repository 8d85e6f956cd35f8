/*
 * Checks a ticket order's status until it is approved or refused, then shows the matching screen.
 * takeView must be called first. doOrderVerify makes the first check after a three-second wait.
 * onOrderVerifyResponse reschedules another check after DELAY_TO_CHECK_ORDER_AGAIN milliseconds on
 * the main thread for any other status.
 */
package com.jalneno.presenter

import android.os.Handler
import android.os.Looper
import com.data.constants.StatusIds
import com.data.interactor.PaymentInteractor
import com.data.model.tickets.OrderVerifyResult
import com.jalneno.view.PaymentOrderVerifyView
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay

class PaymentOrderVerifyPresenter @Inject constructor(
    private val interactor: PaymentInteractor
) {

    private lateinit var view: PaymentOrderVerifyView

    fun takeView(view: PaymentOrderVerifyView) {
        this.view = view
    }

    fun onOrderVerifyResponse(orderVerifyResult: OrderVerifyResult) {
        when (orderVerifyResult.status.id) {
            StatusIds.approved -> {
                view.hideLoading()
                view.showPaymentSuccessView()
            }
            StatusIds.refused -> {
                view.hideLoading()
                // Pagamento recusado
                view.showPaymentRejectedView()
            }
            else -> {
                // Loading stays visible during these repeated checks.
                Handler(Looper.getMainLooper()).postDelayed({
                    interactor.checkOrderStatus(orderVerifyResult.id)
                }, DELAY_TO_CHECK_ORDER_AGAIN)
            }
        }
    }

    suspend fun doOrderVerify(orderId: Int) {
        view.showLoading()
        // The first check waits 3000 ms. Because this is a suspending call, the caller must be
        // running in a coroutine.
        delay(TimeUnit.SECONDS.toMillis(3))
        interactor.checkOrderStatus(orderId)
    }

}
