/*
 * Converts java.util.UUID values to and from a JSON object that carries the UUID text under
 * "uuidString"; toJson writes that shape, and fromJson reads it back while skipping other keys.
 */
package com.ixlelia.lhgroupapp.core.util

import reporting.ErrorReporter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import java.util.UUID

class UUIDAdapter: JsonAdapter<UUID>() {

    /**
     * Read only behind an isInitialized check, so parsing works whether or not a reporter has been
     * assigned.
     */
    private lateinit var logger: ErrorReporter

    @FromJson
    override fun fromJson(reader: JsonReader): UUID? {

        reader.beginObject()

        // An absent key leaves this empty, and UUID.fromString rejects an empty string.
        var uuidString = ""
        while (reader.hasNext()) {
            if (reader.nextName() == "uuidString") {
                uuidString = reader.nextString()
            } else {
                reader.skipValue()
            }
        }

        reader.endObject()

        // A malformed or absent "uuidString" yields null instead of failing the whole parse; the
        // exception goes to logger when one is set.
        return try {
            UUID.fromString(uuidString)
        } catch (e: Exception) {
            if (::logger.isInitialized) logger.logException(e)
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: UUID?) {

        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            // UUID.toString gives the hyphenated 36-character form, which UUID.fromString parses
            // back.
            writer.name("uuidString").value(value.toString())
            writer.endObject()
        }
    }
}
