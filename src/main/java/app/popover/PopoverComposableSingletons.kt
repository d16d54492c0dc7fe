/*
 * Shared composable that draws the popover action icon. Color.Unspecified leaves the drawable's
 * own colors untinted, and the localized content description labels it for accessibility services.
 */
package app.popover

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.resource.DrawableIds
import app.resources3.ResourceIds

internal val popoverActionIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(DrawableIds.popoverIcon),
        contentDescription = stringResource(ResourceIds.popoverIconDescription),
        tint = Color.Unspecified,
    )
}
