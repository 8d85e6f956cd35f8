/*
 * Contract for an event list screen that receives Event batches, tracks refresh and loading, and
 * opens either event detail or group detail for a tapped Event.
 */
package com.jalneno.view

import com.data.model.tickets.Event

interface EventsView {
    fun clearList()
    fun addEventItems(eventsList: List<Event>)
    fun showEventDetail(event: Event)
    fun showLoading()
    fun hideLoading()
    fun getIsRefreshing(): Boolean
    fun hideSwipeRefresh()
    fun initEventList()
    /**
     * Lets the caller switch list taps on or off.
     */
    fun setEventListClickEnabled(clickEnabled: Boolean)
    fun showEventGroupDetail(event: Event)
}
