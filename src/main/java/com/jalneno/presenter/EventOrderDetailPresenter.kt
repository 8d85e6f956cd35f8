/*
 * Passes order-detail requests to the interactor, first showing the view's loading state. takeView
 * must come first because view is lateinit; neither method here hides the loading indicator again.
 */
package com.jalneno.presenter

import com.data.interactor.EventOrderDetailInteractor
import com.data.model.tickets.EventOrderDetail
import com.jalneno.view.EventOrderDetailView
import javax.inject.Inject

class EventOrderDetailPresenter @Inject constructor(private val interactor : EventOrderDetailInteractor) {

  private lateinit var view : EventOrderDetailView

  fun takeView(view : EventOrderDetailView){
    this.view = view
  }

  fun fetchOrder(orderId : String){
    view.showLoading()
    interactor.fetchOrderDetail(orderId)
  }

  fun generateOrderInstallment(orderInstallment: EventOrderDetail.OrderInstallment) {
    view.showLoading()
    interactor.generateOrderInstallment(orderInstallment)
  }
}
