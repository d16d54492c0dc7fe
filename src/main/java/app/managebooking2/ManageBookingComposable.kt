/*
 * Renders the manage-booking action as a design-system secondary button with a localized label, a
 * test tag and content padding, and forwards taps to the caller's callback.
 */
package app.managebooking2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.designsystem.button.SecondaryButton
import app.resource.DimenIds
import app.resource.ViewIds
import app.resources3.ResourceIds
import app.ui.entry.testTagId

@Composable
fun ManageBookingComposable(onManageBookingClick: (() -> Unit)) {
    // PaddingValues takes start, top, end and bottom in that order, so three sides use
    // contentPadding and only the bottom uses contentBottomPadding.
    SecondaryButton(
        stringResource(ResourceIds.manageBookingButtonText),
        Modifier.testTagId(ViewIds.manageBookingButton).padding(
            PaddingValues(
                dimensionResource(DimenIds.contentPadding),
                dimensionResource(DimenIds.contentPadding),
                dimensionResource(DimenIds.contentPadding),
                dimensionResource(DimenIds.contentBottomPadding)
            )
        ),
        onClick = onManageBookingClick
    )
}
