package com.jalneno.view

import com.data.model.store.ShippingOption

/**
 * Receives the shipping options as a mutable list.
 */
interface ShippingMethodsView {
    fun initShippingRecycler(shipping_options: MutableList<ShippingOption>)
    fun showLoading()
    fun hideLoading()
}
