/*
 * Gson reads the credit installment options from "result", and if that key is absent the list
 * stays null.
 */
package com.data.model.store.server

import com.data.model.tickets.Installment
import com.google.gson.annotations.SerializedName

data class StoreGetCreditInstallmentsResponse(
    @SerializedName("result")
    val installments: List<Installment>?
) : BaseResponse()
