/*
 * No-op LogBuilder that discards appended text and returns itself so chained calls still work.
 */
package com.talrolio.mpos.sdk.core.debug.logger

internal class StubLogBuilder : LogBuilder {
    override fun append(message: String, vararg params: Any?): LogBuilder = this

    override fun log(tag: String) {
    }
}
