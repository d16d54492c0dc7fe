/*
 * Converts CommonCheckInResponse to and from JSON, with a required string and a required boolean.
 * The Kotlin property openInternally maps to the JSON key openInternal in both directions. Unknown
 * keys are skipped; nulls and absent keys throw.
 */
package com.ixlelia.lhgroupapp.checkin.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommonCheckInResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CommonCheckInResponse>() {
    /**
     * The options hold JSON key names, so the boolean is matched as openInternal at index 1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("checkInUrl", "openInternal")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "checkInUrl")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(), "openInternally")

    override fun fromJson(reader: JsonReader): CommonCheckInResponse {
        var checkInUrl: String? = null
        var openInternally: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> checkInUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkInUrl", "checkInUrl", reader)
                // Errors name the Kotlin property first and the JSON key second, which differ only
                // for this field.
                1 -> openInternally = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openInternally", "openInternal", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after the whole object is read, with checkInUrl checked before
        // openInternally.
        return CommonCheckInResponse(
            checkInUrl = checkInUrl ?: throw Util.missingProperty("checkInUrl", "checkInUrl", reader),
            openInternally =
            openInternally ?: throw Util.missingProperty("openInternally", "openInternal", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CommonCheckInResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkInUrl")
        stringAdapter.toJson(writer, value.checkInUrl)
        writer.name("openInternal")
        // Written under the JSON key openInternal, mirroring how fromJson reads it.
        booleanAdapter.toJson(writer, value.openInternally)
        writer.endObject()
    }

    /**
     * The capacity of 43 equals the length of GeneratedJsonAdapter(CommonCheckInResponse).
     */
    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(").append("CommonCheckInResponse").append(')') }
}
