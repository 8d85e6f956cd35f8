/*
 * Phone verification response with no fields beyond those BaseResponse declares.
 */
package com.data.model.tickets.server

import com.data.model.store.server.BaseResponse

class PhoneVerificationResponse: BaseResponse()
