/*
 * Builds a fixed FlightInfoUiModel from sample schedules and hard-coded airport, duration and
 * airline values. The object only forwards to the top-level function, so both entry points build
 * the same values.
 */
package fare.preview

import app.sample.schedule.ScheduleFixtures
import app.flightinfo.mapping.FlightInfoUiModel
import app.sample.schedule.ScheduleDefaults
import flightstatus.FlightInfoA11yUiModel

/**
 * Provides a sample FlightInfoUiModel for previews.
 */
fun createPreview(): FlightInfoUiModel {
    return FlightInfoUiModel(
        departureSchedule = ScheduleFixtures.scheduleAt1245(),
        arrivalSchedule = ScheduleFixtures.scheduleAt1345(),
        departureAirportCode = "FRA",
        arrivalAirportCode = "MUC",
        durationText = "10h 30m",
        airline = ScheduleDefaults.defaultAirline(),
        isDirectFlight = true,
        hasFlightInfoIndicators = false,
        a11y = FlightInfoA11yUiModel.empty
    )
}

/**
 * The same preview, called as FarePreviewData.createPreview().
 */
object FarePreviewData {
    /**
     * The name is fully qualified so the call reaches the top-level function; an unqualified
     * createPreview() here would call this member itself and recurse forever.
     */
    fun createPreview(): FlightInfoUiModel = fare.preview.createPreview()
}
