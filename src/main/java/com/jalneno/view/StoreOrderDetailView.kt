/*
 * Contract for a store order detail screen. It fills products, store data and shipping from one
 * StoreOrder. It also sets up payment type, a QR code String and an Int status.
 */
package com.jalneno.view

import com.data.model.store.server.StoreGetOrderResponse

interface StoreOrderDetailView {
    fun initProductList(productList: List<StoreGetOrderResponse.StoreOrder.Product>)
    fun showLoading()
    fun hideLoading()
    fun setStoreData(order: StoreGetOrderResponse.StoreOrder)
    fun setVisible()
    fun setupPaymentDetails(paymentType: String)
    fun setupQrCode(qrCode: String)
    /**
     * Receives the whole StoreOrder rather than a separate shipping type.
     */
    fun setupShippingDetails(shippingDetails: StoreGetOrderResponse.StoreOrder)
    fun setupStatus(status: Int)
}
