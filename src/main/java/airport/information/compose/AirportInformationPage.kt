/*
 * Lays out the airport information page in a full-size column, picking the detail section or the
 * empty placeholder by hasDetails, with spacing above and below.
 */
package airport.information.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixlelia.lhgroupapp.lorvato.airpotinformation.AirportInformationAction
import spacer.SpacerDefault
import spacer.SpacerLarge

@Composable
internal fun AirportInformationPage(
    airport: AirportInformationState,
    uiAction: (AirportInformationAction) -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {

        SpacerLarge()

        if (airport.hasDetails) {
            AirportInformationDetails(
                airportUi = airport,
                uiAction = uiAction
            )
        } else {
            // Only the Airport itself is passed, since the placeholder needs just its city's
            // country name.
            AirportInformationEmptyDetails(
                airport = airport.airport
            )
        }

        SpacerDefault()
    }
}
