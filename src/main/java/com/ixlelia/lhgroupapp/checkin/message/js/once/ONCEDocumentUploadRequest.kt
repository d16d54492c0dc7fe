/*
 * Holds the fields sent when a scanned document is uploaded; only firstName may be null, and Moshi
 * reads and writes it through ONCEDocumentUploadRequestJsonAdapter.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import oncetypes.DocType

@JsonClass(generateAdapter = true)
data class ONCEDocumentUploadRequest(
  @Json(name = "docType") val docType: DocType,
  @Json(name = "docId") val docId: String,
  @Json(name = "qrCodeRawValue") val qrCodeRawValue: String,
  @Json(name = "firstName") val firstName: String?,
  @Json(name = "lastName") val lastName: String,
) {
  /**
   * Fixed masked text replaces every field value, so printing an instance never shows them.
   */
  override fun toString(): String = "ONCEDocumentUploadRequest(docType=█████, docId='█████', " +
      "qrCodeRawValue='█████', firstName=█████, lastName='█████')"
}
