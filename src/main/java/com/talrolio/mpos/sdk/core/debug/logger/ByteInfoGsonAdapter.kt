/*
 * Gson adapter that serializes a ByteInfo as a one-field JSON object holding its toString text;
 * reading returns an empty ByteInfo.
 */
package com.talrolio.mpos.sdk.core.debug.logger

import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class ByteInfoGsonAdapter : TypeAdapter<ByteInfo>() {
    private val byteInfoFieldName = "byteInfo"
    override fun write(writer: JsonWriter, byteInfo: ByteInfo) {
        // Produces output shaped as {"byteInfo": "<toString text>"}, so the JSON shows only what
        // ByteInfo.toString renders.
        writer.beginObject()
        writer.name(byteInfoFieldName)
        writer.value(byteInfo.toString())
        writer.endObject()
    }

    // Only serialization is used; reading yields an empty placeholder.
    override fun read(reader: JsonReader) = ByteInfo(bits = booleanArrayOf())
}
