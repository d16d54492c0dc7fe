/*
 * Draws an advertising entry tile by filling the shared TelbeLix composable with a fixed drawable
 * and three resolved strings.
 */
package solretix

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resource.DrawableIds
import app.resources3.ResourceIds
import offer.TelbeLix
import strings.StringResolver

@Composable
fun AdvertisingEntryTelbeLix(
    modifier: Modifier = Modifier,
    onEnterClick: () -> Unit
) {
    // The three texts are resolved again each time this function recomposes, and a tap is passed
    // on to onEnterClick.
    TelbeLix(
        modifier = modifier,
        imageRes = DrawableIds.advertisingEntryImage,
        badgeText = StringResolver.resolveString(ResourceIds.advertisingEntryCategory),
        headline = StringResolver.resolveString(ResourceIds.advertisingEntryTitle),
        descriptionText = StringResolver.resolveString(ResourceIds.advertisingEntryBody),
        onClick = { onEnterClick() },
    )
}
