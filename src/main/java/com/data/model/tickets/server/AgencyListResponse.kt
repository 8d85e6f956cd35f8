/*
 * Extends BaseResponse. The Gson SerializedName annotation reads the JSON key result into
 * agencyList.
 */
package com.data.model.tickets.server

import com.data.model.store.server.BaseResponse
import com.data.model.tickets.Agency
import com.google.gson.annotations.SerializedName

data class AgencyListResponse(@SerializedName("result") val agencyList: List<Agency>) : BaseResponse()
