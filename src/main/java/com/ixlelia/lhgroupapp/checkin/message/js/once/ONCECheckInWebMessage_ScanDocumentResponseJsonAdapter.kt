/*
 * Maps the ScanDocumentResponse message, a JSON object with two required string keys, status and
 * documentId. Both are read and written through one shared String adapter. fromJson fills local
 * slots in any key order, skips unknown keys, and checks that both keys were present after the
 * object closes.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ONCECheckInWebMessage_ScanDocumentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ONCECheckInWebMessage.ScanDocumentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "documentId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  override fun fromJson(reader: JsonReader): ONCECheckInWebMessage.ScanDocumentResponse {
    var status: String? = null
    var documentId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key throws at once instead of being treated as absent.
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        1 -> documentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentId",
            "documentId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"status":"ok"} passes the loop but fails here because documentId is still
    // null.
    return ONCECheckInWebMessage.ScanDocumentResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        documentId = documentId ?: throw Util.missingProperty("documentId", "documentId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ONCECheckInWebMessage.ScanDocumentResponse?) {
    // Callers that may hold a null response should wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("documentId")
    stringAdapter.toJson(writer, value_.documentId)
    writer.endObject()
  }

  /**
   * 64 matches the result length: 21 + 42 + 1.
   */
  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("ONCECheckInWebMessage.ScanDocumentResponse")
      append(')')
    }
}
