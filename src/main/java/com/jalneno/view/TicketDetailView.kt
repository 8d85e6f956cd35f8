/*
 * Contract that marks the item at an Int position as transferred back and opens an analysis web
 * view by URL.
 */
package com.jalneno.view

interface TicketDetailView {
    fun showLoading()
    fun hideLoading()
    fun setViewAsTransferredBack(position: Int)
    fun startAnalysisWebView(url: String)
}
