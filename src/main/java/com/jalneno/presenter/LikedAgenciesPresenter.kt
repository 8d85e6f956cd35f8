/*
 * Loads the user's liked agencies through the interactor. The loading indicator is shown on
 * request and hidden when onLikedAgenciesLoaded is called; takeView must come first.
 */
package com.jalneno.presenter

import com.data.interactor.UserInteractor
import com.jalneno.view.LikedAgenciesView
import javax.inject.Inject

class LikedAgenciesPresenter @Inject constructor(private val interactor: UserInteractor) {

  private lateinit var view : LikedAgenciesView

  fun takeView(view : LikedAgenciesView){
    this.view = view
  }

  fun fetchLikedAgencies(){
    view.showLoading()
    interactor.fetchUserLikedAgencies()
  }

  /**
   * Only hides the loading state; the agency items are not passed through here.
   */
  fun onLikedAgenciesLoaded() {
    view.hideLoading()
  }
}
