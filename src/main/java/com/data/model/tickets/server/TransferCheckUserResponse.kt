package com.data.model.tickets.server

import com.data.model.store.server.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * result is nullable, so each use has to handle null.
 */
data class TransferCheckUserResponse(
    @SerializedName("result")
    val result: TransferCheckUserResult?
) : BaseResponse()
