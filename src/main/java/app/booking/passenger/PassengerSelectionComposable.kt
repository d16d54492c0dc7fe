/*
 * Draws the confirm button of the passenger selection screen and hands its click to the caller.
 * The button carries a test tag so UI tests can find it, and it is padded on all sides by a single
 * dimension resource.
 */
package app.booking.passenger

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.designsystem.button.PrimaryButton
import app.resource.DimenIds
import app.resource.ViewIds
import app.resources3.ResourceIds
import app.ui.entry.testTagId

@Composable
fun PassengerSelectionComposable(onSelectionConfirmClick: () -> Unit) {
    PrimaryButton(
        text = stringResource(ResourceIds.confirmButtonLabel),
        onClick = onSelectionConfirmClick,
        modifier = Modifier
            .testTagId(ViewIds.passengerSelectionConfirmButton)
            .padding(PaddingValues(dimensionResource(DimenIds.dimenUpperE)))
    )
}
