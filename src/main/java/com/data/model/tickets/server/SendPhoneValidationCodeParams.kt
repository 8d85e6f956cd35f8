/*
 * Request payload with the phone number and provider, both required and non-null.
 */
package com.data.model.tickets.server

data class SendPhoneValidationCodeParams(val phone: String, val provider: String)
