/*
 * Reads and writes Subscription as a JSON object with the string keys type and key. Both are
 * required and non-null; unknown keys are skipped, and a missing or null key raises a
 * JsonDataException naming it.
 */
package com.ixlelia.lhgroupapp.notification.data.subscription.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class SubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription>() {
    /**
     * Position 0 is type and 1 is key, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet<Annotation>(), "type")

    override fun fromJson(reader: JsonReader): Subscription {
        reader.beginObject()
        var type: String? = null
        var key: String? = null
        while (reader.hasNext()) {
            // A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw unexpectedNull("key", "key", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name must be skipped first because selectName leaves an unmatched name
                    // unread.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is detected only here, once the whole object has been consumed.
        return Subscription(
                type = type ?: throw missingProperty("type", "type", reader),
                key = key ?: throw missingProperty("key", "key", reader)
        )
    }

    /**
     * A null Subscription throws unless the adapter is wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: Subscription?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.endObject()
    }

    /**
     * 34 is the exact length of GeneratedJsonAdapter(Subscription).
     */
    override fun toString(): String {
        return StringBuilder(34)
            .append("GeneratedJsonAdapter(").append("Subscription").append(')')
            .toString()
    }
}
