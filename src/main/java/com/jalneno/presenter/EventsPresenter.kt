/*
 * Drives a paged event list: fetch calls go to the interactor, and onItemsLoaded puts the returned
 * items into the view.
 */
package com.jalneno.presenter

import com.data.interactor.EventsInteractor
import com.data.model.tickets.Event
import com.jalneno.view.EventsView
import javax.inject.Inject

class EventsPresenter @Inject constructor(private val interactor: EventsInteractor) {

  lateinit var view: EventsView
  private var lastPage = 1

  fun takeView(view: EventsView) {
    this.view = view
  }

  fun onItemsLoaded(eventList: List<Event>) {
    // During a pull-to-refresh the old items are cleared first, so the new page replaces the list
    // instead of being appended to it.
    if (view.getIsRefreshing()) {
      view.hideSwipeRefresh()
      view.clearList()
    }

    view.hideLoading()
    view.addEventItems(eventList)
  }

  fun fetchEvents(page: Int) {
    lastPage = page
    interactor.fetchEvents(page)
  }

  fun fetchCityFilteredEvents(city: String) {
    interactor.fetchCityFilteredEvents(city)
  }

  fun fetchLocations() {
    interactor.fetchLocations()
  }

}
