/*
 * Contract for an agency list screen: it receives Agency items in batches, clears the list,
 * manages swipe refresh and loading, and opens one agency's detail.
 */
package com.jalneno.view

import com.data.model.tickets.Agency

interface AgenciesView {
    fun setVisibility(visible: Int)
    fun addAgencyItems(agenciesList: List<Agency>)
    fun clearList()
    /**
     * Lets the caller ask whether a swipe refresh is in progress.
     */
    fun getIsRefreshing(): Boolean
    fun hideSwipeRefresh()
    fun showAgencyDetail(agency: Agency)
    fun initAgencyList()
    fun showLoading()
    fun hideLoading()
}
