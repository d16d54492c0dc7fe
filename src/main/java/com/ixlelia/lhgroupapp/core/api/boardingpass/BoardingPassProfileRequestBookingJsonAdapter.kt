/*
 * Converts between a BoardingPassProfileRequestBooking and a JSON object with keys bookingCode,
 * firstName, lastName, isGroupBooking and mbpDcsRecordLocator. fromJson accepts the keys in any
 * order and collects them in local nullable holders. It builds the object only after endObject, so
 * a missing required key is found only once the whole object has been read. toJson writes all five
 * keys in one fixed order, and only mbpDcsRecordLocator may be null.
 */
package com.ixlelia.lhgroupapp.core.api.boardingpass

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

public class BoardingPassProfileRequestBookingJsonAdapter(moshi: Moshi) :
    JsonAdapter<BoardingPassProfileRequestBooking>() {
  /**
   * selectName returns the position in this list, so bookingCode is 0 and mbpDcsRecordLocator is
   * 4. Reordering the names without renumbering the when branches would put values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bookingCode", "firstName",
      "lastName", "isGroupBooking", "mbpDcsRecordLocator")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bookingCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isGroupBooking")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "mbpDcsRecordLocator")

  @Suppress("GeneratedCodeFormatting")
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("BoardingPassProfileRequestBooking").append(')') }

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): BoardingPassProfileRequestBooking {
    var bookingCode: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var isGroupBooking: Boolean? = null
    var mbpDcsRecordLocator: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a required key fails here at once and reports the reader's path. An
          // absent key is caught only after endObject. If a key repeats, the later value
          // overwrites the earlier one.
          bookingCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingCode",
              "bookingCode", reader)
        }
        1 -> {
          firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
              "firstName", reader)
        }
        2 -> {
          lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastName",
              reader)
        }
        3 -> {
          isGroupBooking = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGroupBooking",
              "isGroupBooking", reader)
        }
        4 -> {
          // A JSON null and an absent key both leave null, so this field never raises an error.
          mbpDcsRecordLocator = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BoardingPassProfileRequestBooking(
        bookingCode = bookingCode ?: throw Util.missingProperty("bookingCode", "bookingCode", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        isGroupBooking = isGroupBooking ?: throw Util.missingProperty("isGroupBooking", "isGroupBooking",
            reader),
        mbpDcsRecordLocator = mbpDcsRecordLocator
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: BoardingPassProfileRequestBooking?): Unit {
    if (value_ === null) {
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
    // A null locator is passed to the writer as a JSON null, and the writer's serializeNulls
    // setting decides whether the name is kept.
    nullableStringAdapter.toJson(writer, value_.mbpDcsRecordLocator)
    writer.endObject()
  }
}
