/*
 * Adds no fields, so a like reply holds only base response data.
 */
package com.data.model.tickets.server

import com.data.model.store.server.BaseResponse

class EventLikeResponse : BaseResponse()
