/*
 * Converts between JSON objects and NextFlight in one pass over the keys. The pass fills four
 * locals, and then the constructor call checks that the three required strings were found. Unknown
 * keys are skipped, and a repeated key keeps its last value. departureTime is the only field that
 * may be null or missing. Writing always emits the four names in options order.
 */
package com.ixlelia.lhgroupapp.notification.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NextFlightJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NextFlight>() {
  /**
   * Indices 0 to 3 of this list must match the numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("operatingFlightNumber",
      "departureAirport", "arrivalAirport", "departureTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "operatingFlightNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "departureTime")

  public override fun fromJson(reader: JsonReader): NextFlight {
    var operatingFlightNumber: String? = null
    var departureAirport: String? = null
    var arrivalAirport: String? = null
    var departureTime: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field fails immediately, before the rest of the object is
        // read.
        0 -> operatingFlightNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operatingFlightNumber", "operatingFlightNumber", reader)
        1 -> departureAirport = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("departureAirport", "departureAirport", reader)
        2 -> arrivalAirport = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arrivalAirport", "arrivalAirport", reader)
        3 -> departureTime = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // An object without operatingFlightNumber fails here with missingProperty, after endObject,
    // even if every other field is valid.
    return NextFlight(
      operatingFlightNumber = operatingFlightNumber ?: throw Util.missingProperty("operatingFlightNumber", "operatingFlightNumber", reader),
      departureAirport = departureAirport ?: throw Util.missingProperty("departureAirport",
          "departureAirport", reader),
      arrivalAirport = arrivalAirport ?: throw Util.missingProperty("arrivalAirport",
          "arrivalAirport", reader),
      departureTime = departureTime
    )
  }

  public override fun toJson(writer: JsonWriter, value: NextFlight?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("operatingFlightNumber")
    stringAdapter.toJson(writer, value.operatingFlightNumber)

    writer.name("departureAirport")
    stringAdapter.toJson(writer, value.departureAirport)

    writer.name("arrivalAirport")
    stringAdapter.toJson(writer, value.arrivalAirport)

    writer.name("departureTime")
    nullableStringAdapter.toJson(writer, value.departureTime)

    writer.endObject()
  }

  /**
   * Capacity 32: 21 characters of prefix, 10 for the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("NextFlight").append(')')
  }
}
