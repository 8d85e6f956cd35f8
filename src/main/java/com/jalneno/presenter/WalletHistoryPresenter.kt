/*
 * Loads the wallet history and turns it into a flat list for the adapter, in which each distinct
 * date is followed by its transactions. An empty list switches the view to the no-transaction
 * layout instead.
 */
package com.jalneno.presenter

import com.data.interactor.WalletInteractor
import com.data.model.tickets.server.WalletHistoryResponse
import com.jalneno.extensions.formatWalletDate
import com.jalneno.view.WalletHistoryView
import javax.inject.Inject

class WalletHistoryPresenter @Inject constructor(private val interactor: WalletInteractor) {

    private lateinit var view: WalletHistoryView

    fun takeView(view: WalletHistoryView) {
        this.view = view
    }

    fun fetchHistory() {
        view.showLoading()
        interactor.getWalletHistory()
    }

    fun onHistoryFetched(transactions: List<WalletHistoryResponse.Result.Transaction>) {
        if (transactions.isEmpty()) {
            view.hideLoading()
            view.setNoTransactionLayout()
        } else {
            transactions.forEach {
                // Rewrites createdAt in place with formatWalletDate, so the grouping below uses
                // the formatted value and the passed-in transactions are changed.
                it.createdAt = it.createdAt.formatWalletDate("yyyy-MM-dd HH:mm:ss")
            }
            // Agrupa por data: cada data entra na lista seguida das suas transações
            val transactionsByDate = transactions.groupBy { it.createdAt }
            // groupBy keeps dates in order of first appearance and transactions in input order, so
            // A on d1, B on d2 and C on d1 become [d1, A, C, d2, B].
            val historyList = arrayListOf<Any?>()
            transactionsByDate.forEach { (date, dayTransactions) ->
                historyList.add(date)
                historyList.addAll(dayTransactions)
            }

            // The list is built as Any? to hold both dates and transactions, so passing it as
            // List<Any> needs an unchecked cast.
            @Suppress("UNCHECKED_CAST")
            view.initHistoryAdapter(historyList as List<Any>)
        }
    }
}
