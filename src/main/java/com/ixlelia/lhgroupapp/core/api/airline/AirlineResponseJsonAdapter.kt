/*
 * Converts AirlineResponse to and from JSON by streaming the top-level object. The timestamp goes
 * through a String adapter, and the airlines array goes through a list adapter that uses the
 * AirlineResponseAirline adapter for each element; both fields are required.
 */
package com.ixlelia.lhgroupapp.core.api.airline

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AirlineResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AirlineResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "airlines")
    private val timestampAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "timestamp")
    /**
     * The list type is built with Types.newParameterizedType because Java generics are erased;
     * Moshi resolves it to a collection adapter for the element class.
     */
    private val airlinesAdapter: JsonAdapter<List<AirlineResponseAirline>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
                    AirlineResponseAirline::class.java), emptySet(), "airlines")
    
    override fun fromJson(reader: JsonReader): AirlineResponse {
        reader.beginObject()
        var timestamp: String? = null
        var airlines: List<AirlineResponseAirline>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    timestamp = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                }
                1 -> {
                    // A null airlines value is rejected, but an empty array is accepted and yields
                    // an empty list.
                    airlines = airlinesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("airlines", "airlines", reader)
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after the whole object has been consumed and any
        // unknown keys skipped.
        return AirlineResponse(
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                airlines = airlines ?: throw Util.missingProperty("airlines", "airlines", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value_: AirlineResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value_.timestamp)
        writer.name("airlines")
        airlinesAdapter.toJson(writer, value_.airlines)
        writer.endObject()
    }
    
    /**
     * 37 is 21 + 15 + 1, the exact length of the resulting text.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AirlineResponse").append(')')
    }
}
