/*
 * Keeps the selected category as LiveData. fetchCategories remembers the last store id passed to
 * it, then asks the interactor for that store's categories.
 */
package com.jalneno.presenter

import androidx.lifecycle.MutableLiveData

import com.data.interactor.StoreInteractor

import javax.inject.Inject

class StoreCategoriesPresenter @Inject constructor(private val interactor: StoreInteractor) {

    var selectedCategory = MutableLiveData<Int>()
    var storeId: Int? = null

    fun fetchCategories(storeId: Int) {
        this.storeId = storeId
        interactor.fetchStoreCategories(storeId)
    }

}
