/*
 * Handles wallet deposits. takeView sets the view, the fetch and deposit calls show loading and go
 * to the interactor, and onWalletDeposit routes the returned order by its status. A
 * waiting-payment order opens the billet or Pix screen chosen by paymentType, and a refused one
 * shows its message in an error dialog.
 */
package com.jalneno.presenter

import com.data.constants.OrderStatusType
import com.data.interactor.WalletInteractor
import com.data.model.tickets.PaymentOrderResult
import com.data.model.tickets.server.WalletDepositParams
import com.jalneno.view.WalletDepositView
import javax.inject.Inject

class WalletDepositPresenter @Inject constructor(private val interactor: WalletInteractor) {

    private lateinit var view: WalletDepositView

    fun takeView(view: WalletDepositView) {
        this.view = view
    }

    fun fetchUserAddresses() {
        view.showLoading()
        interactor.fetchUserAddressesList()
    }

    fun doWalletDeposit(walletDepositParams: WalletDepositParams) {
        view.showLoading()

        interactor.doWalletDeposit(walletDepositParams)
    }

    fun onWalletDeposit(orderResult: PaymentOrderResult) {
        // Statuses other than waitingPayment and refused match no branch, so nothing happens for
        // them.
        when (orderResult.statusId) {
            OrderStatusType.waitingPayment -> {
                onWalletDepositSuccessful(orderResult)
            }
            OrderStatusType.refused -> {
                view.hideLoading()
                // A refused order with a null message hides loading but shows no dialog.
                orderResult.message?.let {
                    view.showErrorDialog(it, null, null, null)
                }
            }
        }
    }

    private fun onWalletDepositSuccessful(orderResult: PaymentOrderResult) {
        view.hideLoading()

        // Redireciona conforme o tipo de pagamento do depósito
        when (orderResult.paymentType) {
            "online_billet" -> {
                // Any paymentType other than these two strings hides loading without navigating.
                view.goToWalletDepositBillet(orderResult)
            }
            "online_pix" -> {
                view.goToWalletDepositPix(orderResult)
            }
        }
    }
}
