/*
 * Converts the DocumentRequestStatus message between a JSON object and the Kotlin value with
 * Moshi. fromJson reads keys in any order into local nullable slots and builds the value once the
 * object closes, so the required-field checks run only after every key has been seen. toJson
 * writes the three keys in a fixed order. The one string adapter serves both string fields, and
 * TransferStatus goes through whatever adapter the Moshi instance supplies.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import upload.TransferStatus

class ONCECheckInWebMessage_DocumentRequestStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ONCECheckInWebMessage.DocumentRequestStatus>() {
  /**
   * selectName returns a position in this list, so reordering these names without changing the
   * when branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("docId", "sessionId",
      "transferStatus")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "docId")

  private val transferStatusAdapter: JsonAdapter<TransferStatus> =
      moshi.adapter(TransferStatus::class.java, emptySet(), "transferStatus")

  override fun fromJson(reader: JsonReader): ONCECheckInWebMessage.DocumentRequestStatus {
    var docId: String? = null
    var sessionId: String? = null
    var transferStatus: TransferStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any of the three keys fails here with a JsonDataException that
        // names the key; if a key appears twice, the last value wins.
        0 -> docId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("docId", "docId",
            reader)
        1 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
            "sessionId", reader)
        2 -> transferStatus = transferStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transferStatus",
            "transferStatus", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is reported only here; for example, an object with docId and
    // sessionId but no transferStatus fails on the third argument.
    return ONCECheckInWebMessage.DocumentRequestStatus(
        docId = docId ?: throw Util.missingProperty("docId", "docId", reader),
        sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
        transferStatus = transferStatus ?: throw Util.missingProperty("transferStatus",
            "transferStatus", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ONCECheckInWebMessage.DocumentRequestStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("docId")
    stringAdapter.toJson(writer, value_.docId)
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("transferStatus")
    transferStatusAdapter.toJson(writer, value_.transferStatus)
    writer.endObject()
  }

  /**
   * A capacity of 65 is the exact result length: 21 characters for the prefix, 43 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("ONCECheckInWebMessage.DocumentRequestStatus")
      append(')')
    }
}
