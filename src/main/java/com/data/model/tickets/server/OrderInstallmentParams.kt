/*
 * Request body naming an order and one of its installments. Either id may be null.
 */
package com.data.model.tickets.server

import com.google.gson.annotations.SerializedName

data class OrderInstallmentParams(
	@SerializedName("order_id")
	val orderId: Int?,
	@SerializedName("order_installment_id")
	val orderInstallmentId: Int?,
)
