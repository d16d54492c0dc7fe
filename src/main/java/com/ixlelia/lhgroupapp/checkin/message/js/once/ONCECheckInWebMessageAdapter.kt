/*
 * Converts between JSON text and the ONCECheckInWebMessage subtypes through one Moshi instance,
 * built once per adapter. The "type" field in the JSON picks the subtype on reading, and the
 * subtype picks the "type" label on writing. Both parse and serialize catch every exception, so
 * callers receive Unknown or an empty string instead of a failure.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Parse/serialize ONCE Web Check-In messages which are exchanged with javascript.
 */
class ONCECheckInWebMessageAdapter {
  /**
   * Each label maps to one subclass, for example {"type":"ONCEClose"} reads as Close. The
   * reflective Kotlin factory is added last, so it only builds adapters for the concrete subtypes'
   * own fields.
   */
  private val moshi = Moshi.Builder()
      .add(
          PolymorphicJsonAdapterFactory.of(
              ONCECheckInWebMessage::class.java,
              "type")
              .withSubtype(
                  ONCECheckInWebMessage.DocumentRequest::class.java,
                  "ONCEDocumentRequest")
              .withSubtype(
                  ONCECheckInWebMessage.DocumentRequestStatus::class.java,
                  "ONCEDocumentRequestStatus")
              .withSubtype(
                  ONCECheckInWebMessage.DocumentAvailableRequest::class.java,
                  "ONCEDocumentAvailableRequest")
              .withSubtype(
                  ONCECheckInWebMessage.DocumentAvailableRequestStatus::class.java,
                  "ONCEDocumentAvailableRequestStatus")
              .withSubtype(
                  ONCECheckInWebMessage.CapabilitiesRequest::class.java,
                  "ONCECapabilitiesRequest")
              .withSubtype(
                  ONCECheckInWebMessage.CapabilitiesResponse::class.java,
                  "ONCECapabilitiesResponse")
              .withSubtype(
                  ONCECheckInWebMessage.ScanDocumentRequest::class.java,
                  "ONCEScanDocumentRequest")
              .withSubtype(
                  ONCECheckInWebMessage.ScanDocumentResponse::class.java,
                  "ONCEScanDocumentResponse")
              .withSubtype(
                ONCECheckInWebMessage.FlowEnd::class.java,
                "ONCEFlowEnd")
              .withSubtype(
                ONCECheckInWebMessage.Close::class.java,
                "ONCEClose")
      )
      .addLast(KotlinJsonAdapterFactory())
      .build()

  /**
   * Malformed JSON, a missing "type" field or an unregistered label all end up as Unknown.
   */
  fun parse(message: String): ONCECheckInWebMessage {
    return try {
      // fromJson returns null for the JSON literal null, which also maps to Unknown.
      moshi.adapter(ONCECheckInWebMessage::class.java).fromJson(message) ?:
      ONCECheckInWebMessage.Unknown
    } catch (exception: Exception) {
      ONCECheckInWebMessage.Unknown
    }
  }

  /**
   * Writing a subtype without a registered label, such as Unknown, fails inside the polymorphic
   * adapter and yields "".
   */
  fun serialize(message: ONCECheckInWebMessage): String {
    return try {
      moshi.adapter(ONCECheckInWebMessage::class.java).toJson(message) ?: ""
    } catch (exception: Exception) {
      ""
    }
  }
}
