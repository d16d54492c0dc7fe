/*
 * Converts CustomFilter.Condition.Radar to and from a JSON object with two string keys, "id" and
 * "value". fromJson reads the keys in any order into nullable locals, then checks that both were
 * set before it builds the object. toJson writes the same two keys in a fixed order. Both fields
 * share one String adapter, taken from the Moshi instance when the adapter is constructed.
 */
package com.rentedor.models.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomFilter_Condition_RadarJsonAdapter(moshi: Moshi) : JsonAdapter<CustomFilter.Condition.Radar>() {

    /**
     * The position in this list is the index that selectName returns, so 0 means "id" and 1 means
     * "value". Reordering the list changes what each when branch handles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    override fun fromJson(reader: JsonReader): CustomFilter.Condition.Radar {
        reader.beginObject()
        var id: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key that is not in options is dropped together with its value, so extra
                    // fields in the input do not make parsing fail.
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
            }
        }
        reader.endObject()
        id ?: throw Util.missingProperty("id", "id", reader)
        value ?: throw Util.missingProperty("value__", "value", reader)
        return CustomFilter.Condition.Radar(
            id,
            value = value,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomFilter.Condition.Radar?) {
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
        return "GeneratedJsonAdapter(CustomFilter.Condition.Radar)"
    }
}
