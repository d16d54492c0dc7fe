package accessibility2

import androidx.compose.foundation.focusable
import androidx.compose.ui.Modifier

/**
 * Lets keyboard and accessibility focus stop on the element as a whole (e.g. an expandable group
 * whose row alone is clickable).
 */
fun Modifier.accessibilityFocusable(): Modifier = focusable()
