/*
 * Serializes DocumentRequest to and from a JSON object with six keys: bookingReference, docType,
 * firstName, lastName, docId and sessionId. One reading pass stores each matched value in a
 * nullable local and skips keys outside the options table, and the request is built only once the
 * object is closed. Four of the string fields share stringAdapter, firstName uses
 * firstNameAdapter, and docType uses a DocType adapter. Writing emits all six keys in the order
 * listed.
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

class ONCECheckInWebMessage_DocumentRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ONCECheckInWebMessage.DocumentRequest>() {

  /**
   * Positions 0 to 5 in this list are the values selectName returns and the when branches test, so
   * a key added here needs a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bookingReference", "docType",
      "firstName", "lastName", "docId", "sessionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bookingReference")

  private val docTypeAdapter: JsonAdapter<DocType> = moshi.adapter(DocType::class.java, emptySet(),
      "docType")

  private val firstNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ONCECheckInWebMessage.DocumentRequest {
    var bookingReference: String? = null
    var docType: DocType? = null
    var firstName: String? = null
    var lastName: String? = null
    var docId: String? = null
    var sessionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bookingReference = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "bookingReference", "bookingReference", reader)
        1 -> docType = docTypeAdapter.fromJson(reader) ?: throw unexpectedNull("docType", "docType",
            reader)
        // Unlike every other field, firstName takes the adapter's result as is, so a JSON null or
        // a missing key leaves it null without an error.
        2 -> firstName = firstNameAdapter.fromJson(reader)
        3 -> lastName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastName",
            "lastName", reader)
        4 -> docId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("docId", "docId",
            reader)
        // A repeated key overwrites the value read before it, so {"sessionId":"a","sessionId":"b"}
        // yields b.
        5 -> sessionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sessionId",
            "sessionId", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Five fields are mandatory, and the first null among them in argument order decides which
    // missingProperty error is thrown, for example bookingReference before docId.
    return ONCECheckInWebMessage.DocumentRequest(
        bookingReference = bookingReference ?: throw missingProperty("bookingReference",
            "bookingReference", reader),
        docType = docType ?: throw missingProperty("docType", "docType", reader),
        firstName = firstName,
        lastName = lastName ?: throw missingProperty("lastName", "lastName", reader),
        docId = docId ?: throw missingProperty("docId", "docId", reader),
        sessionId = sessionId ?: throw missingProperty("sessionId", "sessionId", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: ONCECheckInWebMessage.DocumentRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bookingReference")
    stringAdapter.toJson(writer, value_.bookingReference)
    writer.name("docType")
    docTypeAdapter.toJson(writer, value_.docType)
    writer.name("firstName")
    // A null firstName is handed to firstNameAdapter as is.
    firstNameAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("docId")
    stringAdapter.toJson(writer, value_.docId)
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.endObject()
  }

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("ONCECheckInWebMessage.DocumentRequest")
      .append(')') }
}
