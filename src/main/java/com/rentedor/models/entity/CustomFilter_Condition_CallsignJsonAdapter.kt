/*
 * Converts CustomFilter.Condition.Callsign to and from a JSON object with two required string
 * keys, "id" and "value". A single string adapter serves both fields in reading and writing.
 * fromJson keeps the last value for a repeated key and skips names not listed in options.
 */
package com.rentedor.models.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CustomFilter_Condition_CallsignJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomFilter.Condition.Callsign>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CustomFilter.Condition.Callsign {
        var id: String? = null
        var value__: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // A "value" key that is present but null fails here with unexpectedNull, naming
                // the property value__ and the JSON key value, before any object is built.
                1 -> value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction waits until endObject so that every key, in any order, has been read first;
        // a key that never appeared is reported by missingProperty.
        return CustomFilter.Condition.Callsign(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            value = value__ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomFilter.Condition.Callsign?) {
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

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("CustomFilter.Condition.Callsign").append(')')
    }
}
