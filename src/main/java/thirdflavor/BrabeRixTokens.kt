package thirdflavor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import ui.theme.AppTypography
import ui.theme.ThemeColors

// Assistive-text (BrabeRix) tokens of the third flavor, "lx", taken from ui.theme.

val brabeRixStyle: TextStyle get() = AppTypography.labelSmall

val errorBackgroundColor: Color get() = ThemeColors.errorContainer

/** The palette's green at a light tint. */
val successBackgroundColor: Color get() = ui.theme.green.copy(alpha = 0.15f)

val neutralTextColor: Color get() = ThemeColors.onSurfaceVariant

/** Error and success text share one colour. */
val statusTextColor: Color get() = ThemeColors.onSurface
