/*
 * Parses an account-deletion reply, mapping the JSON key result onto deleteDetails, which may be
 * null.
 */
package com.data.model.tickets.server

import com.data.model.AccountDeleteDetails
import com.data.model.store.server.BaseResponse
import com.google.gson.annotations.SerializedName

data class DeleteUserAccountResponse(
    @SerializedName("result")
    val deleteDetails: AccountDeleteDetails?
) : BaseResponse()
