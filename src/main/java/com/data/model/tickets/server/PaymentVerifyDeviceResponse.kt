package com.data.model.tickets.server

import com.data.model.store.server.BaseResponse
import com.data.model.tickets.CardinalTransactionData
import com.google.gson.annotations.SerializedName

/**
 * Extends BaseResponse and maps the "result" object to transactionData, which stays null when that
 * key is missing.
 */
data class PaymentVerifyDeviceResponse(@SerializedName("result") val transactionData: CardinalTransactionData?) : BaseResponse()
