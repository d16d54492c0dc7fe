/*
 * Renders a flight number block in Compose. The first row shows the airline logo next to the
 * carrier code joined to the flight number, and a second line below names the operating carrier.
 * Text styles come from FlightNumberTheme.get(), which picks a theme by app flavor. The logo
 * resource and the operated-by text come from Context extensions read through LocalContext. Both
 * texts are hidden from accessibility services and sit inside boxes that carry test tags.
 */
package flight.number

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.entry.testTagId
import dimens.Spacing
import app.ui.extensions.getAirlineLogoResId
import app.ui.extensions.getOperatingCarrierText
import app.resource.ViewIds
import spacing.getMarginXXSmall
import accessibility2.scalableSizeDp
import androidx.compose.ui.semantics.invisibleToUser

/**
 * The opt-in is needed for the experimental invisibleToUser semantics applied to both texts.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Composable
fun FlightNumber(
    flightUi: FlightNumberUiModel
) {
    // This throws UnsupportedFlavorException during composition if the current flavor has no
    // matching theme.
    val flightNumberTheme = FlightNumberTheme.get()
    val context = LocalContext.current

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The logo has a null contentDescription, so screen readers treat it as decorative.
            Image(
                painter = painterResource(
                    context.getAirlineLogoResId(
                        flightUi.airlineIataCodeForLogo
                    )
                ),
                contentDescription = null,
                modifier = Modifier
                    .scalableSizeDp(Spacing.logoSize())
            )

            Box(modifier = Modifier.testTagId(ViewIds.flightNumberText)) {
                // Code and number are joined with no separator, so "LH" and "400" give "LH400".
                Text(
                    text = "${flightUi.airlineIataCode}${flightUi.flightNumber}",
                    modifier = Modifier
                        .padding(start = getMarginXXSmall())
                        .semantics { invisibleToUser() },
                    style = flightNumberTheme.flightIndicatorTextStyle,
                )
            }
        }
        // operatingFlightNumber may be null here and is passed to getOperatingCarrierText
        // unchanged.
        Box(modifier = Modifier.testTagId(ViewIds.operatedByText)) {
            Text(
                text = context.getOperatingCarrierText(
                    flightUi.operatingAirlineText,
                    flightUi.operatingFlightNumber
                ),
                modifier = Modifier
                    .padding(top = 2.dp)
                    .semantics { invisibleToUser() },
                style = flightNumberTheme.operatedByTextStyle,
            )
        }
    }
}
