/*
 * Reads and writes a BookingWebParameters entry as a JSON object with a string "key" and a
 * "values" string array. The request adapters use it for each element of "parameters". Like them,
 * Moshi finds it by its class name and builds it through its Moshi constructor.
 */
package com.ixlelia.lhgroupapp.webview.message.norrino

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util


class NorriNoWebMessage_BookingWebParametersJsonAdapter(moshi: Moshi) :
    JsonAdapter<NorriNoWebMessage.BookingWebParameters>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "values")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")
    private val valuesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "values")

    /**
     * An initial capacity of 70 covers the 60-character result.
     */
    public override fun toString(): String = buildString(70) {
        append("GeneratedJsonAdapter(").append("NorriNoWebMessage.BookingWebParameters")
            .append(')')
    }

    public override fun fromJson(reader: JsonReader): NorriNoWebMessage.BookingWebParameters {
        var key: String? = null
        var values: List<String>? = null
        reader.beginObject()
        // For example, {"values":["a","b"],"key":"k","extra":1} yields key "k" and values [a, b],
        // and the -1 branch skips "extra".
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> key = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> values = this.valuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values", "values", reader)
            }
        }
        reader.endObject()
        // A missing "key" or "values" throws here. An empty "values" array is accepted and stays
        // empty.
        return NorriNoWebMessage.BookingWebParameters(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            values = values ?: throw Util.missingProperty("values", "values", reader)
        )
    }

    /**
     * Writes "key" before "values" whatever order they were read in. A null value throws instead
     * of writing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value: NorriNoWebMessage.BookingWebParameters?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        this.stringAdapter.toJson(writer, value.key)
        writer.name("values")
        this.valuesAdapter.toJson(writer, value.values)
        writer.endObject()
    }
}
