/*
 * Parses and writes the response envelope, a JSON object whose only recognized key is "data", and
 * passes that value to the adapter Moshi supplies for FiltersData. Other keys are skipped. A
 * missing or null "data" throws, with the error naming the property "data_" and the JSON key
 * "data".
 */
package com.rentedor.models.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FiltersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FiltersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Looked up through Moshi, so the nested object is parsed by whatever FiltersData adapter that
     * instance resolves.
     */
    private val filtersDataAdapter: JsonAdapter<FiltersData> =
        moshi.adapter(FiltersData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): FiltersResponse {
        reader.beginObject()

        var data: FiltersData? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A duplicate "data" key replaces the value read earlier.
                    data = filtersDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "data_",
                            "data",
                            reader
                        )
                }
            }
        }
        reader.endObject()
        return FiltersResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FiltersResponse?
    ) {
        // Callers that need to write null must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        filtersDataAdapter.toJson(
            writer,
            value.data
        )
        writer.endObject()
    }

    /**
     * 37 is 21 characters for the prefix, 15 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("FiltersResponse")
        append(')')
    }
}
