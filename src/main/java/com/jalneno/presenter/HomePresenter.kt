/*
 * Starts the home screen load by showing the loading state and asking the interactor for the data;
 * takeView must be called first.
 */
package com.jalneno.presenter

import com.data.interactor.HomeInteractor
import com.jalneno.view.HomeView
import javax.inject.Inject

class HomePresenter @Inject constructor(private val interactor: HomeInteractor) {

  private lateinit var view: HomeView

  fun takeView(view: HomeView) {
    this.view = view
  }

  fun fetchData() {
    view.showLoading()

    interactor.fetchData()
  }
}
