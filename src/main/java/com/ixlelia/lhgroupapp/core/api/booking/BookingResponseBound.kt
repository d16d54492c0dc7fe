package com.ixlelia.lhgroupapp.core.api.booking

import com.ixlelia.lhgroupapp.core.api.booking.cateringPreorder.CateringPreorderResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One bound of a trip. duration, durationSeconds and flights are required; the flags default to
 * false and the two URLs to null when absent.
 */
@JsonClass(generateAdapter = true)
public data class BookingResponseBound(
  @Json(name = "duration") val duration: String,
  @Json(name = "durationSeconds") val durationSeconds: Int,
  @Json(name = "irreg") val irreg: BookingResponseBoundIrreg?,
  @Json(name = "fastLane") val fastLane: BookingResponseFastLane?,
  @Json(name = "flights") val flights: List<BookingResponseFlight>,
  @Json(name = "cateringPreorder") val cateringPreorder: CateringPreorderResponse?,
  @Json(name = "bravoLioReportingAvailable") val bravoLioReportingAvailable: Boolean = false,
  @Json(name = "reservationExpiryDateTime") val reservationExpiryDateTime: String?,
  @Json(name = "isReservationConfirmationImpossibleDueToIrregularity")
  val isReservationConfirmationImpossibleDueToIrregularity: Boolean = false,
  @Json(name = "isEligibleForUpgrade") val isEligibleForUpgrade: Boolean = false,
  @Json(name = "isBaggageDelayed") val isBaggageDelayed: Boolean = false,
  @Json(name = "airportrUrl") val airportrUrl: String? = null,
  @Json(name = "mbpDcsRecordLocator") val mbpDcsRecordLocator: String? = null,
  @Json(name = "co2Compensation") val co2Compensation: String?
)
