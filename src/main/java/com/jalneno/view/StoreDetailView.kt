/*
 * Contract that shows a Store and its Store.Product list with loading.
 */
package com.jalneno.view

import com.data.model.store.Store

interface StoreDetailView {
    fun setStoreData(store: Store)
    fun initProductList(productList: List<Store.Product>)
    fun showLoading()
    fun hideLoading()
}
