/*
 * Reads and writes CapabilitiesRequest, a message with no fields, as a JSON object. The options
 * table is empty, so selectName yields -1 for every key. Any object, such as {"a":1}, therefore
 * has all its entries skipped and becomes an empty request, and writing a non-null request always
 * produces {}.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ONCECheckInWebMessage_CapabilitiesRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ONCECheckInWebMessage.CapabilitiesRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of()

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ONCECheckInWebMessage.CapabilitiesRequest {
    // beginObject still requires the input to be a JSON object, so an array or a primitive fails
    // here.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ONCECheckInWebMessage.CapabilitiesRequest(
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: ONCECheckInWebMessage.CapabilitiesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = buildString(63) {
    append("GeneratedJsonAdapter(").append("ONCECheckInWebMessage.CapabilitiesRequest").append(')') }
}
