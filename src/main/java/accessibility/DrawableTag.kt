package accessibility

import androidx.annotation.DrawableRes
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag

/**
 * Tags an image with the entry name of the drawable it shows (R.drawable.ic_departure becomes
 * "ic_departure"), so tests can tell which icon is on screen.
 */
fun Modifier.drawableTag(@DrawableRes resourceId: Int): Modifier = composed {
    testTag(LocalContext.current.resources.getResourceEntryName(resourceId))
}
