/*
 * Converts between a BoardingPassProfileRequest and a JSON object holding bookingFacts, a bookings
 * array and languageId, and all three are required. Each bookings element is converted by whatever
 * adapter Moshi resolves for BoardingPassProfileRequestBooking, so that adapter's rules apply to
 * each element. fromJson gathers values in any key order and checks for missing keys only after
 * the object ends. toJson writes the three keys in a fixed order.
 */
package com.ixlelia.lhgroupapp.core.api.boardingpass

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

public class BoardingPassProfileRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<BoardingPassProfileRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bookingFacts", "bookings",
      "languageId")

  /**
   * Shared by bookingFacts and languageId, although it is requested under the name bookingFacts.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bookingFacts")

  /**
   * The parameterized List type makes Moshi return a collection adapter that delegates each
   * element to the element adapter.
   */
  private val bookingsAdapter: JsonAdapter<List<BoardingPassProfileRequestBooking>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BoardingPassProfileRequestBooking::class.java), emptySet(), "bookings")

  @Suppress("GeneratedCodeFormatting")
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("BoardingPassProfileRequest").append(')') }

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): BoardingPassProfileRequest {
    var bookingFacts: String? = null
    var bookings: List<BoardingPassProfileRequestBooking>? = null
    var languageId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bookingFacts = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingFacts",
              "bookingFacts", reader)
        }
        1 -> {
          // An empty array is accepted and gives an empty list; only a JSON null is rejected.
          bookings = bookingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookings",
              "bookings", reader)
        }
        2 -> {
          languageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languageId",
              "languageId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"bookingFacts":"x","bookings":[]} ends the loop with languageId still null, so
    // missingProperty throws for languageId.
    return BoardingPassProfileRequest(
        bookingFacts = bookingFacts ?: throw Util.missingProperty("bookingFacts", "bookingFacts",
            reader),
        bookings = bookings ?: throw Util.missingProperty("bookings", "bookings", reader),
        languageId = languageId ?: throw Util.missingProperty("languageId", "languageId", reader)
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: BoardingPassProfileRequest?): Unit {
    if (value_ === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("bookingFacts")
    stringAdapter.toJson(writer, value_.bookingFacts)
    writer.name("bookings")
    bookingsAdapter.toJson(writer, value_.bookings)
    writer.name("languageId")
    stringAdapter.toJson(writer, value_.languageId)
    writer.endObject()
  }
}
