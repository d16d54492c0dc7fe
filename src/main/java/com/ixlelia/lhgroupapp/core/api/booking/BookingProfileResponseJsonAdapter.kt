/*
 * Converts a BookingProfileResponse to and from a JSON object in which only trips is required.
 * bookingFacts and errors are read through adapters that accept a JSON null, and an absent key
 * also leaves them null. A response holding just a trips array therefore still parses. Unknown
 * keys are skipped, and toJson writes the three names in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

public class BookingProfileResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookingProfileResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bookingFacts", "trips", "errors")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bookingFacts")

  private val tripsAdapter: JsonAdapter<List<BookingResponseTrip>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookingResponseTrip::class.java),
      emptySet(), "trips")

  /**
   * Typed as a nullable list, so a JSON null for errors passes through instead of throwing.
   */
  private val errorsAdapter: JsonAdapter<List<BookingResponseError>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookingResponseError::class.java),
      emptySet(), "errors")

  @Suppress("GeneratedCodeFormatting")
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BookingProfileResponse").append(')') }

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): BookingProfileResponse {
    var bookingFacts: String? = null
    var trips: List<BookingResponseTrip>? = null
    var errors: List<BookingResponseError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bookingFacts = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          // Example: "trips": null throws unexpectedNull here, while "trips": [] gives an empty
          // list.
          trips = tripsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trips", "trips", reader)
        }
        2 -> {
          errors = errorsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // bookingFacts and errors pass through unchecked; only trips can raise missingProperty.
    return BookingProfileResponse(
        bookingFacts = bookingFacts,
        trips = trips ?: throw Util.missingProperty("trips", "trips", reader),
        errors = errors
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: BookingProfileResponse?): Unit {
    if (value_ === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("bookingFacts")
    nullableStringAdapter.toJson(writer, value_.bookingFacts)
    writer.name("trips")
    tripsAdapter.toJson(writer, value_.trips)
    writer.name("errors")
    // A null errors list is passed to the writer as a JSON null, and the writer's serializeNulls
    // setting decides whether it is kept or dropped.
    errorsAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
