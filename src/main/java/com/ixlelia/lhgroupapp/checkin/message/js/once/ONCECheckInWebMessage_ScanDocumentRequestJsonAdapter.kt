/*
 * Maps the ScanDocumentRequest message, whose JSON key bookingReference fills the Kotlin property
 * reference. sessionId and bookingReference are required non-null strings read through one shared
 * adapter, and documentTypes is an optional string array. fromJson collects values while it scans
 * the object and checks the required ones after endObject. toJson always emits all three keys in
 * the same order.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class ONCECheckInWebMessage_ScanDocumentRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ONCECheckInWebMessage.ScanDocumentRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "bookingReference",
      "documentTypes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  /**
   * The adapter is declared nullable, so a null from JSON is stored rather than rejected.
   */
  private val documentTypesAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "documentTypes")

  override fun fromJson(reader: JsonReader): ONCECheckInWebMessage.ScanDocumentRequest {
    var sessionId: String? = null
    var reference: String? = null
    var documentTypes: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
            "sessionId", reader)
        // In the error the first name is the Kotlin property and the second is the JSON key, so
        // the message reads reference/bookingReference.
        1 -> reference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reference",
            "bookingReference", reader)
        // There is no null check here, so a missing key and an explicit null both leave
        // documentTypes null.
        2 -> documentTypes = documentTypesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ONCECheckInWebMessage.ScanDocumentRequest(
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
        reference = reference ?: throw Util.missingProperty("reference", "bookingReference",
            reader),
        documentTypes = documentTypes
    )
  }

  override fun toJson(writer: JsonWriter, value_: ONCECheckInWebMessage.ScanDocumentRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("bookingReference")
    stringAdapter.toJson(writer, value_.reference)
    // For a null list the output depends on the writer's serializeNulls setting; with it off,
    // Moshi drops both the name and the value.
    writer.name("documentTypes")
    documentTypesAdapter.toJson(writer, value_.documentTypes)
    writer.endObject()
  }

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("ONCECheckInWebMessage.ScanDocumentRequest")
      append(')')
    }
}
