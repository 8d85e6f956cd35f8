/*
 * Requests pages of the store list from the interactor and adds each loaded page to StoresView.
 */
package com.jalneno.presenter

import com.data.interactor.StoreInteractor
import com.data.model.store.Store
import com.jalneno.view.StoresView

import javax.inject.Inject

class StoresPresenter @Inject constructor(private val interactor: StoreInteractor) {
    lateinit var view: StoresView

    fun takeView(view: StoresView) {
        this.view = view
    }

    fun onItemsLoaded(storeList: List<Store>) {
        // During a pull-to-refresh the old list is cleared before the new items are added, so
        // refreshed results replace the existing items instead of duplicating them.
        if (view.getIsRefreshing()) {
            view.hideSwipeRefresh()
            view.clearList()
        }
        view.hideLoading()
        view.addStoreItems(storeList)
    }

    fun getStoreList(page: Int) {
        interactor.fetchStoreList(page)
    }

}
