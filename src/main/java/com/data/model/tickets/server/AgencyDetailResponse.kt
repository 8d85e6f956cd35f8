/*
 * Extends BaseResponse with a single non-null AgencyDetailResult under result.
 */
package com.data.model.tickets.server

import com.data.model.store.server.BaseResponse
import com.data.model.tickets.AgencyDetailResult

data class AgencyDetailResponse(

        val result: AgencyDetailResult) : BaseResponse()
