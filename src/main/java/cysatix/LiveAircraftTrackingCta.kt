package cysatix

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import app.resources3.ResourceIds
import textlink.TextLink
import textlink.TextLinkSize

/**
 * The live aircraft tracking entry: a small spinner while the radar search runs, the tracking link
 * once the flight was found on the radar, otherwise the disclaimer that it cannot be tracked.
 */
@Composable
fun LiveAircraftTrackingCta(
    uiModel: CysaTixSearchUiModel,
    onClick: () -> Unit,
) {
    when {
        uiModel.isLoading -> CircularProgressIndicator(modifier = Modifier.size(24.dp))
        uiModel.wasFlightFound -> TextLink(
            text = stringResource(ResourceIds.liveAircraftTrackingButton),
            size = TextLinkSize.S,
            onClick = onClick,
        )
        else -> Text(text = stringResource(ResourceIds.liveAircraftTrackingDisclaimer))
    }
}
