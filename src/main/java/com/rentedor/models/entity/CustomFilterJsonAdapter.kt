/*
 * Converts CustomFilter to and from a JSON object with the keys "id", "name" and "conditions"
 * using Moshi. fromJson accepts the keys in any order and skips unknown ones. All three keys are
 * required and must be non-null, or a Moshi data exception is thrown. toJson always writes the
 * three keys in a fixed order. Each condition is handled by whatever adapter the Moshi instance
 * gives for CustomFilter.Condition.
 */
package com.rentedor.models.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomFilter>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson's when, so
     * the two must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "conditions")

    /**
     * This single String adapter is shared by both id and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Element type is nullable because the condition adapter can yield null for a condition it
     * does not recognise.
     */
    private val listOfNullableConditionAdapter: JsonAdapter<List<CustomFilter.Condition?>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, CustomFilter.Condition::class.java), emptySet(), "conditions")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CustomFilter").append(')')
    }

    override fun fromJson(reader: JsonReader): CustomFilter {
        var id: String? = null
        var name: String? = null
        var conditions: List<CustomFilter.Condition?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for any key outside options, and both the name and its value are
            // skipped. If a key repeats, the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is rejected here. An absent key is caught only after the
                // loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> conditions = listOfNullableConditionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conditions", "conditions", reader)
            }
        }
        reader.endObject()
        // Any key never seen in the object ends up null here and throws missingProperty.
        return CustomFilter(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            conditions = conditions ?: throw Util.missingProperty("conditions", "conditions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomFilter?) {
        // Only non-null values can be written; wrapping with nullSafe() writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("conditions")
        listOfNullableConditionAdapter.toJson(writer, value.conditions)
        writer.endObject()
    }
}
