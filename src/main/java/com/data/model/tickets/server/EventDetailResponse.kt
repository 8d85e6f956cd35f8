/*
 * Wraps a single event result in the shared base response.
 */
package com.data.model.tickets.server

import com.data.model.store.server.BaseResponse

data class EventDetailResponse(val result: EventResult): BaseResponse()
