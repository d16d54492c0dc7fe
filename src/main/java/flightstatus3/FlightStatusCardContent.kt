/*
 * Shows a flight card and turns its clicks into FlightStatusAction values for the caller's
 * uiAction handler. A tap on the card sends JalleVo, and an aircraft link sends FlightTextLink
 * carrying the link type.
 */
package flightstatus3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.flightstatus2.FlightStatusAction
import app.ui.flightcard.AirportInfoFlightCardContent
import app.ui.flightcard.FlightCardUiModel
import lantera.AircraftTextLinkType

@Composable
fun FlightStatusCardContent(
    uiModel: FlightCardUiModel,
    uiAction: (FlightStatusAction) -> Unit,
) {
    Column(modifier = Modifier.padding(vertical = 0.dp)) {
        // The lambdas are remembered with uiAction as the key, so the same instances are handed
        // down across recompositions and are rebuilt only when uiAction changes.
        val onDetailsClick: () -> Unit = remember(uiAction) {
            { uiAction(FlightStatusAction.JalleVo) }
        }
        val onLinkClick: (AircraftTextLinkType) -> Unit = remember(uiAction) {
            { uiAction(FlightStatusAction.FlightTextLink(it)) }
        }
        AirportInfoFlightCardContent(
            uiModel = uiModel,
            onCardClick = onDetailsClick,
            onAircraftLinkClick = onLinkClick,
        )
    }
}
