/*
 * Reads and writes BookingProfileServiceError as a JSON object with keys name and statusCode.
 * fromJson gathers the values in any key order, skips unknown keys, and then builds the error. A
 * null value or a missing key throws instead of returning a partial object. toJson always writes
 * name first, then statusCode.
 */
package com.ixlelia.lhgroupapp.core.api.booking.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookingProfileServiceErrorJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BookingProfileServiceError>() {

    /**
     * The when branches in fromJson rely on this order: 0 is name and 1 is statusCode.
     */
    private val options = JsonReader.Options.of("name", "statusCode")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
            "name")
    /**
     * This adapter is built for the primitive int type, so statusCode must be a JSON number.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
            "statusCode")

    override fun toString(): String = "GeneratedJsonAdapter(BookingProfileServiceError)"

    override fun fromJson(reader: JsonReader): BookingProfileServiceError {
        reader.beginObject()
        var name_: String? = null
        var statusCode_: Int? = null
        while (reader.hasNext()) {
            // Unrecognised keys are skipped together with their whole value, so extra fields from
            // the server do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws unexpectedNull. An absent key is handled after the
                // loop with missingProperty.
                0 -> name_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> statusCode_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
            }
        }
        reader.endObject()
        // Example: {"name":"UnsupportedBooking"} without statusCode ends here with statusCode_
        // null and throws missingProperty.
        return BookingProfileServiceError(
                name = name_ ?: throw Util.missingProperty("name", "name", reader),
                statusCode = statusCode_ ?: throw Util.missingProperty("statusCode", "statusCode", reader)
        )
    }

    /**
     * Null input throws. Use nullSafe() if null output is needed.
     */
    override fun toJson(writer: JsonWriter, value_: BookingProfileServiceError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("statusCode")
        intAdapter.toJson(writer, value_.statusCode)
        writer.endObject()
    }
}
