/*
 * Converts CustomFilter.Condition.Country to and from a JSON object with a string "id", an integer
 * "value" and a Direction "direction", all required. Three adapters from the given Moshi instance
 * handle the field types in both directions. fromJson accepts keys in any order, skips unknown
 * ones, and fails with missingProperty or unexpectedNull, naming both the property and the JSON
 * key. toJson writes the keys in the order of the options list.
 */
package com.rentedor.models.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CustomFilter_Condition_CountryJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomFilter.Condition.Country>() {
    /**
     * selectName returns 0, 1 and 2 for id, value and direction, matching the when branches in
     * fromJson; reordering these names requires reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "direction")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "value")

    private val directionAdapter: JsonAdapter<CustomFilter.Condition.Direction> =
        moshi.adapter(CustomFilter.Condition.Direction::class.java, emptySet(), "direction")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CustomFilter.Condition.Country {
        var id: String? = null
        var value__: Int? = null
        var direction: CustomFilter.Condition.Direction? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> value__ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                2 -> direction = directionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction", "direction", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"id":"x","value":5} the loop ends with direction still null, so construction
        // throws missingProperty for direction.
        return CustomFilter.Condition.Country(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            value = value__ ?: throw Util.missingProperty("value__", "value", reader),
            direction = direction ?: throw Util.missingProperty("direction", "direction", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomFilter.Condition.Country?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.name("direction")
        directionAdapter.toJson(writer, value_.direction)
        writer.endObject()
    }

    /**
     * Capacity 52 is 21 prefix characters, 30 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("CustomFilter.Condition.Country").append(')')
    }
}
