/*
 * Gson adapter that serializes a Tlv as a one-field object holding its toString text; reading
 * returns a Tlv built from an empty string.
 */
package com.talrolio.mpos.sdk.core.debug.logger

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class TlvGsonAdapter : TypeAdapter<Tlv>() {
    override fun write(writer: JsonWriter, tlv: Tlv?) {
        writer.beginObject()
        writer.name("tlv")
        // A null tlv is written as the text "null" inside the object, because Kotlin's toString on
        // a null reference returns "null".
        writer.value(tlv.toString())
        writer.endObject()
    }

    // Only serialization is used; reading yields an empty placeholder.
    override fun read(reader: JsonReader) = Tlv("")
}
