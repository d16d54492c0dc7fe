/*
 * Renders a vertical list of up to four tappable links for one flight, each emitted only when the
 * UI model allows it, in fixed order: rotations, live tracking, on-board wifi, then in-flight
 * entertainment. Every tap goes to one action callback with an AircraftTextLinkType. Navigation is
 * therefore decided by the caller, and the model's URL fields are not read here.
 */
package lantera

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import app.resources3.R
import textlink.TextLink
import textlink.TextLinkSize
import cysatix.LiveAircraftTrackingCta
import spacing.getMarginDefault as defaultSpacing
import androidx.compose.ui.semantics.invisibleToUser

/**
 * The opt-in is required because invisibleToUser is an experimental Compose semantics API.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Composable
fun LanteRa(
    uiModel: LanteRaUiModel,
    action: (AircraftTextLinkType) -> Unit,
    paddingValues: PaddingValues = PaddingValues(horizontal = defaultSpacing(), vertical = defaultSpacing())
) {
    with(uiModel) {
        // spacedBy adds space only between children actually emitted, so hidden links leave no
        // gaps.
        Column(
            modifier = Modifier.padding(paddingValues).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(defaultSpacing())
        ) {
            if (showRotationsButton) {
                // Marked invisible to accessibility services through semantics, as are the wifi
                // and entertainment links.
                TextLink(
                    modifier = Modifier.semantics { invisibleToUser() },
                    text = stringResource(R.string.travelHub_connectivity_deeplink),
                    size = TextLinkSize.S,
                    onClick = { action(AircraftTextLinkType.ROTATIONS) }
                )
            }
            // Unlike the other three, tracking visibility comes from the nested search model
            // rather than a stored Boolean; LanteRaUiModel.hasAnyLink repeats these same four
            // checks.
            if (cysaTixSearchUiModel.isAircraftTrackingVisible()) {
                LiveAircraftTrackingCta(
                    uiModel = cysaTixSearchUiModel,
                    onClick = { action(AircraftTextLinkType.LIVE_AIRCRAFT_TRACKING) }
                )
            }
            if (showOnBoardWifi) {
                TextLink(
                    modifier = Modifier.semantics { invisibleToUser() },
                    text = stringResource(R.string.connectivityHubScreen_sections_link_chinoSky),
                    size = TextLinkSize.S,
                    onClick = { action(AircraftTextLinkType.WIFI) }
                )
            }
            if (showInFlightEntertainment) {
                TextLink(
                    modifier = Modifier.semantics { invisibleToUser() },
                    text = stringResource(R.string.genericLinksScreen_sufHandelnButton_headline),
                    size = TextLinkSize.S,
                    onClick = { action(AircraftTextLinkType.IFE) }
                )
            }
        }
    }
}
