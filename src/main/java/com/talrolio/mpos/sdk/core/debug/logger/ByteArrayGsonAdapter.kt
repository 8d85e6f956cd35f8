/*
 * Gson adapter that serializes a byte array as one hex string value; reading is not supported and
 * returns an empty array.
 */
package com.talrolio.mpos.sdk.core.debug.logger

import com.talrolio.mpos.sdk.core.extensions.toHexString
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class ByteArrayGsonAdapter : TypeAdapter<ByteArray>() {
    override fun write(out: JsonWriter?, value: ByteArray?) {
        // A null array passes null to value(String), which JsonWriter writes as JSON null; a null
        // writer skips output entirely.
        out?.value(value?.toHexString())
    }

    // Only serialization is used; reading yields an empty array.
    override fun read(reader: JsonReader) = byteArrayOf()
}
