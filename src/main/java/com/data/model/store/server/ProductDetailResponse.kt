/*
 * Wraps one ProductDetail read from the response's result key.
 */
package com.data.model.store.server

import com.data.model.store.ProductDetail
import com.google.gson.annotations.SerializedName

class ProductDetailResponse(
        @SerializedName("result")
        val productDetail: ProductDetail
) : BaseResponse()
