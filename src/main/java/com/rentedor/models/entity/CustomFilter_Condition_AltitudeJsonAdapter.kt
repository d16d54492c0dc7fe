/*
 * Converts CustomFilter.Condition.Altitude to and from a JSON object with a string "id" and an
 * integer array "value". Both keys are required: fromJson throws missingProperty if either never
 * appears and unexpectedNull if either is sent as null. toJson writes id first, then the list
 * through the same list adapter used for reading.
 */
package com.rentedor.models.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CustomFilter_Condition_AltitudeJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomFilter.Condition.Altitude>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The element type uses the boxed Integer class because a parameterized List type cannot take
     * a primitive int; an array such as [1000, 35000] reads as a two-element List<Int>.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "value")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CustomFilter.Condition.Altitude {
        var id: String? = null
        var value__: List<Int>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> value__ = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CustomFilter.Condition.Altitude(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            value = value__ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomFilter.Condition.Altitude?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("value")
        listOfIntAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * Capacity 53 matches the output: 21 prefix characters, 31 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("CustomFilter.Condition.Altitude").append(')')
    }
}
