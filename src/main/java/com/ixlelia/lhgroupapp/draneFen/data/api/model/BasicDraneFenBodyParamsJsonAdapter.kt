/*
 * Reads and writes BasicDraneFenBodyParams as a two-key JSON object. The options table, the when
 * branches in fromJson and the names written in toJson must use identical key strings, with
 * options in branch order, or fields are dropped or misread. Nested values go through a string
 * adapter and a map adapter obtained from moshi at construction.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class BasicDraneFenBodyParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BasicDraneFenBodyParams>() {
    /**
     * selectName returns 0 for the first entry and 1 for the second, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appVersion ",
        "featureFlags"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "appVersion"
    )

    /**
     * Boolean::class.javaObjectType requests the boxed type, because map values must be objects.
     */
    private val mapOfStringBooleanAdapter: JsonAdapter<Map<String, Boolean>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
        Boolean::class.javaObjectType), emptySet(), "featureFlags")

    override fun fromJson(reader: JsonReader): BasicDraneFenBodyParams {
        var appVersion: String? = null
        var featureFlags: Map<String, Boolean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a key throws unexpectedNull instead of storing null.
                0 -> appVersion = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("appVersion", "appVersion ", reader)
                1 -> featureFlags = mapOfStringBooleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("featureFlags", "featureFlags", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws missingProperty. For
        // example, {"featureFlags":{}} on its own fails on appVersion.
        return BasicDraneFenBodyParams(
            appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion ", reader),
            featureFlags = featureFlags ?: throw Util.missingProperty("featureFlags", "featureFlags", reader)
        )
    }

    /**
     * A null value throws here, and nullSafe() wraps the adapter to write null instead.
     */
    override fun toJson(writer: JsonWriter, value_: BasicDraneFenBodyParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appVersion ")
        stringAdapter.toJson(writer, value_.appVersion)
        writer.name("featureFlags")
        mapOfStringBooleanAdapter.toJson(writer, value_.featureFlags)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BasicDraneFenBodyParams)"
}
