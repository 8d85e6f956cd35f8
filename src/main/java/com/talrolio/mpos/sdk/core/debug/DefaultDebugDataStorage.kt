/*
 * Keeps debug values as strings in a map, turning EMV data and byte arrays into hex text.
 */
package com.talrolio.mpos.sdk.core.debug

import com.talrolio.mpos.sdk.core.emv.EmvData
import com.talrolio.mpos.sdk.core.extensions.toHexString

class DefaultDebugDataStorage(private val storage: MutableMap<String, String> = mutableMapOf()) :
    DebugDataStorage {
    override fun put(key: String, obj: EmvData) {
        storage[key] = obj.toHexString()
    }

    override fun put(key: String, obj: ByteArray?) {
        // A null array is stored as an empty string, so get cannot tell it apart from a missing
        // key.
        storage[key] = obj?.toHexString() ?: ""
    }

    override fun put(key: String, obj: Boolean) {
        storage[key] = obj.toString()
    }

    override fun get(key: String): String {
        return storage[key] ?: ""
    }

    override fun clear() {
        storage.clear()
    }
}
