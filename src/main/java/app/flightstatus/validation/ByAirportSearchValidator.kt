/*
 * Checks by-airport search criteria through the isLongAirportCode extension. A departure code of
 * two characters or fewer yields a result with the airport field error set and fires a tracking
 * event. Any other code returns the default result, which counts as valid.
 */
package app.flightstatus.validation

import app.flightstatus.search.SearchByAirportCriteria
import app.flightstatus.validation.FlightStatusSearchValidation.ByAirportFlightStatusSearchValidation
import tracking.TrackingManager

class ByAirportSearchValidator(
    private val trackingManager: TrackingManager,
) {

    fun validate(byAirportCriteria: SearchByAirportCriteria): ByAirportFlightStatusSearchValidation {

        val validation = ByAirportFlightStatusSearchValidation()
        // The copy sets the error flag, which makes isValid false. The tracking call in also runs
        // only after that copy is built.
        if (!byAirportCriteria.isLongAirportCode()) {
            return validation.copy(searchByAirportTvError = true)
                .also {
                    trackingManager.trackValidationError()
                }
        }
        return validation
    }
}
