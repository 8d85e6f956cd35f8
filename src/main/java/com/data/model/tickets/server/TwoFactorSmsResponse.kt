/*
 * Reply to a two-factor SMS request, carrying nothing beyond BaseResponse's fields.
 */
package com.data.model.tickets.server

import com.data.model.store.server.BaseResponse

class TwoFactorSmsResponse : BaseResponse()
