/*
 * Checks route search criteria in a fixed order. It first tests that the departure and arrival
 * codes differ, then tests that each code is exactly three characters long. The first failing
 * check fires one tracking event and returns a copy with error flags set, and later checks do not
 * run. When every check passes, also hands back the untouched default result, which counts as
 * valid.
 */
package app.flightstatus.validation

import app.flightstatus.search.SearchByRouteCriteria
import app.flightstatus.validation.FlightStatusSearchValidation.ByRouteFlightStatusSearchValidation
import tracking.TrackingManager

class ByRouteSearchValidator(
    private val trackingManager: TrackingManager
) {

    fun validate(byRouteCriteria: SearchByRouteCriteria): FlightStatusSearchValidation {

        return ByRouteFlightStatusSearchValidation()
            .also {
                // Identical codes flag both fields. For example, "DUB" to "DUB" sets both flags.
                // Two empty codes also match here, before any length check runs.
                if (byRouteCriteria.isSameRoute()) {
                    trackingManager.trackValidationError()

                    // Because also is inline, this return exits validate itself and skips the
                    // remaining checks.
                    return it
                        .copy(
                            searchByRouteFromTvError = true,
                            searchByRouteToTvError = true
                        )
                }

                // An arrival code whose length is not 3 sets only searchByRouteToTvError. For
                // example, "DU" has length 2 and fails.
                if (byRouteCriteria.isFromCodeInvalid()) {
                    trackingManager.trackValidationError()
                    return it.copy(searchByRouteToTvError = true)
                }

                // The departure code is checked last and sets only searchByRouteFromTvError.
                if (byRouteCriteria.isToCodeInvalid()) {
                    trackingManager.trackValidationError()
                    return it.copy(searchByRouteFromTvError = true)

                }
            }
    }

    private fun SearchByRouteCriteria.isSameRoute() =
        selectedDepartureAirport.iataCode == selectedArrivalAirport.iataCode

    private fun SearchByRouteCriteria.isFromCodeInvalid() =
        selectedArrivalAirport.iataCode.length != 3

    private fun SearchByRouteCriteria.isToCodeInvalid() =
        selectedDepartureAirport.iataCode.length != 3
}
