/*
 * Converts CustomFilter.Condition.AircraftAge to and from a JSON object with a string "id" and a
 * "value" list of integers. The "type" key that the polymorphic condition adapter leaves in the
 * object is not in options, so fromJson skips it. Both keys are required and must be non-null, or
 * a Moshi data exception is thrown. toJson writes id and then value, and refuses a null value.
 */
package com.rentedor.models.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomFilter_Condition_AircraftAgeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomFilter.Condition.AircraftAge>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Int::class.javaObjectType gives the boxed Integer type, which a generic List element type
     * needs.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Int::class.javaObjectType), emptySet(), "value")

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("CustomFilter.Condition.AircraftAge").append(')')
    }

    override fun fromJson(reader: JsonReader): CustomFilter.Condition.AircraftAge {
        var id: String? = null
        var value__: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // The local name value__ appears as the property name in the error, while "value"
                // is the JSON key.
                1 -> value__ = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
                    reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and missingProperty is thrown.
        return CustomFilter.Condition.AircraftAge(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            value = value__ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomFilter.Condition.AircraftAge?) {
        // Only non-null values can be written; wrapping with nullSafe() writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("value")
        listOfIntAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
