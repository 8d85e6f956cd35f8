/*
 * Contract for a store list with batch adds, clearing, swipe refresh and loading.
 */
package com.jalneno.view

import com.data.model.store.Store

interface StoresView {
    fun clearList()
    fun addStoreItems(storesList: List<Store>)
    fun getIsRefreshing(): Boolean
    fun hideSwipeRefresh()
    fun showLoading()
    fun hideLoading()
}
