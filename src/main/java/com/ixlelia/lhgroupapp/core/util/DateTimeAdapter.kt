/*
 * Converts Joda DateTime values to and from a JSON object holding epoch milliseconds under
 * "_millis"; other keys are skipped on read.
 */
package com.ixlelia.lhgroupapp.core.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class DateTimeAdapter: JsonAdapter<DateTime>() {
    @FromJson
    override fun fromJson(reader: JsonReader): DateTime {


        reader.beginObject()

        // If "_millis" is absent, the value stays 0, so the result is the epoch instant itself.
        var milis: Long = 0L
        while (reader.hasNext()) {
            if (reader.nextName() == "_millis") {
                milis = reader.nextLong()
            } else {
                reader.skipValue()
            }
        }

        reader.endObject()

        // Only the instant survives the round trip: a value written in any zone comes back in UTC.
        return DateTime(milis).withZone(DateTimeZone.UTC)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: DateTime?) {

        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("_millis").value(value.millis)
            writer.endObject()
        }
    }
}
