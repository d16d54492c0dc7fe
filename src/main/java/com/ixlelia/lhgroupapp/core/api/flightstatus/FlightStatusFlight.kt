package com.ixlelia.lhgroupapp.core.api.flightstatus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Flight status flight
 *
 * @property flightStatusAirline The information about the marketing airline
 * @property flightStatusOperatingAirline The information about the operating airline
 * @property flightStatusWetleaseAirline The information about the operating airline of a wet lease
 * @property flightStatusDeparture The information about the departure
 * @property flightStatusArrival The information about the arrival
 * @property number The marketing flight number
 * @property operatingNumber The operating flight number
 * @property date The service date
 * @property duration The flight duration
 * @property overallStatus The flight status
 * @property irregularStatus The irregularity information, read from the irregEvent entity
 * @property disclaimer The disclaimer flag
 * @property processStatus The process status
 * @property transportationInformation The transportation information
 * @property boardingTime The boarding time
 * @property previousFlight The information about the previous flight
 * @property onBoardWifiUrl The Onboard WiFi URL
 * @property inflightEntertainmentUrl The Inflight Entertainment URL
 * @property baggageBelt The baggage belt
 */
@JsonClass(generateAdapter = true)
data class FlightStatusFlight(
    @Json(name="marketingAirline")
    val flightStatusAirline: FlightStatusAirline,
    @Json(name="operatingAirline")
    val flightStatusOperatingAirline: FlightStatusAirline,
    @Json(name="wetleaseAirline")
    val flightStatusWetleaseAirline: FlightStatusAirline?,
    @Json(name="departure")
    val flightStatusDeparture: FlightStatusEvent,
    @Json(name="arrival")
    val flightStatusArrival: FlightStatusEvent,
    @Json(name="marketingNumber")
    val number: String,
    @Json(name="operatingNumber")
    val operatingNumber: String,
    @Json(name="date")
    val date: String,
    @Json(name="duration")
    val duration: String?,
    @Json(name="overallStatus")
    val overallStatus: String?,
    @Json(name="irregEvent")
    val irregularStatus: FlightStatusIrregularStatus?,
    @Json(name="disclaimer")
    val disclaimer: Boolean?,
    @Json(name="processStatus")
    val processStatus: String?,
    @Json(name="transportationInformation")
    val transportationInformation: FlightStatusTransportationInformation?,
    @Json(name="boardingTime")
    val boardingTime: String?,
    @Json(name="previousFlight")
    val previousFlight: FlightStatusResponsePreviousFlight?,
    @Json(name="onBoardWifiUrl")
    val onBoardWifiUrl: String?,
    @Json(name="inflightEntertainmentUrl")
    val inflightEntertainmentUrl: String?,
    @Json(name="baggageBelt")
    val baggageBelt: String?
)
