/*
 * Shows the placeholder card used when an airport has no detail content, naming the airport's
 * country in its body text.
 */
package airport.information.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.airport2.Airport
import app.resource.DrawableIds
import app.resources3.ResourceIds
import app.ui.information.HolderType
import app.ui.information.InformationContent

@Composable
internal fun AirportInformationEmptyDetails(
    airport: Airport
) {
    InformationContent(
        title = stringResource(id = ResourceIds.AIRPORT_INFORMATION_DETAILS_EMPTY_TITLE),
        containsOnlyTitle = true,
        drawableResource = DrawableIds.NO_AIRPORT_INFORMATION,
        body = stringResource(ResourceIds.AIRPORT_INFORMATION_DETAILS_EMPTY_BODY, airport.city.countryName),
        holderType = HolderType.IN_CARD
    )
}
