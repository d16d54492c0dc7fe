/*
 * Serializes CustomFilter.Condition.Route as a JSON object with four required keys: the strings
 * "id" and "value", plus "valueType" and "direction", which hold the nested Type and Direction
 * enums. Three adapters are fetched from the Moshi instance once, at construction, and reused on
 * every call. fromJson accepts the keys in any order, skips unknown ones, and throws if any of the
 * four is null or absent. toJson writes all four in the order id, value, valueType, direction.
 */
package com.rentedor.models.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomFilter_Condition_RouteJsonAdapter(moshi: Moshi) : JsonAdapter<CustomFilter.Condition.Route>() {

    /**
     * Each name's position is the index that selectName returns: 0 for id, 1 for value, 2 for
     * valueType and 3 for direction. These indexes must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "value", "valueType", "direction"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    /**
     * How an enum constant maps to its JSON string depends on the adapter this Moshi instance
     * provides for Type; this class does no name matching of its own.
     */
    private val typeAdapter: JsonAdapter<CustomFilter.Condition.Route.Type> = moshi.adapter(
        CustomFilter.Condition.Route.Type::class.java, emptySet(), "valueType"
    )

    private val directionAdapter: JsonAdapter<CustomFilter.Condition.Route.Direction> =
        moshi.adapter(CustomFilter.Condition.Route.Direction::class.java, emptySet(), "direction")

    override fun fromJson(reader: JsonReader): CustomFilter.Condition.Route {
        reader.beginObject()
        var id: String? = null
        var value: String? = null
        var valueType: CustomFilter.Condition.Route.Type? = null
        var direction: CustomFilter.Condition.Route.Direction? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping needs both calls: skipName consumes the unmatched key, and
                    // skipValue consumes its whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    id ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    value = stringAdapter.fromJson(reader)
                    value ?: throw Util.unexpectedNull("value__", "value", reader)
                }

                2 -> {
                    valueType = typeAdapter.fromJson(reader)
                    valueType ?: throw Util.unexpectedNull("valueType", "valueType", reader)
                }

                3 -> {
                    direction = directionAdapter.fromJson(reader)
                    direction ?: throw Util.unexpectedNull("direction", "direction", reader)
                }
            }
        }
        reader.endObject()
        // All four fields must be set once the loop ends. For example, an object that carries id,
        // value and valueType but no direction gets through the loop and fails only at the last of
        // these checks.
        id ?: throw Util.missingProperty("id", "id", reader)
        value ?: throw Util.missingProperty("value__", "value", reader)
        valueType ?: throw Util.missingProperty("valueType", "valueType", reader)
        direction ?: throw Util.missingProperty("direction", "direction", reader)
        return CustomFilter.Condition.Route(
            id = id,
            value = value,
            valueType = valueType,
            direction = direction
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomFilter.Condition.Route?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("valueType")
        typeAdapter.toJson(writer, value_.valueType)
        writer.name("direction")
        directionAdapter.toJson(writer, value_.direction)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CustomFilter.Condition.Route)"
    }
}
