/*
 * Streams AirlineResponseTitle JSON with a single known key, EN, read and written through a String
 * adapter. Any other keys are skipped, and EN must be present and non-null.
 */
package com.ixlelia.lhgroupapp.core.api.airline

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AirlineResponseTitleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AirlineResponseTitle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("EN")
    private val ENAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "EN")

    override fun fromJson(reader: JsonReader): AirlineResponseTitle {
        reader.beginObject()
        var EN: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is EN, the only entry in options; a null value throws unexpectedNull.
                0 -> EN = ENAdapter.fromJson(reader) ?: throw Util.unexpectedNull("EN", "EN", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"FR":"x"} skips FR and then throws missingProperty for EN.
        return AirlineResponseTitle(EN = EN ?: throw Util.missingProperty("EN", "EN", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AirlineResponseTitle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("EN")
        ENAdapter.toJson(writer, value_.EN)
        writer.endObject()
    }

    /**
     * 42 is 21 + 20 + 1 characters, the exact length of the text.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AirlineResponseTitle").append(')')
    }
}
