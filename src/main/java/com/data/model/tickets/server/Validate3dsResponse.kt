/*
 * Declares no members, so the reply holds only what BaseResponse defines.
 */
package com.data.model.tickets.server

import com.data.model.store.server.BaseResponse

class Validate3dsResponse : BaseResponse() {}
