/*
 * Reads and writes DocumentAvailableRequest as a JSON object with bookingReference, docType,
 * firstName, lastName and sessionId. Fields are gathered into nullable locals during one pass over
 * the keys, and the request is built after endObject, so the keys can arrive in any order.
 * bookingReference, lastName and sessionId share one String adapter. firstName has its own, and
 * docType goes through a DocType adapter from Moshi.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import oncetypes.DocType
import java.io.IOException

class ONCECheckInWebMessage_DocumentAvailableRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ONCECheckInWebMessage.DocumentAvailableRequest>() {

  /**
   * selectName returns the position in this list, so indices 0 to 4 must stay in step with the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bookingReference", "docType",
      "firstName", "lastName", "sessionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bookingReference")

  private val docTypeAdapter: JsonAdapter<DocType> = moshi.adapter(DocType::class.java, emptySet(),
      "docType")

  private val firstNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ONCECheckInWebMessage.DocumentAvailableRequest {
    var bookingReference: String? = null
    var docType: DocType? = null
    var firstName: String? = null
    var lastName: String? = null
    var sessionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bookingReference = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "bookingReference", "bookingReference", reader)
        1 -> docType = docTypeAdapter.fromJson(reader) ?: throw unexpectedNull("docType", "docType",
            reader)
        // firstName is the only field accepted as null or absent. It has no unexpectedNull check
        // here and no missingProperty check below, so it stays null when the key is left out.
        2 -> firstName = firstNameAdapter.fromJson(reader)
        3 -> lastName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastName",
            "lastName", reader)
        4 -> sessionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sessionId",
            "sessionId", reader)
        -1 -> {
          // Unknown keys are consumed, name and value, so extra fields from the sender do not
          // break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The four required fields are checked in argument order, so input lacking both lastName and
    // sessionId reports lastName.
    return ONCECheckInWebMessage.DocumentAvailableRequest(
        bookingReference = bookingReference ?: throw missingProperty("bookingReference",
            "bookingReference", reader),
        docType = docType ?: throw missingProperty("docType", "docType", reader),
        firstName = firstName,
        lastName = lastName ?: throw missingProperty("lastName", "lastName", reader),
        sessionId = sessionId ?: throw missingProperty("sessionId", "sessionId", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: ONCECheckInWebMessage.DocumentAvailableRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bookingReference")
    stringAdapter.toJson(writer, value_.bookingReference)
    writer.name("docType")
    docTypeAdapter.toJson(writer, value_.docType)
    writer.name("firstName")
    // firstName is passed on even when null, so how a null is written is left to firstNameAdapter.
    firstNameAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.endObject()
  }

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("ONCECheckInWebMessage.DocumentAvailableRequest")
      .append(')') }
}
