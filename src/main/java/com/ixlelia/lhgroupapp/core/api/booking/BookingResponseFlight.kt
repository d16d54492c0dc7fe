package com.ixlelia.lhgroupapp.core.api.booking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One flight of a bound. date is the service date, duration an ISO-8601 period, and the times of
 * departure and arrival carry their offset.
 */
@JsonClass(generateAdapter = true)
public data class BookingResponseFlight(
  @Json(name = "marketingNumber") val number: String,
  @Json(name = "operatingNumber") val operatingNumber: String,
  @Json(name = "date") val date: String,
  @Json(name = "duration") val duration: String,
  @Json(name = "departure") val departure: BookingResponseEvent,
  @Json(name = "arrival") val arrival: BookingResponseEvent,
  @Json(name = "marketingAirline") val airline: BookingResponseAirline,
  @Json(name = "operatingAirline") val operatingAirline: BookingResponseAirline,
  @Json(name = "wetleaseAirline") val wetleaseAirline: BookingResponseAirline?,
  @Json(name = "transportationInformation")
  val transportationInformation: BookingResponseTransportationInformation?,
  @Json(name = "overallStatus") val overallStatus: String?,
  @Json(name = "processStatus") val processStatus: String?,
  @Json(name = "boardingTime") val boardingTime: String?,
  @Json(name = "previousFlight") val previousFlight: BookingResponsePreviousFlight?,
  @Json(name = "disclaimer") val disclaimer: Boolean?,
  @Json(name = "irregEvent") val irreg: BookingResponseFlightIrreg?,
  @Json(name = "onBoardWifiUrl") val onBoardWifiUrl: String?,
  @Json(name = "inflightEntertainmentUrl") val inflightEntertainmentUrl: String?,
  @Json(name = "baggageBelt") val baggageBelt: String?,
  @Json(name = "pnrStatus") val pnrStatus: String?,
  @Json(name = "passengers") val passengers: List<BookingResponsePassenger>,
  @Json(name = "ixbeRio") val ixbeRio: BookingResponseIxbeRio,
  @Json(name = "onboardDelight") val rensaLix: OnboardDelightResponse?,
  @Json(name = "transfer") val transfer: BookingResponseTransfer?,
  @Json(name = "amadeusFlightId") val amadeusFlightId: String,
  @Json(name = "voucher") val voucher: BookingResponseVoucher?
)
