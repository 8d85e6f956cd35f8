/*
 * Requests pages of agencies for a list, showing a loader for the first page and handling
 * pull-to-refresh.
 */
package com.jalneno.presenter

import android.view.View
import com.data.interactor.AgenciesInteractor
import com.data.model.tickets.Agency
import com.jalneno.view.AgenciesView
import javax.inject.Inject

class AgenciesPresenter @Inject constructor(
    private val interactor: AgenciesInteractor
) {

    private lateinit var view: AgenciesView

    private var lastPage: Int = 1


    fun takeView(view: AgenciesView) {
        this.view = view
    }

    fun fetchAgencies(page: Int) {
        lastPage = page

        // The full-screen loader appears only for page 1 when no swipe refresh is running, so
        // later pages and refreshes load without it.
        if (page == 1) {
            if (!view.getIsRefreshing()) {
                view.showLoading()
            }
        }

        interactor.fetchAgencies(page)
    }

    fun onItemsLoaded(agencyList: List<Agency>) {
        // During a refresh the old items are cleared before the new page is added, so a refresh
        // replaces the list instead of appending to it.
        if(view.getIsRefreshing()) {
            view.hideSwipeRefresh()
            view.clearList()
        }

        view.addAgencyItems(agencyList)
        view.hideLoading()
        view.setVisibility(View.VISIBLE)
    }

}
