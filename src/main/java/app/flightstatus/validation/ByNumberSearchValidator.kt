/*
 * Checks flight-number search criteria. An empty flight number yields a result with the flight
 * number error set and fires the number-specific tracking event. Any other input returns the
 * default result, which counts as valid.
 */
package app.flightstatus.validation

import app.flightstatus.search.SearchByNumberCriteria
import app.flightstatus.validation.FlightStatusSearchValidation.ByNumberFlightStatusSearchValidation
import tracking.TrackingManager

class ByNumberSearchValidator(
    private val trackingManager: TrackingManager
) {

    fun validate(byNumberCriteria: SearchByNumberCriteria): ByNumberFlightStatusSearchValidation {

        val validation = ByNumberFlightStatusSearchValidation()
        if (!byNumberCriteria.hasFlightNumber()) {
            return validation.copy(editTrackerFlightNumberError = true)
                .also {
                    trackingManager.trackNumberValidationError()
                }
        }
        return validation
    }

    /**
     * Only emptiness is tested, so a blank value such as " " counts as present and passes.
     */
    private fun SearchByNumberCriteria.hasFlightNumber() =
        flightNumber.isNotEmpty()
}
