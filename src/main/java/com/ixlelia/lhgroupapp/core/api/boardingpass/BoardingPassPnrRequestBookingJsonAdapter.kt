/*
 * Converts BoardingPassPnrRequestBooking to and from JSON by hand. Reading walks the object key by
 * key, matches each key against a fixed option list, and fills nullable locals. After the object
 * closes, it builds the booking and throws for any required field still missing. Writing emits all
 * six keys in a fixed order. Each field's conversion is delegated to one of three adapters that
 * Moshi looks up once, when this adapter is built.
 */
package com.ixlelia.lhgroupapp.core.api.boardingpass

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class BoardingPassPnrRequestBookingJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<BoardingPassPnrRequestBooking>() {

    /**
     * selectName returns the index in this list, so the order must match the when branches in
     * fromJson: "firstName" gives 1 and "hash" gives 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookingCode", "firstName",
        "lastName", "isGroupBooking", "mbpDcsRecordLocator", "hash")

    /**
     * One String adapter serves all four required text fields. The last argument only names the
     * field used in error paths.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "bookingCode")

    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isGroupBooking")

    /**
     * This adapter returns null for a JSON null, which lets mbpDcsRecordLocator stay null instead
     * of failing.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "mbpDcsRecordLocator")

    override fun fromJson(reader: JsonReader): com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassPnrRequestBooking {
        reader.beginObject()
        // The locals start as null so that, after the loop, null means the key never appeared. A
        // repeated key just overwrites the earlier value.
        var bookingCode: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var isGroupBooking: Boolean? = null
        var mbpDcsRecordLocator: String? = null
        var hash: String? = null
        while (reader.hasNext()) {
            // A key that is not in options gives -1. Its name and whole value are skipped, so
            // extra server fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails here, at the offending key,
                    // rather than at construction.
                    bookingCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingCode", "bookingCode", reader)
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                }
                3 -> {
                    isGroupBooking = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGroupBooking", "isGroupBooking", reader)
                }
                4 -> {
                    // Both a JSON null and an absent key leave this null. No error is raised.
                    mbpDcsRecordLocator = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash", reader)
                }
            }
        }
        reader.endObject()
        // Missing-key checks run only after endObject, so key order in the input does not matter.
        return com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassPnrRequestBooking(
            bookingCode = bookingCode ?: throw Util.missingProperty("bookingCode", "bookingCode", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            isGroupBooking = isGroupBooking ?: throw Util.missingProperty("isGroupBooking", "isGroupBooking", reader),
            mbpDcsRecordLocator = mbpDcsRecordLocator,
            hash = hash ?: throw Util.missingProperty("hash", "hash", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassPnrRequestBooking?) {
        // The adapter itself does not accept null. Callers that need it must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingCode")
        stringAdapter.toJson(writer, value_.bookingCode)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("isGroupBooking")
        booleanAdapter.toJson(writer, value_.isGroupBooking)
        writer.name("mbpDcsRecordLocator")
        // The key is always written, even when the value is null.
        nullableStringAdapter.toJson(writer, value_.mbpDcsRecordLocator)
        writer.name("hash")
        stringAdapter.toJson(writer, value_.hash)
        writer.endObject()
    }

    /**
     * The capacity 51 is the exact length: 21 for "GeneratedJsonAdapter(", 29 for the class name,
     * and 1 for ")".
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("BoardingPassPnrRequestBooking")
        append(')')
    }
}
