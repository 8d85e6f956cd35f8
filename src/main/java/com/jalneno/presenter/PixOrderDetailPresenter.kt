/*
 * Forwards a request for one order's detail, looked up by its string id, to the order-detail
 * interactor; takeView stores the view for the screen.
 */
package com.jalneno.presenter

import com.data.interactor.EventOrderDetailInteractor
import com.jalneno.view.PixOrderDetailView
import javax.inject.Inject

class PixOrderDetailPresenter @Inject constructor(private val interactor: EventOrderDetailInteractor) {

    private lateinit var view: PixOrderDetailView

    fun takeView(view: PixOrderDetailView) {
        this.view = view
    }

    fun fetchOrder(orderId: String) {
        interactor.fetchOrderDetail(orderId)
    }
}
