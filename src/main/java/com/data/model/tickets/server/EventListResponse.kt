/*
 * Gson maps the JSON "result" array into a list of EventResult, alongside whatever BaseResponse
 * declares.
 */
package com.data.model.tickets.server

import com.data.model.store.server.BaseResponse
import com.google.gson.annotations.SerializedName

data class EventListResponse(
    @SerializedName("result")
    var result: List<EventResult>
) : BaseResponse()
