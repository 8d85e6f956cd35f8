/*
 * Manages the saved cards list. A delete call records the card's list position, and onCardDeleted
 * uses it to remove that row from the adapter.
 */
package com.jalneno.presenter

import com.data.interactor.ProfileInteractor
import com.jalneno.view.MyCardsView
import javax.inject.Inject

class MyCardsPresenter @Inject constructor(private val interactor: ProfileInteractor){

  private lateinit var view : MyCardsView

  /**
   * Holds the adapter position of the last card sent for deletion; it stays null until
   * deleteUserCard runs.
   */
  private var deletedCardPosition : Int? = null

  fun takeView(view : MyCardsView){
    this.view = view
  }

  fun fetchCards(){
    interactor.fetchCards()
  }

  fun deleteUserCard(cardId : Int, position : Int){
    view.showLoading()
    deletedCardPosition = position
    interactor.deleteUserCard(cardId)
  }

  fun onCardDeleted() {
    view.hideLoading()

    // Without an earlier deleteUserCard call, the position is null and no row is removed.
    deletedCardPosition?.let {
      view.deleteCardOnAdapter(it)
    }
  }

}
