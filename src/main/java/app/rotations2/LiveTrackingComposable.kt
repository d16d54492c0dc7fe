/*
 * Draws the live aircraft tracking slot of a search result from its UI model. It shows nothing
 * when tracking is hidden, a loading animation while loading, a disclaimer when no flight was
 * found and otherwise a button that calls onButtonClick. The private button and disclaimer limit
 * their height to the intrinsic minimum of their content.
 */
package app.rotations2

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.designsystem.button.SecondaryButton
import app.resources3.ResourceIds
import app.ui.entry.DefaultLottieAnimation
import flight.routing.state.CopyTextRes
import flight.routing.state.Success
import cysatix.CysaTixSearchUiModel

@Composable
fun LiveAircraftTrackingItem(
    uiModel: CysaTixSearchUiModel,
    onButtonClick: () -> Unit
) {
    // The checks run in order, so a hidden item shows nothing even while loading, and
    // wasFlightFound is read only after loading has finished.
    if (!uiModel.isAircraftTrackingVisible()) {
        // nothing
    } else if (uiModel.isLoading) {
        DefaultLottieAnimation()
    } else if (!uiModel.wasFlightFound) {
        Disclaimer()
    } else if (uiModel.wasFlightFound) {
        LiveAircraftTrackingButton(onButtonClick = onButtonClick)
    } else {
        // nothing
    }
}

@Composable
private fun LiveAircraftTrackingButton(onButtonClick: () -> Unit) {
    SecondaryButton(
        text = stringResource(id = ResourceIds.liveAircraftTrackingButton),
        modifier = Modifier.height(IntrinsicSize.Min),
        onClick = onButtonClick,
    )
}

@Composable
private fun Disclaimer() {
    CopyTextRes(
        ResourceIds.liveAircraftTrackingDisclaimer,
        Success,
        modifier = Modifier.height(IntrinsicSize.Min),
    )
}
