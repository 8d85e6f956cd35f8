/*
 * Has the same shape as the agency list response: the result key maps to agencyList.
 */
package com.data.model.tickets.server

import com.data.model.store.server.BaseResponse
import com.data.model.tickets.Agency
import com.google.gson.annotations.SerializedName

data class AgencySpotlightResponse(@SerializedName("result") val agencyList: List<Agency>) : BaseResponse()
