package com.data.model.tickets.server

import com.data.model.store.server.BaseResponse

/**
 * Declares no fields of its own, so only the base reply is read.
 */
class NotificationResponse : BaseResponse()
