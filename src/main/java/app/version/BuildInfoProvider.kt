/*
 * Returns a DateOperatorUiModel holding a fixed date string and sampleFlight()'s result.
 */
package app.version

import app.dateoperator.DateOperatorUiModel
import flight.number.sampleFlight

fun createBuildInfo(): DateOperatorUiModel {
    return DateOperatorUiModel(
        departureFlightDate = "2022 April, 10",
        flightNumber = sampleFlight()
    )
}
