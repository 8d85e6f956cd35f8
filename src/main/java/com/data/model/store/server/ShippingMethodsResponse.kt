/*
 * Lists the ShippingOption entries the server returns under the result key.
 */
package com.data.model.store.server

import com.data.model.store.ShippingOption
import com.google.gson.annotations.SerializedName

data class ShippingMethodsResponse(
        @SerializedName("result")
        val shippingList: List<ShippingOption>
) : BaseResponse()
