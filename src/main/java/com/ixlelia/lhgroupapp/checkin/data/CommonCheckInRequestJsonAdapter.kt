/*
 * Converts CommonCheckInRequest to and from JSON, with four required string fields. fromJson
 * matches names through a prebuilt options table, skips unknown names, throws at once on an
 * explicit JSON null, and after the object closes throws if any field was absent. toJson writes
 * the same four names in fixed order and rejects a null value.
 */
package com.ixlelia.lhgroupapp.checkin.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommonCheckInRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CommonCheckInRequest>() {
    /**
     * Index order here must match the when branches in fromJson: bookingCode is 0 and locale is 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("bookingCode", "firstName", "lastName", "locale")
    /**
     * One String adapter is shared by all four fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "bookingCode")

    override fun fromJson(reader: JsonReader): CommonCheckInRequest {
        var bookingCode: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var locale: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options; a repeated name overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> bookingCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingCode", "bookingCode", reader)
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                3 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale", reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are checked in order after endObject, so {"bookingCode":"X"} fails on
        // firstName first.
        return CommonCheckInRequest(
            bookingCode =
            bookingCode ?: throw Util.missingProperty("bookingCode", "bookingCode", reader),
            firstName =
            firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            locale = locale ?: throw Util.missingProperty("locale", "locale", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CommonCheckInRequest?) {
        // Null is rejected instead of written; callers must wrap the adapter with nullSafe() to
        // emit JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingCode")
        stringAdapter.toJson(writer, value.bookingCode)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)
        writer.endObject()
    }

    /**
     * The capacity of 42 equals the length of the result,
     * GeneratedJsonAdapter(CommonCheckInRequest).
     */
    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(").append("CommonCheckInRequest").append(')') }
}
