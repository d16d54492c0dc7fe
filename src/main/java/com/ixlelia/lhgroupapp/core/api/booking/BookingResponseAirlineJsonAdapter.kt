/*
 * Converts a BookingResponseAirline to and from a one-key JSON object, {"iataCode": "..."}.
 * fromJson skips every other key and rejects a JSON null for iataCode at once. It rejects an
 * absent iataCode after the object ends. toJson needs a non-null value and writes just that key.
 */
package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

public class BookingResponseAirlineJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookingResponseAirline>() {
  private val options: JsonReader.Options = JsonReader.Options.of("iataCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "iataCode")

  @Suppress("GeneratedCodeFormatting")
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BookingResponseAirline").append(')') }

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): BookingResponseAirline {
    var iataCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If iataCode appears more than once, the last non-null value is kept.
          iataCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iataCode",
              "iataCode", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingResponseAirline(
        iataCode = iataCode ?: throw Util.missingProperty("iataCode", "iataCode", reader)
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: BookingResponseAirline?): Unit {
    if (value_ === null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("iataCode")
    stringAdapter.toJson(writer, value_.iataCode)
    writer.endObject()
  }
}
