/*
 * Pairs one Store's details with its list of products.
 */
package com.data.model.store

data class StoreLoadedData(
    val storeDetail: Store,
    val productList: List<Store.Product>
)
