/*
 * Contract with only the loading show and hide calls for an order detail screen.
 */
package com.jalneno.view

interface EventOrderDetailView {
    fun showLoading()
    fun hideLoading()
}
