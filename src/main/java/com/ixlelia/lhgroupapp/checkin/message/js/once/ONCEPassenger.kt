/*
 * Describes one passenger for the Moshi-generated adapter; only firstName is nullable.
 */
package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ONCEPassenger(
  @Json(name = "bookingReference") val bookingReference: String,
  @Json(name = "firstName") val firstName: String?,
  @Json(name = "lastName") val lastName: String,
  @Json(name = "documentIssued") val documentIssued: Boolean,
) {
  /**
   * Returns fixed masked text and leaves out every field value.
   */
  override fun toString(): String = "ONCEPassenger(bookingReference='█████', " +
      "firstName='█████', lastName='█████', documentIssued=█████)"
}
