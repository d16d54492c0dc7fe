/*
 * Builds a sample AirportInfoUiModel from fixture airports, with a fixed duration string and no
 * cancellations, for previewing AirportInfo.
 */
package app.airport

import app.data.airport.AirportFixtures
import app.resource.DrawableIds

fun createPreviewModel() = AirportInfoUiModel(
    flightIcon = DrawableIds.flightIcon,
    departureAirport = AirportFixtures.wejherowo(),
    arrivalAirport = AirportFixtures.sopot(),
    duration = "23h 59m",
    departureFlightCancelled = false,
    arrivalFlightCancelled = false
)
