/*
 * Reads and writes CustomFilter.Condition.Speed as JSON with a string "id" and a "value" that
 * holds an array of integers. The array goes through a list adapter that Moshi builds for
 * List<Integer>, and the string goes through a String adapter. Both adapters are created once per
 * adapter instance. Parsing takes the keys in any order, ignores unknown ones and requires both
 * keys to be non-null.
 */
package com.rentedor.models.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomFilter_Condition_SpeedJsonAdapter(moshi: Moshi) : JsonAdapter<CustomFilter.Condition.Speed>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    /**
     * The element type is the boxed Integer class because Java generics cannot take the primitive
     * int. The resulting adapter decodes a JSON array such as [100, 250] into a List<Int>.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            Integer::class.javaObjectType
        ), emptySet(), "value"
    )

    override fun fromJson(reader: JsonReader): CustomFilter.Condition.Speed {
        reader.beginObject()
        var id: String? = null
        var value: List<Int>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    id ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    value = listOfIntAdapter.fromJson(reader)
                    // An empty array [] passes this check, since only a null list is rejected.
                    value ?: throw Util.unexpectedNull("value__", "value", reader)
                }
            }
        }
        reader.endObject()
        id ?: throw Util.missingProperty("id", "id", reader)
        value ?: throw Util.missingProperty("value__", "value", reader)
        return CustomFilter.Condition.Speed(
            id,
            value = value,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomFilter.Condition.Speed?) {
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

    override fun toString(): String {
        return "GeneratedJsonAdapter(CustomFilter.Condition.Speed)"
    }
}
