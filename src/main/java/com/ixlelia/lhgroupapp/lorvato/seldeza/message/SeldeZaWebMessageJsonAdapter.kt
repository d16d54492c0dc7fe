/*
 * Streams SeldeZaWebMessage to and from JSON. Reading walks one object, takes the "type" field
 * through the SeldeZaType adapter obtained from the Moshi instance passed in, and skips every
 * other key. Writing emits an object with one "type" entry.
 */
package com.ixlelia.lhgroupapp.lorvato.seldeza.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SeldeZaWebMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SeldeZaWebMessage>() {

    /**
     * Precomputed name table: selectName returns 0 for "type" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val typeAdapter: JsonAdapter<SeldeZaType> = moshi.adapter(
        SeldeZaType::class.java,
        setOf<Annotation>(),
        "type",
    )

    override fun fromJson(reader: JsonReader): SeldeZaWebMessage {
        var type: SeldeZaType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "type" appears twice, the later value overwrites the earlier one.
                0 -> type = typeAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Both the name and its value must be skipped to keep the reader aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reaching the end without a "type" key throws here instead of building a message.
        return SeldeZaWebMessage(
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SeldeZaWebMessage?) {
        if (value == null) {
            // Null is refused here; writing a null needs the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(
        capacity = 43,
    ) {
        append("GeneratedJsonAdapter(")
        append("SeldeZaWebMessage")
        append(')')
    }
}
