/*
 * Converts CustomFilter.Condition.Aircraft to and from a JSON object with string keys "id" and
 * "value". It uses one String adapter for both. fromJson skips keys it does not know, including
 * the "type" key used by the polymorphic condition adapter. An explicit null or a missing key
 * throws a Moshi data exception. toJson writes id and then value and refuses a null value.
 */
package com.rentedor.models.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomFilter_Condition_AircraftJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomFilter.Condition.Aircraft>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("CustomFilter.Condition.Aircraft").append(')')
    }

    override fun fromJson(reader: JsonReader): CustomFilter.Condition.Aircraft {
        var id: String? = null
        var value__: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; a repeated
            // key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // The error names the property value__ and the JSON key "value".
                1 -> value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
                    reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and missingProperty is thrown.
        return CustomFilter.Condition.Aircraft(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            value = value__ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomFilter.Condition.Aircraft?) {
        // Only non-null values can be written; wrapping with nullSafe() writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
