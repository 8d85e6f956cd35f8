package com.talrolio.mpos.sdk.core.debug.logger

import android.util.Log

interface DebugLogger {
    var enabled: Boolean
    /**
     * params fill the placeholders in message, as the call sites' %s and %02X show.
     */
    fun log(tag: String, message: String, vararg params: Any?)
    fun logError(tag: String, message: String, vararg params: Any?)
    fun logInfo(tag: String, message: String, vararg params: Any?)
    fun logBuilder(): LogBuilder
    fun register(logger: Logger)
    fun unregister(logger: Logger)
    fun unregisterAll()
}

interface LogBuilder {
    fun append(message: String, vararg params: Any?): LogBuilder
    fun log(tag: String)
}

interface Logger {
    fun show(message: Message)
}

data class Message(val type: MessageType, val message: String, val tag: String)

/** Writes each message to the Android log at its type's priority. */
class AndroidLogger : Logger {
    override fun show(message: Message) {
        // The message's own tag becomes the Android log tag.
        Log.println(message.type.logPriority(), message.tag, message.message)
    }
}
