/*
 * Wires a real FlightInfoUiModelMapper from its real sub-mappers, with StringResources and
 * FeatureFlags2 replaced by reflection proxies. It maps one flight whose departure is DELAYED and
 * whose arrival is ON_TIME. It then compares the severity of each row and two of the accessibility
 * texts. Each event passes the same time twice, so only its punctuality differs between the two
 * rows.
 */
package app.flightinfo.mapping

import app.airport2.Airport
import app.airport2.City
import app.booking3.Airline
import app.booking3.Flight
import app.booking3.FlightEvent
import app.config2.FeatureFlags2
import app.flight.status.FlightEventType
import app.flight.status.FlightPunctuality
import app.flight.status.MessageSeverity
import app.locale2.StringResources
import bookings.IrregularityStatusMapper
import flight.model.DayDifferenceFormatter
import flight.model.FlightStatusMapper
import flightstatus.FlightInfoA11yMapper
import flightstatus.FlightInfoA11yText
import format.DateTimeFormatter
import format.FlightStatusDurationFormatter
import java.lang.reflect.Proxy
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.Period
import org.junit.Assert.assertEquals
import org.junit.Test
import ui.flight.format.FlightTimeTextFormatter
import ui.flight.format.FlightStatusMapper as FlightStatusResourcesMapper

/** Each row of the flight info block, and its spoken text, shows the status of its own event. */
class FlightInfoUiModelMapperTest {

    /**
     * A Proxy implementing interface T answers every call by its return type: a String method
     * gives "text", a primitive boolean gives false, and everything else gives null, so all flags
     * read as off. This works only for interfaces, and a method returning another primitive such
     * as int would throw on the null.
     */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            when (method.returnType) {
                String::class.java -> "text"
                java.lang.Boolean.TYPE -> false
                else -> null
            }
        } as T

    @Test
    fun aDelayedDepartureIsShownOnTheDepartureRowNotTheArrivalRow() {
        val strings = fake<StringResources>()
        val flags = fake<FeatureFlags2>()
        val formatter = FlightTimeTextFormatter(strings, DateTimeFormatter(), DayDifferenceFormatter())
        val resources = FlightStatusResourcesMapper(strings)
        val mapper = FlightInfoUiModelMapper(
            flightEventMapper = FlightEventUiMapper(formatter, VisibilityUiModelMapper(VisibilityMapper())),
            flightStatusDurationFormatter = FlightStatusDurationFormatter(DateTimeFormatter()),
            middleStatusUiModelMapper = MiddleStatusUiModelMapper(resources, AnomalyStatusMapper(PnrStatusUiModelMapper(strings)), IrregularityStatusMapper(flags)),
            flightStatusResourcesMapper = resources,
            flightStatusMapper = FlightStatusMapper(flags),
            anomalyProvider = IrregularityStatusMapper(flags),
            flightInfoA11yUiModelMapper = FlightInfoA11yMapper(FlightStatusMapper(flags), formatter),
        )
        val zone = DateTimeZone.forID("Europe/Berlin")
        // 10:00 Berlin local time; the arrival is eight hours later, which matches the
        // Period.hours(8) duration.
        val time = DateTime(2026, 12, 15, 10, 0, zone)
        val city = City("FRA", "Frankfurt", timeZone = zone)
        val airline = Airline("LH", "Lufthansa")
        val flight = Flight(
            "LH400", LocalDate(2026, 12, 15), Period.hours(8),
            FlightEvent(time, time, FlightPunctuality.DELAYED, null, null),
            FlightEvent(time.plusHours(8), time.plusHours(8), FlightPunctuality.ON_TIME, null, null),
            Airport("FRA", city = city), Airport("JFK", city = city), airline, airline, null, "LH400", null, null, FlightEventType.UNKNOWN,
        )

        val model = mapper.mapFlight(flight)

        assertEquals(MessageSeverity.ERROR, model.departureFlight.flightStatusUiModel.type)
        assertEquals(MessageSeverity.SUCCESS, model.arrivalFlight.flightStatusUiModel.type)
        // Only entries 2 and 4 are compared: the departure's delay with its formatted time
        // "10:00", and the arrival's on-time text.
        assertEquals(
            listOf(FlightInfoA11yText.DelayedDeparture("10:00"), FlightInfoA11yText.OnTime),
            model.accessibility.flightInfoA11yTexts.slice(listOf(2, 4)),
        )
    }
}
