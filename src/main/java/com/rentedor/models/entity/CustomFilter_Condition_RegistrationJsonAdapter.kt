/*
 * Maps CustomFilter.Condition.Registration to and from JSON of the form {"id": ..., "value": ...},
 * where both values are strings. Parsing stores each key in a nullable local as it appears, in any
 * order. Only after the closing brace does it require that both were present. Writing emits both
 * keys in a fixed order, and unknown keys are skipped on read.
 */
package com.rentedor.models.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomFilter_Condition_RegistrationJsonAdapter(moshi: Moshi) : JsonAdapter<CustomFilter.Condition.Registration>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    override fun fromJson(reader: JsonReader): CustomFilter.Condition.Registration {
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
                    // If a key is repeated, it is read again and the last value wins.
                    id = stringAdapter.fromJson(reader)
                    // A key that is present with a JSON null value fails here at once. A key that
                    // is absent gets through the loop and fails later in the missing-property
                    // checks, so the two cases report different errors.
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
        return CustomFilter.Condition.Registration(
            id,
            value = value,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CustomFilter.Condition.Registration?
    ) {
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
        return "GeneratedJsonAdapter(CustomFilter.Condition.Registration)"
    }
}
