package modifiers

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import designsystem.AppTheme

/** The theme's surface colour as background: it follows the flavour and the light or dark mode. */
fun Modifier.dynamicBackgroundColor(): Modifier = composed { background(AppTheme.colors.surface) }
