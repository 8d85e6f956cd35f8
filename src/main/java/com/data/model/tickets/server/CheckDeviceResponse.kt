/*
 * Adds nothing to BaseResponse and serves only as a separate response type.
 */
package com.data.model.tickets.server

import com.data.model.store.server.BaseResponse

class CheckDeviceResponse : BaseResponse()
