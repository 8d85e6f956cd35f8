/*
 * Wraps an event group result in the shared base response.
 */
package com.data.model.tickets.server

import com.data.model.store.server.BaseResponse

data class EventGroupDetailResponse(val result: EventGroupResult): BaseResponse()
