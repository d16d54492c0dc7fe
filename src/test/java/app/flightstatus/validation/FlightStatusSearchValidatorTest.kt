/*
 * Feeds FlightStatusSearchCriteria to one FlightStatusSearchValidator built from the three
 * per-type validators. All three share a TrackingManager proxy that appends the name of each
 * called method to tracked. Results are compared as whole validation objects, so an unexpected
 * extra error flag also fails the test. JUnit creates a new instance for each test, so each test
 * starts with an empty tracked list.
 */
package app.flightstatus.validation

import app.airport2.LocationKind
import app.flightsearch.FlightSearchType
import app.flightstatus.search.FlightStatusSearchCriteria
import app.flightstatus.search.SearchByAirportCriteria
import app.flightstatus.search.SearchByNumberCriteria
import app.flightstatus.search.SearchByRouteCriteria
import app.flightstatus.validation.FlightStatusSearchValidation.ByAirportFlightStatusSearchValidation
import app.flightstatus.validation.FlightStatusSearchValidation.ByNumberFlightStatusSearchValidation
import app.flightstatus.validation.FlightStatusSearchValidation.ByRouteFlightStatusSearchValidation
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import tracking.TrackingManager

/** The search form's rules: only the criteria of the selected search type are checked, each failure tracked once. */
class FlightStatusSearchValidatorTest {

    private val tracked = mutableListOf<String>()
    /**
     * Every TrackingManager call is recorded by its method name and returns null, which suits
     * methods that return nothing.
     */
    private val trackingManager = Proxy.newProxyInstance(
        TrackingManager::class.java.classLoader, arrayOf(TrackingManager::class.java)
    ) { _, method, _ -> tracked += method.name; null } as TrackingManager

    private val validator = FlightStatusSearchValidator(
        ByNumberSearchValidator(trackingManager),
        ByRouteSearchValidator(trackingManager),
        ByAirportSearchValidator(trackingManager)
    )

    /**
     * The country DE and the kind AIRPORT are fixed; only the code varies between tests.
     */
    private fun airport(code: String) = SelectedAirport(code, "DE", LocationKind.AIRPORT)

    private fun route(from: String, to: String) = FlightStatusSearchCriteria(
        byRouteCriteria = SearchByRouteCriteria(selectedDepartureAirport = airport(from), selectedArrivalAirport = airport(to)),
        searchType = FlightSearchType.BY_ROUTE
    )

    @Test
    fun sameDepartureAndArrivalFlagsBothRouteFields() {
        val result = validator.validate(route("FRA", "FRA"))

        assertEquals(ByRouteFlightStatusSearchValidation(searchByRouteFromTvError = true, searchByRouteToTvError = true), result)
        // Two flagged fields still give a single trackValidationError call.
        assertEquals(listOf("trackValidationError"), tracked)
    }

    @Test
    fun aDepartureCodeNotOfThreeLettersFlagsOnlyTheFromField() {
        val result = validator.validate(route("FR", "MUC"))

        assertEquals(ByRouteFlightStatusSearchValidation(searchByRouteFromTvError = true), result)
    }

    @Test
    fun aValidRouteIsValidAndNotTracked() {
        assertTrue(validator.validate(route("FRA", "MUC")).isValid)
        // A valid search calls nothing on the tracker.
        assertEquals(emptyList<String>(), tracked)
    }

    @Test
    fun aNumberSearchChecksOnlyTheFlightNumber() {
        // Starts from an invalid route (FRA to FRA) but switches the type to BY_NUMBER with an
        // empty flight number. The result has only the number flag, and only
        // trackNumberValidationError is recorded, so the route criteria were not checked.
        val criteria = route("FRA", "FRA").copy(searchType = FlightSearchType.BY_NUMBER, byNumberCriteria = SearchByNumberCriteria(flightNumber = ""))

        assertEquals(ByNumberFlightStatusSearchValidation(editTrackerFlightNumberError = true), validator.validate(criteria))
        assertEquals(listOf("trackNumberValidationError"), tracked)
    }

    @Test
    fun anAirportSearchNeedsMoreThanTwoLetters() {
        val criteria = FlightStatusSearchCriteria(
            byAirportCriteria = SearchByAirportCriteria(selectedDepartureAirport = airport("FR")),
            searchType = FlightSearchType.BY_AIRPORT
        )

        // "FR" has only two letters, so only the airport field is flagged.
        assertEquals(ByAirportFlightStatusSearchValidation(searchByAirportTvError = true), validator.validate(criteria))
    }
}
