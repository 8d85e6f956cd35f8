/*
 * Gson fills categories from the response's "result" array, and status fields come from
 * BaseResponse.
 */
package com.data.model.store.server

import com.data.model.store.StoreCategory
import com.google.gson.annotations.SerializedName

data class StoreCategoriesResponse(
    @SerializedName("result")
    val categories: List<StoreCategory>
) : BaseResponse()
