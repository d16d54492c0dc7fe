package app.ui.entry

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * Shows or hides the element while it keeps its space, as View.INVISIBLE does.
 */
fun Modifier.visible(isVisible: Boolean): Modifier = alpha(if (isVisible) 1f else 0f)
