/*
 * Response model whose result list Gson fills from the JSON key "result", matched by field name.
 */
package com.data.model.tickets.server

import com.data.model.store.server.BaseResponse

data class MyTicketsResponse(
	val result: List<MyTicketsResult>,
) : BaseResponse()
