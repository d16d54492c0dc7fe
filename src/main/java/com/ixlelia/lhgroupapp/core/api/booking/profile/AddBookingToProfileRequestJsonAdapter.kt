/*
 * Converts AddBookingToProfileRequest to and from a JSON object with Moshi. fromJson matches each
 * key against a prebuilt options table and collects the values into nullable locals. It builds the
 * request only after the object is closed, so key order in the input does not matter. toJson
 * writes the four keys in a fixed order. A JSON null in any field, or a missing key, throws Util's
 * error instead of producing a partly filled request.
 */
package com.ixlelia.lhgroupapp.core.api.booking.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddBookingToProfileRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AddBookingToProfileRequest>() {

    /**
     * selectName returns the position in this list, so the branches 0 to 3 in fromJson depend on
     * this order. Reordering the names means renumbering those branches.
     */
    private val options = JsonReader.Options.of(
            "bookingCode", "lastName", "firstName", "addFqtv")
    /**
     * One String adapter is shared by bookingCode, lastName and firstName.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
            "bookingCode")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "withMiles")

    override fun toString(): String = "GeneratedJsonAdapter(AddBookingToProfileRequest)"

    /**
     * Duplicate keys are not rejected: a later value simply overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): AddBookingToProfileRequest {
        reader.beginObject()
        var bookingCode_: String? = null
        var lastName_: String? = null
        var firstName_: String? = null
        var withMiles_: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with a JSON null fails here with unexpectedNull. A key
                // that is absent fails later with missingProperty, after the loop.
                0 -> bookingCode_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingCode", "bookingCode", reader)
                1 -> lastName_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                2 -> firstName_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                // Error messages name the Kotlin property withMiles and the JSON key addFqtv
                // separately.
                3 -> withMiles_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("withMiles", "addFqtv", reader)
            }
        }
        reader.endObject()
        // Example: input without firstName reaches this point with firstName_ still null, so
        // construction throws missingProperty for firstName.
        return AddBookingToProfileRequest(
                bookingCode = bookingCode_ ?: throw Util.missingProperty("bookingCode", "bookingCode", reader),
                lastName = lastName_ ?: throw Util.missingProperty("lastName", "lastName", reader),
                firstName = firstName_ ?: throw Util.missingProperty("firstName", "firstName", reader),
                withMiles = withMiles_ ?: throw Util.missingProperty("withMiles", "addFqtv", reader)
        )
    }

    /**
     * Null input throws rather than being written as JSON null. Callers needing null output must
     * wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AddBookingToProfileRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingCode")
        stringAdapter.toJson(writer, value_.bookingCode)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("addFqtv")
        booleanAdapter.toJson(writer, value_.withMiles)
        writer.endObject()
    }
}
