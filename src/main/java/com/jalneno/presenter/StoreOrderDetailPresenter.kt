/*
 * Loads one store order for the signed-in user and fills StoreOrderDetailView with its products,
 * status, QR code, store, shipping and payment details. Optional parts are set only when present,
 * while the store data and shipping setup always get the whole order.
 */
package com.jalneno.presenter

import com.data.interactor.StoreInteractor
import com.data.model.store.server.StoreGetOrderResponse
import com.jalneno.CustomApplication
import com.jalneno.view.StoreOrderDetailView

import javax.inject.Inject

class StoreOrderDetailPresenter @Inject constructor(private val interactor: StoreInteractor) {

    private lateinit var view: StoreOrderDetailView

    fun takeView(view: StoreOrderDetailView) {
        this.view = view
    }

    fun getOrderData(storeId: Int, orderId: Int) {
        view.showLoading()
        CustomApplication.application.user?.id?.let {
            interactor.getOrder(storeId, it, orderId)
        }
    }

    fun onOrderLoaded(storeOrder: StoreGetOrderResponse.StoreOrder) {

        storeOrder.products?.let { products ->
            view.initProductList(products)
        }

        storeOrder.orderStatusId?.let { status ->
            view.setupStatus(status)
        }

        // Only the QR code's base64 text is passed, and only when both the QR object and its text
        // are non-null.
        storeOrder.qrCode?.base64?.let { qrCode ->
            view.setupQrCode(qrCode)
        }

        view.setStoreData(storeOrder)

        view.setupShippingDetails(storeOrder)

        storeOrder.paymentCode?.let { code ->
            view.setupPaymentDetails(code)
        }

        view.hideLoading()
        view.setVisible()
    }

}
