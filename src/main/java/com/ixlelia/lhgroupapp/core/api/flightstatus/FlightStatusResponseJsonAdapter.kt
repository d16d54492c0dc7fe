/*
 * Decodes the top-level response object by handing the flights array to a list adapter, which
 * decodes each element as a FlightStatusFlight. An exception while decoding any element propagates
 * out of this fromJson. Keys other than flights are skipped, and toJson writes the list back under
 * the same key.
 */
package com.ixlelia.lhgroupapp.core.api.flightstatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FlightStatusResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FlightStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("flights")

  /**
   * Types.newParameterizedType builds the List<FlightStatusFlight> type so Moshi can supply a
   * collection adapter that knows its element type, which a plain List class would not carry.
   */
  private val flightsAdapter: JsonAdapter<List<FlightStatusFlight>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FlightStatusFlight::class.java),
      emptySet(), "flights")

  override fun fromJson(reader: JsonReader): FlightStatusResponse {
    var flights: List<FlightStatusFlight>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and yields an empty list; only a JSON null or an absent key
        // fails.
        0 -> flights = flightsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("flights", "flights", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FlightStatusResponse(
        flights = flights ?: throw Util.missingProperty("flights", "flights", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FlightStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("flights")
    flightsAdapter.toJson(writer, value_.flights)
    writer.endObject()
  }

  /**
   * 42 is 21 characters for "GeneratedJsonAdapter(", plus 20 for the class name, plus 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FlightStatusResponse").append(')') }
}
