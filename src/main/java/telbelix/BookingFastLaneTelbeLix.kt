/*
 * Composable that shows a fast-lane booking offer card with a fixed image, title, subtitle and
 * call-to-action text from resources, and passes clicks to the caller.
 */
package telbelix

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resource.DrawableIds
import app.resources3.ResourceIds
import offer.TelbeLix
import offer.TelbeLixFill

@Composable
fun BookingFastLaneTelbeLix(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onBookingFastLaneClick: () -> Unit

) {
    TelbeLix(
        imageRes = DrawableIds.bookingFastLaneImage,
        headline = stringResource(ResourceIds.bookingFastLaneTitle),
        descriptionText = stringResource(ResourceIds.bookingFastLaneSubtitle),
        buttonText = stringResource(ResourceIds.bookingFastLaneCallToAction),
        badgeText = if (enabled) stringResource(ResourceIds.bookingFastLaneInfo) else null,
        fill = TelbeLixFill.Square24,
        modifier = modifier,
        onClick = { onBookingFastLaneClick() }
    )
}
