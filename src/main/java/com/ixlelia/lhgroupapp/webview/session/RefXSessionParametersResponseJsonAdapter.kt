/*
 * Reads and writes RefXSessionParametersResponse as a JSON object with the keys "id" and
 * "generatedTime". Both fields are nullable, so a key that is absent or null just leaves its field
 * null and reading never fails for that reason. Keys not listed in options are skipped. The single
 * string adapter is shared by both fields.
 */
package com.ixlelia.lhgroupapp.webview.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefXSessionParametersResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<RefXSessionParametersResponse>() {

    /**
     * The order here sets the selectName indexes: 0 is id and 1 is generatedTime.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "generatedTime")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): RefXSessionParametersResponse? {
        reader.beginObject()
        var `id`: String? = null
        var generatedTime: String? = null
        // Example: {"id":"a","extra":1} gives id "a" and generatedTime null, with extra skipped; a
        // repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> {
                    `id` = stringAdapter.fromJson(reader)
                 }
                 1 -> {
                    generatedTime = stringAdapter.fromJson(reader)
                 }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                 }
            }
        }
        reader.endObject()
        return RefXSessionParametersResponse(
                `id` = `id`,
                generatedTime = generatedTime
        )
    }

    override fun toJson(writer: JsonWriter, value: RefXSessionParametersResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written in the same order, id then generatedTime, with null values
        // passed to the string adapter as they are.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("generatedTime")
        stringAdapter.toJson(writer, value.generatedTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("RefXSessionParametersResponse")
                .append(')')
    }
}
