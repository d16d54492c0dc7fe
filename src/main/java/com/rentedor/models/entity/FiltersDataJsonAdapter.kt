/*
 * Reads and writes FiltersData as a JSON object with one required "filters" array, and hands the
 * array itself to a Moshi list adapter for CustomFilter. fromJson scans keys and fails if filters
 * is absent or null. toJson writes that single field and rejects a null value.
 */
package com.rentedor.models.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FiltersDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FiltersData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("filters")

    private val listOfCustomFilterAdapter: JsonAdapter<List<CustomFilter>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CustomFilter::class.java), emptySet(), "filters")

    override fun fromJson(reader: JsonReader): FiltersData {
        reader.beginObject()

        var filters: List<CustomFilter>? = null

        while (reader.hasNext()) {
            // selectName returns 0 for "filters" and -1 for any other key, whose name and value
            // are then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated "filters" key overwrites the earlier list; an explicit JSON null
                    // throws.
                    filters =
                        listOfCustomFilterAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "filters",
                                "filters",
                                reader
                            )
                }
            }
        }
        reader.endObject()
        // filters still being null here means the key never appeared in the object.
        return FiltersData(
            filters =
                filters ?: throw Util.missingProperty("filters", "filters", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FiltersData?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filters")
        listOfCustomFilterAdapter.toJson(
            writer,
            value.filters
        )
        writer.endObject()
    }

    /**
     * Capacity 33 is 21 characters for the prefix, 11 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("FiltersData")
        append(')')
    }
}
