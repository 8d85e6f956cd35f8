/*
 * Describes one purchasable event item with pricing, quantity bounds and a password flag;
 * ticket_password is its only mutable field.
 */
package com.data.model.tickets

import java.util.Date

data class EventPurchaseItem(
	val id: Int,
	val name: String,
	val description: String?,
	val lot: String?,
	val value: Double?,
	val tax: Double?,
	val quantity: Int?,
	val minQuantity: Int,
	val maxQuantity: Int,
	val valueWithTax: Double,
	val startDate: Date?,
	val need_password: Boolean,
	var ticket_password: String?
)
