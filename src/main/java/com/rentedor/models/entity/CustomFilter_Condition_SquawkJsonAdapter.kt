/*
 * Handles JSON conversion for CustomFilter.Condition.Squawk, an object with two required string
 * keys, "id" and "value". Reading loops over whatever keys arrive, sends the matched ones through
 * a single String adapter and discards the rest. It then fails with a missing-property error if
 * either key never appeared. Writing requires a non-null value and outputs id, then value.
 */
package com.rentedor.models.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomFilter_Condition_SquawkJsonAdapter(moshi: Moshi) : JsonAdapter<CustomFilter.Condition.Squawk>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    override fun fromJson(reader: JsonReader): CustomFilter.Condition.Squawk {
        reader.beginObject()
        var id: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // If "id" appears twice, each occurrence is parsed and checked, and the later
                    // one replaces the earlier.
                    id ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    value = stringAdapter.fromJson(reader)
                    value ?: throw Util.unexpectedNull("value__", "value", reader)
                }
            }
        }
        reader.endObject()
        id ?: throw Util.missingProperty("id", "id", reader)
        value ?: throw Util.missingProperty("value__", "value", reader)
        return CustomFilter.Condition.Squawk(
            id,
            value = value,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomFilter.Condition.Squawk?) {
        // A null value is refused rather than written as JSON null, so callers that serialize an
        // optional Squawk must go through a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CustomFilter.Condition.Squawk)"
    }
}
