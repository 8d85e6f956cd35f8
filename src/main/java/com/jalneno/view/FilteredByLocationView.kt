/*
 * Contract for an Event list with loading and tap toggling, without the swipe refresh members of
 * EventsView.
 */
package com.jalneno.view

import com.data.model.tickets.Event

interface FilteredByLocationView {
    fun clearList()
    fun addEventItems(eventsList: List<Event>)
    fun showEventDetail(event: Event)
    fun showLoading()
    fun hideLoading()
    fun initEventList()
    fun setEventListClickEnabled(enabled: Boolean)
}
