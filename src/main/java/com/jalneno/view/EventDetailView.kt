/*
 * Contract for an event detail screen. It shows an EventDetail and its agencies, or hides the
 * agency section, and opens a calendar or share action. It routes to date selection, ticket
 * selection or a seats map.
 */
package com.jalneno.view

import android.content.Intent
import com.data.model.tickets.Agency
import com.data.model.tickets.EventDate
import com.data.model.tickets.EventDetail

interface EventDetailView {
    fun setData(event: EventDetail)
    fun initCalendarButton()
    fun initAgencyList(agencyList: List<Agency>)
    fun showLoading()
    fun hideLoading()
    fun hideAgencySection()
    /**
     * The caller passes a ready Intent rather than the event fields.
     */
    fun openCalendar(intent: Intent)
    fun shareEvent(name: String, url: String)
    /**
     * Receives every EventDate together with a seats flag, while the two calls below each receive
     * one chosen date.
     */
    fun goToDateSelection(dates: List<EventDate>, seatsEnabled: Boolean)
    fun goToTicketSelection(date: EventDate)
    fun goToSeatsMap(date: EventDate)
}
