/*
 * Loads the shipping options for a store and an optional address for the signed-in user, then
 * hands them to the view as a list. fetchShippingOptions shows loading and makes the request, and
 * onShippingFetched fills the list and clears loading.
 */
package com.jalneno.presenter

import com.data.interactor.StoreInteractor
import com.data.model.store.ShippingOption
import com.jalneno.CustomApplication
import com.jalneno.view.ShippingMethodsView
import javax.inject.Inject

class ShippingMethodsPresenter @Inject constructor(private val interactor: StoreInteractor) {
    private lateinit var view: ShippingMethodsView

    fun takeView(view: ShippingMethodsView) {
        this.view = view
    }

    fun fetchShippingOptions(storeId: Int, addressId: Int?) {
        view.showLoading()
        // With no signed-in user nothing is requested, so the loading shown above stays until
        // something else hides it.
        CustomApplication.application.user?.let {
            interactor.getShippingOptions(
                storeId,
                addressId,
                it.id
            )
        }
    }

    fun onShippingFetched(shippingList: List<ShippingOption>) {
        view.initShippingRecycler(shippingList)
        view.hideLoading()
    }
}
