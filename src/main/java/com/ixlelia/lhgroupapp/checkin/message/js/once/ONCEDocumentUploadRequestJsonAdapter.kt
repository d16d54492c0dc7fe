/*
 * Maps ONCEDocumentUploadRequest to and from JSON with Moshi. docType goes through the adapter
 * that Moshi supplies for DocType, the three required strings share one adapter, and firstName has
 * its own String? adapter so that null can pass. fromJson accepts any key order and skips unknown
 * keys. It rejects explicit nulls on required keys at once and reports absent required keys only
 * after endObject. toJson writes all five keys in declaration order.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import oncetypes.DocType

class ONCEDocumentUploadRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ONCEDocumentUploadRequest>() {
  /**
   * Indexes 0 to 4 in this list must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("docType", "docId",
      "qrCodeRawValue", "firstName", "lastName")

  private val docTypeAdapter: JsonAdapter<DocType> =
      moshi.adapter(DocType::class.java, emptySet(), "docType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "docId")

  /**
   * This adapter handles the same String type as stringAdapter, but it is typed String? so its
   * result needs no null check.
   */
  private val firstNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  override fun fromJson(reader: JsonReader): ONCEDocumentUploadRequest {
    var docType: DocType? = null
    var docId: String? = null
    var qrCodeRawValue: String? = null
    var firstName: String? = null
    var lastName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> docType = docTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("docType", "docType",
            reader)
        1 -> docId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("docId", "docId",
            reader)
        2 -> qrCodeRawValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qrCodeRawValue",
            "qrCodeRawValue", reader)
        // An absent firstName and an explicit null firstName both end up as null.
        3 -> firstName = firstNameAdapter.fromJson(reader)
        4 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with docType, docId, qrCodeRawValue and firstName but no lastName
    // throws at the lastName argument.
    return ONCEDocumentUploadRequest(
        docType = docType ?: throw Util.missingProperty("docType", "docType", reader),
        docId = docId ?: throw Util.missingProperty("docId", "docId", reader),
        qrCodeRawValue = qrCodeRawValue ?: throw Util.missingProperty("qrCodeRawValue", "qrCodeRawValue", reader),
        firstName = firstName,
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ONCEDocumentUploadRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("docType")
    docTypeAdapter.toJson(writer, value_.docType)
    writer.name("docId")
    stringAdapter.toJson(writer, value_.docId)
    writer.name("qrCodeRawValue")
    stringAdapter.toJson(writer, value_.qrCodeRawValue)
    writer.name("firstName")
    // A null firstName is written as JSON null only if the writer serializes nulls; otherwise the
    // key is left out.
    firstNameAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.endObject()
  }

  /**
   * A capacity of 47 equals 21 for the prefix, 25 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ONCEDocumentUploadRequest")
      append(')')
    }
}
