/*
 * Converts BoardingPassPnrRequest to and from JSON, with a bookings list and a languageId string.
 * Parsing matches keys by index, skips unknown ones, and checks for missing fields only after the
 * object ends. Each element of the list is read and written by whichever adapter Moshi resolves
 * for BoardingPassPnrRequestBooking.
 */
package com.ixlelia.lhgroupapp.core.api.boardingpass

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BoardingPassPnrRequestJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<BoardingPassPnrRequest>() {

    /**
     * The indices 0 and 1 here map to the when branches below, so the order must stay in step with
     * them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookings", "languageId")

    /**
     * The List<BoardingPassPnrRequestBooking> type is built at runtime because generics are
     * erased. Moshi then returns a collection adapter for it.
     */
    private val listOfBoardingPassPnrRequestBookingAdapter: com.squareup.moshi.JsonAdapter<List<BoardingPassPnrRequestBooking>>
            = moshi.adapter(Types.newParameterizedType(List::class.java, BoardingPassPnrRequestBooking::class.java), emptySet(), "bookings")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "languageId")

    override fun fromJson(reader: JsonReader): BoardingPassPnrRequest {
        reader.beginObject()
        var bookings: List<BoardingPassPnrRequestBooking>? = null
        var languageId: String? = null
        while (reader.hasNext()) {
            // A key not listed in options yields -1 and its value is skipped whole.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null bookings value throws here. An empty array is accepted and gives an
                    // empty list.
                    bookings = listOfBoardingPassPnrRequestBookingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookings", "bookings", reader)
                }
                1 -> {
                    languageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languageId", "languageId", reader)
                }
            }
        }
        reader.endObject()
        // If either key never appeared, missingProperty throws here, after the whole object has
        // been consumed.
        return BoardingPassPnrRequest(
            bookings = bookings ?: throw Util.missingProperty("bookings", "bookings", reader),
            languageId = languageId ?: throw Util.missingProperty("languageId", "languageId", reader)
        )
    }

    /**
     * Keys are always written in the order bookings, then languageId. A null request throws
     * instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: BoardingPassPnrRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookings")
        listOfBoardingPassPnrRequestBookingAdapter.toJson(writer, value_.bookings)
        writer.name("languageId")
        stringAdapter.toJson(writer, value_.languageId)
        writer.endObject()
    }

    /**
     * The capacity 44 equals 21 for "GeneratedJsonAdapter(", 22 for the class name, and 1 for ")".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("BoardingPassPnrRequest")
        append(')')
    }
}
