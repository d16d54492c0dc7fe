/*
 * Converts ServerResourceResponse to and from a JSON object holding path and checksum. fromJson
 * reads the keys in any order and skips unknown ones. It builds the response only when both values
 * were found and neither was null. toJson writes path, then checksum.
 */
package com.ixlelia.lhgroupapp.core.api.booking.serverResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServerResourceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServerResourceResponse>() {

    /**
     * selectName returns 0 for path and 1 for checksum. The when branches below depend on this
     * order.
     */
    private val options = JsonReader.Options.of("path", "checksum")
    /**
     * One String adapter serves both fields.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(),
        "path"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ServerResourceResponse)"

    override fun fromJson(reader: JsonReader): ServerResourceResponse {
        reader.beginObject()
        var path_: String? = null
        var checksum_: String? = null
        while (reader.hasNext()) {
            // A name that is not in options gives -1. Both the name and its entire value are then
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for path throws here. A missing path throws only after endObject.
                0 -> path_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "path", "path", reader
                )

                1 -> checksum_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "checksum", "checksum", reader
                )
            }
        }
        reader.endObject()
        // When a key appears twice, the last value read is the one used. Example: an object with
        // only path throws missingProperty for checksum.
        return ServerResourceResponse(
            path = path_ ?: throw Util.missingProperty("path", "path", reader),
            checksum = checksum_ ?: throw Util.missingProperty("checksum", "checksum", reader)
        )
    }

    /**
     * Null input throws rather than producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ServerResourceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("checksum")
        stringAdapter.toJson(writer, value_.checksum)
        writer.endObject()
    }
}
