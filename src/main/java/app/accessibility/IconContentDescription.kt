package app.accessibility

import androidx.annotation.DrawableRes
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.resource.DrawableIds
import app.resources3.ResourceIds

/**
 * Describes a transport icon (aircraft, train, bus) by the means of transport it shows; any other
 * icon is left without a description.
 */
fun Modifier.iconContentDescription(@DrawableRes iconId: Int): Modifier = composed {
    val description = when (iconId) {
        DrawableIds.AIRCRAFT, DrawableIds.ICON_AIRCRAFT -> ResourceIds.transport_aircraft
        DrawableIds.TRAIN, DrawableIds.ICON_TRAIN -> ResourceIds.transport_train
        DrawableIds.BUS, DrawableIds.ICON_BUS -> ResourceIds.transport_bus
        else -> null
    }?.let { LocalContext.current.getString(it) }
    if (description == null) this else semantics { contentDescription = description }
}
