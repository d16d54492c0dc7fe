/*
 * Converts CustomFilter.Condition.Airport to and from a JSON object where the "value" key holds
 * the iata property and "direction" holds a Direction value. fromJson requires all three keys,
 * skips unknown ones and builds the object only after the closing brace. toJson writes the keys in
 * the same id, value, direction order as the options list.
 */
package com.rentedor.models.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CustomFilter_Condition_AirportJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomFilter.Condition.Airport>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "direction")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Direction is typed as non-nullable, and fromJson rejects a JSON null for it with
     * unexpectedNull instead of storing it.
     */
    private val directionAdapter: JsonAdapter<CustomFilter.Condition.Direction> =
        moshi.adapter(CustomFilter.Condition.Direction::class.java, emptySet(), "direction")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CustomFilter.Condition.Airport {
        var id: String? = null
        var iata: String? = null
        var direction: CustomFilter.Condition.Direction? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> iata = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iata", "value", reader)
                2 -> direction = directionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction", "direction", reader)
                -1 -> {
                    // -1 means a name outside options; skipName and skipValue together discard
                    // both the key and its whole value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CustomFilter.Condition.Airport(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            iata = iata ?: throw Util.missingProperty("iata", "value", reader),
            direction = direction
                ?: throw Util.missingProperty("direction", "direction", reader)
        )
    }

    /**
     * Passing null throws; callers that need null support wrap this adapter with nullSafe(), which
     * handles null before delegating here.
     */
    override fun toJson(writer: JsonWriter, value_: CustomFilter.Condition.Airport?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("value")
        stringAdapter.toJson(writer, value_.iata)
        writer.name("direction")
        directionAdapter.toJson(writer, value_.direction)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("CustomFilter.Condition.Airport").append(')')
    }
}
