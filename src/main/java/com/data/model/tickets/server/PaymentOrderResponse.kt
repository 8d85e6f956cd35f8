/*
 * Holds a nullable PaymentOrderResult read from "result", next to the fields inherited from
 * BaseResponse.
 */
package com.data.model.tickets.server

import com.data.model.store.server.BaseResponse
import com.data.model.tickets.PaymentOrderResult
import com.google.gson.annotations.SerializedName

data class PaymentOrderResponse(
	@SerializedName("result")
	val paymentOrderResult: PaymentOrderResult?,
) : BaseResponse()
