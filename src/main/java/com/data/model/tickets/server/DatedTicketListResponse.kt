/*
 * Parses the result array of dated ticket groups on top of BaseResponse.
 */
package com.data.model.tickets.server

import com.data.model.store.server.BaseResponse
import com.google.gson.annotations.SerializedName

data class DatedTicketListResponse(
    @SerializedName("result")
    var result: List<DatedTicketListResult>
): BaseResponse()
