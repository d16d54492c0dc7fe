/*
 * Assembles a FlightCardUiModel with the fixed id "1", filling every part from the preview and
 * sample creators of the airport, fare, build info, aircraft and terminals code.
 */
package app.services

import aircraft.AircraftSamples
import app.airport.createPreviewModel
import app.terminals.TerminalsFactory
import app.ui.flightcard.FlightCardUiModel
import app.version.BuildInfoProvider
import fare.preview.FarePreviewData

fun createFlightCard(): FlightCardUiModel {
    return FlightCardUiModel(
        id = "1",
        info = createPreviewModel(),
        fare = FarePreviewData.createPreview(),
        operator = BuildInfoProvider.createBuildInfo(),
        aircraft = AircraftSamples.createSample(),
        terminals = TerminalsFactory.createTerminals()
    )
}
