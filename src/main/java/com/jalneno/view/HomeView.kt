/*
 * Contract that opens an event or an event group by its String id and shows loading.
 */
package com.jalneno.view

interface HomeView {
    fun showEventDetail(id: String)
    fun showEventGroupDetail(id: String)
    fun showLoading()
    fun hideLoading()
}
