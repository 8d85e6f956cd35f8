/*
 * Wraps the list of Store.Product entries found under result.
 */
package com.data.model.store.server

import com.data.model.store.Store
import com.google.gson.annotations.SerializedName

data class ProductListResponse(
        @SerializedName("result")
        val productList: List<Store.Product>
) : BaseResponse()
