/*
 * Gson places the "result" object into storeDetail as a Store.
 */
package com.data.model.store.server

import com.data.model.store.Store
import com.google.gson.annotations.SerializedName

data class StoreDetailResponse(
    @SerializedName("result")
    val storeDetail: Store
) : BaseResponse()
