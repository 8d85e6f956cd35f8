/*
 * Debug logging hub that formats messages and fans them out to every registered Logger, but only
 * while enabled is true. Byte-oriented parameters are turned into hex strings before String.format
 * runs. A synchronized logger list is shared by register, unregister, unregisterAll and show. When
 * logging is on, logBuilder hands out a reusable builder that gathers format fragments and their
 * arguments, then sends them through log as one DEBUG message.
 */
package com.talrolio.mpos.sdk.core.debug.logger

import com.talrolio.mpos.sdk.core.emv.EmvData
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.toHexString

internal class DefaultDebugLogger : DebugLogger {

    override var enabled: Boolean = false

    private val builder = DefaultDebugLogBuilder()
    private val stubBuilder = StubLogBuilder()

    private fun formatMessage(message: String, vararg params: Any?): String {
        // Only ByteArray, Byte and EmvData become hex strings; Tlv and all other values pass
        // through unchanged, so %s renders them with their own toString.
        val formattedParams: Array<Any?> = params.map {
            when (it) {
                is ByteArray -> it.toHexString()
                is Byte -> it.toHexString()
                is Tlv -> it
                is EmvData -> it.toHexString()
                else ->
                    it
            }
        }.toTypedArray()
        // Uses the default locale, and the message must contain no more specifiers than there are
        // params, or String.format throws.
        return String.format(message, *formattedParams)
    }

    override fun log(tag: String, message: String, vararg params: Any?) {
        if (enabled)
            show(Message(type = MessageType.DEBUG, message = formatMessage(message, *params), tag = tag))
    }

    override fun logError(tag: String, message: String, vararg params: Any?) {
        if (enabled)
            show(Message(type = MessageType.ERROR, message = formatMessage(message, *params), tag = tag))
    }

    override fun logInfo(tag: String, message: String, vararg params: Any?) {
        if (enabled)
            show(Message(type = MessageType.INFO, message = formatMessage(message, *params), tag = tag))
    }

    override fun logBuilder(): LogBuilder {
        // When disabled, callers get the stub, so anything they append is dropped even if logging
        // is enabled before log is called.
        return if (enabled) builder else stubBuilder
    }

    private val mutableList = mutableListOf<Logger>()

    override fun register(logger: Logger) {
        synchronized(mutableList) {
            mutableList.add(logger)
        }
    }

    // Removes the first registered logger of the same class.
    override fun unregister(logger: Logger) {
        synchronized(mutableList) {
            val iterator = mutableList.iterator()
            while (iterator.hasNext()) {
                // Matching by class name means any instance of the same class can be removed, not
                // only the one passed in.
                if (iterator.next().javaClass.name == logger.javaClass.name) {
                    iterator.remove()
                    break
                }
            }
        }
    }

    override fun unregisterAll() {
        synchronized(mutableList) {
            mutableList.clear()
        }
    }

    private fun show(message: Message) {
        // The lock is held during dispatch, so registration changes wait until every logger has
        // received the message.
        synchronized(mutableList) {
            mutableList.forEach {
                it.show(message)
            }
        }
    }

    /**
     * A single instance is reused for every logBuilder call. For example, append("a=%d ",
     * 1).append("b=%s", x).log(tag) formats "a=%d b=%s" with [1, x].
     */
    inner class DefaultDebugLogBuilder : LogBuilder {
        private val messages: MutableList<String> = mutableListOf()
        private val builder: StringBuilder = StringBuilder()
        private val args: MutableList<Any?> = mutableListOf()

        override fun append(message: String, vararg params: Any?): LogBuilder {
            messages.add(message)
            args.addAll(params)
            return this
        }

        override fun log(tag: String) {
            messages.forEach { builder.append(it) }
            this@DefaultDebugLogger.log(
                tag,
                builder.toString(),
                *args.toTypedArray()
            )
            // State is cleared after each flush so the reused builder starts empty next time.
            messages.clear()
            args.clear()
            builder.clear()
        }
    }
}
