package com.data.model.tickets.server

import com.data.model.store.server.BaseResponse
import com.data.model.tickets.EventOrderDetail
import com.google.gson.annotations.SerializedName

/**
 * The single order detail sits under result, like the other replies' payloads.
 */
data class MySpecificTicketResponse(
    @SerializedName("result")
    val result: EventOrderDetail
) : BaseResponse()
