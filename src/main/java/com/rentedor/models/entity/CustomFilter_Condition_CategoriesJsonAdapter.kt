/*
 * Converts CustomFilter.Condition.Categories to and from a JSON object with a required string "id"
 * and a required integer "value". fromJson fills nullable locals as keys arrive in any order, then
 * builds the object, and throws if either key was absent. toJson writes id and then value.
 */
package com.rentedor.models.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CustomFilter_Condition_CategoriesJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomFilter.Condition.Categories>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The adapter is requested for primitive int, so the number is boxed only in the nullable
     * local value__, whose null state marks a key not yet seen.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "value")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CustomFilter.Condition.Categories {
        var id: String? = null
        var value__: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> value__ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CustomFilter.Condition.Categories(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            value = value__ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomFilter.Condition.Categories?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * Capacity 55 is 21 prefix characters plus 33 for the type name plus 1 closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("CustomFilter.Condition.Categories").append(')')
    }
}
