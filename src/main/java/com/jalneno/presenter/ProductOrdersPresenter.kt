/*
 * Requests the order list of the signed-in user through the store interactor; with no user or no
 * user id, nothing is requested.
 */
package com.jalneno.presenter

import com.data.interactor.StoreInteractor
import com.jalneno.CustomApplication
import javax.inject.Inject

class ProductOrdersPresenter @Inject constructor(private val interactor: StoreInteractor) {

    fun fetchOrders() {
        CustomApplication.application.user?.id?.let {
            interactor.fetchUserOrderList(
                it
            )
        }
    }

}
