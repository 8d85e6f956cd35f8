package com.jalneno.view

import com.data.model.store.server.StoreGetOrderResponse

/**
 * Callbacks for a store order.
 */
interface StoreOrderDetailView {
    fun initProductList(productList: MutableList<StoreGetOrderResponse.StoreOrder.Product>)
    fun showLoading()
    fun hideLoading()
    /**
     * The order is nullable, so implementations must handle null.
     */
    fun setStoreData(order: StoreGetOrderResponse.StoreOrder?)
    fun setVisible()
    fun setupPaymentDetails(paymentType: String)
    fun setupQrCode(qrCode: String)
    fun setupShippingDetails(shippingDetails: StoreGetOrderResponse.StoreOrder?)
    /**
     * Status arrives as an Int code.
     */
    fun setupStatus(status: Int)
}
