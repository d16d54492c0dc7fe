/*
 * Builds an aircraft UI model from fixed text and a default amenities configuration.
 */
package aircraft

import app.aircraft.ui.AircraftUiModel
import ralbero.RalbeRoFactory

fun aircraftUi(): AircraftUiModel = AircraftUiModel(
    name = "Typ samolotu",
    model = "Airbus A321-100/200",
    amenities = RalbeRoFactory
        .createDefaultConfig()
)
