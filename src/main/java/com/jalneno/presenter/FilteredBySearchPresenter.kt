/*
 * Sends search requests through the interactor, remembering the last non-null query for use with
 * later pages.
 */
package com.jalneno.presenter

import com.data.interactor.FilteredBySearchInteractor
import javax.inject.Inject

class FilteredBySearchPresenter @Inject constructor(private val interactor : FilteredBySearchInteractor) {

  private var lastSearch = ""

  fun fetchFilteredEvents(query : String?, page : Int){
    // A null query keeps the previous search, so a page request can pass null and repeat the same
    // query.
    query?.run { lastSearch = this }
    interactor.fetchFilteredEvents(lastSearch, page)
  }

}
