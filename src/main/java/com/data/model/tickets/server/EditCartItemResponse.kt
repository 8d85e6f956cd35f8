/*
 * Has no @SerializedName, so the JSON keys are the property names.
 */
package com.data.model.tickets.server

data class EditCartItemResponse(
    val success: Boolean?,
    val message: String?
)
