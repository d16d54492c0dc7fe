/*
 * Maps CapabilitiesResponse to a JSON object whose single key, listOfCapabilities, holds the
 * capabilities string list. The JSON key and the Kotlin property have different names, so reading
 * matches on the JSON key while error reports carry both names. Other keys are skipped, and the
 * list must be present and non-null.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException

class ONCECheckInWebMessage_CapabilitiesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ONCECheckInWebMessage.CapabilitiesResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("listOfCapabilities")

  private val capabilitiesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "capabilities")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ONCECheckInWebMessage.CapabilitiesResponse {
    var capabilities: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null list, as in {"listOfCapabilities":null}, throws here, while an empty list [] is
        // accepted.
        0 -> capabilities = capabilitiesAdapter.fromJson(reader) ?: throw
            unexpectedNull("capabilities", "listOfCapabilities", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching the end without the key throws missingProperty, even for {"capabilities":[...]},
    // because only the JSON name listOfCapabilities is matched.
    return ONCECheckInWebMessage.CapabilitiesResponse(
        capabilities = capabilities ?: throw missingProperty("capabilities", "listOfCapabilities",
            reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: ONCECheckInWebMessage.CapabilitiesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The list is written under the JSON name, so the output reads back through fromJson
    // unchanged.
    writer.name("listOfCapabilities")
    capabilitiesAdapter.toJson(writer, value_.capabilities)
    writer.endObject()
  }

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("ONCECheckInWebMessage.CapabilitiesResponse")
      .append(')') }
}
