/*
 * Maps the FlowEnd message to and from a JSON object that holds one required passengers array.
 * Each element goes through the List<ONCEPassenger> adapter that Moshi builds from the
 * parameterized type, so the ONCEPassenger field rules apply to every entry. Unknown keys are
 * skipped.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class ONCECheckInWebMessage_FlowEndJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ONCECheckInWebMessage.FlowEnd>() {
  private val options: JsonReader.Options = JsonReader.Options.of("passengers")

  /**
   * Types.newParameterizedType keeps the element type at runtime, which a plain List::class.java
   * lookup would lose.
   */
  private val passengersAdapter: JsonAdapter<List<ONCEPassenger>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ONCEPassenger::class.java),
      emptySet(), "passengers")

  override fun fromJson(reader: JsonReader): ONCECheckInWebMessage.FlowEnd {
    var passengers: List<ONCEPassenger>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> passengers = passengersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passengers",
            "passengers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent passengers key throws here, while an empty array is accepted and yields an empty
    // list.
    return ONCECheckInWebMessage.FlowEnd(
        passengers = passengers ?: throw Util.missingProperty("passengers", "passengers", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ONCECheckInWebMessage.FlowEnd?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passengers")
    passengersAdapter.toJson(writer, value_.passengers)
    writer.endObject()
  }

  /**
   * A capacity of 51 is the exact length: 21 for the prefix, 29 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ONCECheckInWebMessage.FlowEnd")
      append(')')
    }
}
