/*
 * Contract for an agency detail screen that shows an AgencyDetailResult, its EventResult list, a
 * like state and loading.
 */
package com.jalneno.view

import com.data.model.tickets.AgencyDetailResult
import com.data.model.tickets.server.EventResult

interface AgencyDetailView {
    fun initEventList(eventsList: List<EventResult>)
    fun setData(agency: AgencyDetailResult)
    fun setAgencyLike(liked: Boolean)
    fun showLoading()
    fun hideLoading()
}
