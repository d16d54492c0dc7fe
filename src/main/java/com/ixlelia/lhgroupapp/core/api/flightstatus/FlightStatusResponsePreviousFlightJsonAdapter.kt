/*
 * Converts FlightStatusResponsePreviousFlight to and from a JSON object whose three members are
 * all required strings, with one String adapter shared among them. fromJson fills locals while
 * scanning keys in any order, then builds the object after endObject. Absent members are reported
 * in declaration order, so an object holding only date reports operatingAirline as missing. toJson
 * writes the three keys in table order, regardless of the order in which they were read.
 */
package com.ixlelia.lhgroupapp.core.api.flightstatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlightStatusResponsePreviousFlightJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FlightStatusResponsePreviousFlight>() {
  /**
   * Indices 0, 1 and 2 here are the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("operatingAirline", "operatingNumber",
      "date")

  /**
   * The same adapter also reads operatingNumber and date, even though the label passed is
   * "operatingAirline".
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "operatingAirline")

  override fun fromJson(reader: JsonReader): FlightStatusResponsePreviousFlight {
    var operatingAirline: String? = null
    var operatingNumber: String? = null
    var date: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null, as in {"operatingAirline":null}, throws unexpectedNull right away
        // instead of waiting for the end of the object.
        0 -> operatingAirline = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("operatingAirline", "operatingAirline", reader)
        1 -> operatingNumber = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("operatingNumber", "operatingNumber", reader)
        2 -> date = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("date", "date", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping only the name would leave its value as the next token, breaking the next
          // selectName call.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FlightStatusResponsePreviousFlight(
        operatingAirline = operatingAirline ?:
            throw Util.missingProperty("operatingAirline", "operatingAirline", reader),
        operatingNumber = operatingNumber ?:
            throw Util.missingProperty("operatingNumber", "operatingNumber", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FlightStatusResponsePreviousFlight?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("operatingAirline")
    stringAdapter.toJson(writer, value_.operatingAirline)
    writer.name("operatingNumber")
    stringAdapter.toJson(writer, value_.operatingNumber)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.endObject()
  }

  /**
   * 56 is 21 characters for "GeneratedJsonAdapter(", plus 34 for the class name, plus 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("FlightStatusResponsePreviousFlight").append(')') }
}
