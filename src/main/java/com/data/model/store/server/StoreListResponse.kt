package com.data.model.store.server

import com.data.model.store.Store
import com.google.gson.annotations.SerializedName

/**
 * The stores arrive under result. If that key is missing, stores is null rather than empty.
 */
data class StoreListResponse(
    @SerializedName("result")
    val stores: List<Store>?
) : BaseResponse()
