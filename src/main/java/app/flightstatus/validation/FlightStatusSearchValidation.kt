/*
 * Result types for the three search modes. Each subclass passes its negated error flags up to the
 * shared isValid. Because isValid is fixed when the object is built, flags are changed by copying
 * rather than by mutating.
 */
package app.flightstatus.validation

sealed class FlightStatusSearchValidation(val isValid: Boolean) {

    data class ByAirportFlightStatusSearchValidation(
        val searchByAirportTvError: Boolean = false
    ) : FlightStatusSearchValidation(!searchByAirportTvError) {

    }

    data class ByNumberFlightStatusSearchValidation(
        val editTrackerFlightNumberError: Boolean = false
    ) : FlightStatusSearchValidation(!editTrackerFlightNumberError) {

    }

    /**
     * Valid only when both route flags are false. Either flag on its own makes the result invalid.
     */
    data class ByRouteFlightStatusSearchValidation(
        val searchByRouteFromTvError: Boolean = false,
        val searchByRouteToTvError: Boolean = false
    ) : FlightStatusSearchValidation(!searchByRouteFromTvError && !searchByRouteToTvError) {

    }
}
