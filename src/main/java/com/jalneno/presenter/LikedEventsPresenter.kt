/*
 * Loads the user's liked events through the interactor, showing the loading state first.
 * onLikedEventsLoaded hides it again; takeView must come first.
 */
package com.jalneno.presenter

import com.data.interactor.UserInteractor
import com.jalneno.view.LikedEventsView
import javax.inject.Inject

class LikedEventsPresenter @Inject constructor(private val interactor: UserInteractor){

  private lateinit var view : LikedEventsView

  fun takeView(view : LikedEventsView){
    this.view = view
  }

  fun fetchLikedEvents(){
    view.showLoading()
    interactor.fetchUserLikedEvents()
  }

  /**
   * Only hides the loading state; the event items are not passed through here.
   */
  fun onLikedEventsLoaded(){
    view.hideLoading()
  }


}
