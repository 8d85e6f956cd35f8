/*
 * Loads a store's details and products, optionally filtered by category, and then that store's
 * cart for the signed-in user. storeId stays null until onStoreDataLoaded receives an id, so
 * getCart does nothing before then or when no user is signed in.
 */
package com.jalneno.presenter

import com.data.interactor.StoreInteractor
import com.data.model.store.StoreLoadedData
import com.jalneno.CustomApplication
import com.jalneno.view.StoreDetailView

import javax.inject.Inject

class StoreDetailPresenter @Inject constructor(private val interactor: StoreInteractor){

    private var storeId: Int? = null
    private lateinit var view: StoreDetailView

    fun takeView(view: StoreDetailView) {
        this.view = view
    }

    fun getStoreData(storeId: Int) {

        view.showLoading()

        interactor.fetchStoreData(storeId)
    }

    fun getFilteredStoreData(storeId: Int, categoryId: Int) {

        view.showLoading()

        interactor.fetchFilteredStoreData(storeId, categoryId)
    }

    fun getCart() {
        CustomApplication.application.user?.id?.let { userId ->
            storeId?.let { id ->
                interactor.fetchCart(id, userId)
            }
        }
    }

    fun onStoreDataLoaded(storeLoadedData: StoreLoadedData) {

        view.initProductList(storeLoadedData.productList)
        view.setStoreData(storeLoadedData.storeDetail)

        // Only a non-null store id replaces the stored one and triggers a cart fetch.
        storeLoadedData.storeDetail.storeId?.let {
            storeId = it
            getCart()
        }

        view.hideLoading()
    }
}
