/*
 * A data class that pairs one FlightData with one EmsData; both values are required and non-null.
 */
package com.rentedor.models.entity

data class FeedSelectedFlightEntry(
    val flightData: FlightData,
    val emsData: EmsData
)
