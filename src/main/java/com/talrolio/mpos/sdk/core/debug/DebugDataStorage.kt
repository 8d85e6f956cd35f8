package com.talrolio.mpos.sdk.core.debug

import com.talrolio.mpos.sdk.core.emv.EmvData

/**
 * Stores debug values by key. get returns them as a string.
 */
interface DebugDataStorage {
    fun put(key: String, obj: EmvData)
    fun put(key: String, obj: ByteArray?)
    fun put(key: String, obj: Boolean)
    fun get(key: String): String
    fun clear()
}
