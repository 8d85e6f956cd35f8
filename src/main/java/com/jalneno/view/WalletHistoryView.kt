/*
 * Contract that shows the history from a List<Any>, or a layout with no transactions.
 */
package com.jalneno.view

interface WalletHistoryView {
    fun initHistoryAdapter(historyResults: List<Any>)
    fun setNoTransactionLayout()
    fun showLoading()
    fun hideLoading()
}
