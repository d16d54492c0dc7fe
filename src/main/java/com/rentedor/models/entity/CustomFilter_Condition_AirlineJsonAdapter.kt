/*
 * Converts CustomFilter.Condition.Airline to and from a JSON object whose "value" key carries the
 * icao property. fromJson gathers each known key into a local and builds the object only after the
 * whole object is read, so key order does not matter. toJson writes id, value and operator in a
 * fixed order, and both directions reuse adapters taken from the Moshi instance at construction.
 */
package com.rentedor.models.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CustomFilter_Condition_AirlineJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomFilter.Condition.Airline>() {
    /**
     * selectName yields the index of a matched key here (id 0, value 1, operator 2) or -1, so the
     * branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "operator")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableOperatorAdapter: JsonAdapter<CustomFilter.Condition.Airline.Operator?> =
        moshi.adapter(CustomFilter.Condition.Airline.Operator::class.java, emptySet(), "operator")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CustomFilter.Condition.Airline {
        var id: String? = null
        var icao: String? = null
        var operator: CustomFilter.Condition.Airline.Operator? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> icao = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icao", "value", reader)
                // Operator is optional: an explicit null and a missing key both leave it null.
                2 -> operator = nullableOperatorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen fails here with missingProperty, which is distinct from unexpectedNull
        // for a key sent as null; a repeated key keeps its last value.
        return CustomFilter.Condition.Airline(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            icao = icao ?: throw Util.missingProperty("icao", "value", reader),
            operator = operator
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomFilter.Condition.Airline?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("value")
        stringAdapter.toJson(writer, value_.icao)
        writer.name("operator")
        nullableOperatorAdapter.toJson(writer, value_.operator)
        writer.endObject()
    }

    /**
     * Capacity 52 is the exact output length: 21 characters for the prefix, 30 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("CustomFilter.Condition.Airline").append(')')
    }
}
