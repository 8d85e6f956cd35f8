package com.data.model.tickets.server

import com.data.model.store.server.BaseResponse

/**
 * A reply that carries only the envelope: the success flag and the server's message.
 */
class SingleResponse : BaseResponse()
