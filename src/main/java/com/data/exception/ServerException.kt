package com.data.exception

/**
 * Posted on the EventBus when the server refuses a call or cannot be understood; the message is the
 * server's own text, or the generic communication error.
 */
class ServerException(message: String?) : Exception(message)
