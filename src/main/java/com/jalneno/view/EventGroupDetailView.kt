/*
 * Contract for an event group screen that shows the group, its events and agencies. It opens a
 * calendar Intent, shares the group, and opens a single event by its String id.
 */
package com.jalneno.view

import android.content.Intent
import com.data.model.tickets.Agency
import com.data.model.tickets.EventGroupDetail

interface EventGroupDetailView {
    /**
     * The list flag and the String items arrive with the group detail, while setEventList takes
     * the same EventGroupDetail type on its own.
     */
    fun setData(eventGroupDetail: EventGroupDetail, isList:Boolean, items:List<String>)
    fun setEventList(eventGroup: EventGroupDetail)
    fun initCalendarButton()
    fun initAgencyList(agencyList: List<Agency>)
    fun showLoading()
    fun hideLoading()
    fun hideAgencySection()
    fun goToEventDetail(eventId: String)
    fun openCalendar(intent: Intent)
    fun shareEventGroup(name: String, url: String)
}
