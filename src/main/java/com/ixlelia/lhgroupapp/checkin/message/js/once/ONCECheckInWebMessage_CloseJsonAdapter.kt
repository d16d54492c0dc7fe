/*
 * Converts the Close message to and from a one-key JSON object, {"closingType": ...}, handing the
 * value to whatever ClosingType adapter the Moshi instance supplies. Reading keeps the last
 * closingType seen and skips unknown keys. It fails if the key is absent or null, and writing
 * always emits the single key.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import oncetypes.ClosingType
import java.io.IOException

class ONCECheckInWebMessage_CloseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ONCECheckInWebMessage.Close>() {

  private val options: JsonReader.Options = JsonReader.Options.of("closingType")

  /**
   * This adapter is resolved once at construction, so Moshi must already be able to build a
   * ClosingType adapter when this class is created.
   */
  private val closingTypeAdapter: JsonAdapter<ClosingType> =
      moshi.adapter(ClosingType::class.java, emptySet(), "closingType")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ONCECheckInWebMessage.Close {
    var closingType: ClosingType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> closingType = closingTypeAdapter.fromJson(reader) ?: throw unexpectedNull("closingType",
            "closingType", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object like {}, or one holding only unknown keys, reaches this point with closingType
    // still null and throws.
    return ONCECheckInWebMessage.Close(
        closingType = closingType ?: throw missingProperty("closingType", "closingType", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: ONCECheckInWebMessage.Close?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("closingType")
    closingTypeAdapter.toJson(writer, value_.closingType)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("ONCECheckInWebMessage.Close").append(')') }
}
