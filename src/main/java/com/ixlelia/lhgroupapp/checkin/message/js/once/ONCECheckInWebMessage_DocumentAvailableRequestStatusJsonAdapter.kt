/*
 * Converts DocumentAvailableRequestStatus to a JSON object that pairs a sessionId string with an
 * AvailableStatus value, each through its own adapter built from Moshi at construction. Reading
 * accepts the two keys in either order, ignores extras, and requires both to be present and
 * non-null. Writing puts sessionId first, then availableStatus.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import oncetypes.AvailableStatus
import java.io.IOException

class ONCECheckInWebMessage_DocumentAvailableRequestStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ONCECheckInWebMessage.DocumentAvailableRequestStatus>() {

  /**
   * Index 0 is sessionId and index 1 is availableStatus, and the when in fromJson depends on that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "availableStatus")

  private val sessionIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  private val availableStatusAdapter: JsonAdapter<AvailableStatus> =
      moshi.adapter(AvailableStatus::class.java, emptySet(), "availableStatus")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ONCECheckInWebMessage.DocumentAvailableRequestStatus {
    var sessionId: String? = null
    var availableStatus: AvailableStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sessionId = sessionIdAdapter.fromJson(reader) ?: throw unexpectedNull("sessionId",
            "sessionId", reader)
        // A null status, such as {"sessionId":"x","availableStatus":null}, throws at once, before
        // the rest of the object is read.
        1 -> availableStatus = availableStatusAdapter.fromJson(reader) ?: throw
            unexpectedNull("availableStatus", "availableStatus", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys are missing, sessionId is checked first, so its missingProperty error is the
    // one raised.
    return ONCECheckInWebMessage.DocumentAvailableRequestStatus(
        sessionId = sessionId ?: throw missingProperty("sessionId", "sessionId", reader),
        availableStatus = availableStatus ?: throw missingProperty("availableStatus",
            "availableStatus", reader)
    )
  }

  @Throws(IOException::class)
  override
  fun toJson(writer: JsonWriter, value_: ONCECheckInWebMessage.DocumentAvailableRequestStatus?) {
    // Null input throws NullPointerException instead of producing JSON null. Calling nullSafe() on
    // this adapter is the way to allow null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionId")
    sessionIdAdapter.toJson(writer, value_.sessionId)
    writer.name("availableStatus")
    availableStatusAdapter.toJson(writer, value_.availableStatus)
    writer.endObject()
  }

  override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(")
      .append("ONCECheckInWebMessage.DocumentAvailableRequestStatus").append(')') }
}
