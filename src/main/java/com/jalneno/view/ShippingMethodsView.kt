package com.jalneno.view

import com.data.model.store.ShippingOption

/**
 * Contract that builds the list from ShippingOption values and shows loading.
 */
interface ShippingMethodsView {
    fun initShippingRecycler(shipping_options: List<ShippingOption>)
    fun showLoading()
    fun hideLoading()
}
