/*
 * Maps a response's "result" array to a Locations list, alongside the fields inherited from
 * BaseResponse.
 */
package com.data.model.tickets.server

import com.data.model.store.server.BaseResponse
import com.google.gson.annotations.SerializedName

data class LocationListResponse(
	@SerializedName("result")
	val locations: List<Locations>,
) : BaseResponse()
