/*
 * Converts Joda LocalDate values to and from a JSON object whose "localDate" key holds a
 * year-month-day string joined by hyphens.
 */
package com.ixlelia.lhgroupapp.core.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import org.joda.time.LocalDate

class LocalDateAdapter: JsonAdapter<LocalDate>() {
    @FromJson
    override fun fromJson(reader: JsonReader): LocalDate? {

        reader.beginObject()

        // With no "localDate" key this stays empty and splits into one empty part, so fromJson
        // returns null.
        var dateString = ""
        while (reader.hasNext()) {
            if (reader.nextName() == "localDate") {
                dateString = reader.nextString()
            } else {
                reader.skipValue()
            }
        }

        reader.endObject()

        val parts = dateString.split("-")
        // A missing or non-numeric part returns null early, and any parts past the third are
        // ignored.
        return LocalDate(parts.getOrNull(0)?.toIntOrNull() ?: return null,  parts.getOrNull(1)?.toIntOrNull() ?: return null,  parts.getOrNull(2)?.toIntOrNull() ?: return null)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LocalDate?) {

        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            // Fields are written unpadded, so month 3, day 5 end in "-3-5"; toIntOrNull on read
            // accepts "3" and "03" alike.
            writer.name("localDate").value("${value.year}-${value.monthOfYear}-${value.dayOfMonth}")
            writer.endObject()
        }
    }
}
