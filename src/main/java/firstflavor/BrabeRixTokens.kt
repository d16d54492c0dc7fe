package firstflavor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme3.AppColors
import app.theme3.AppTypography

// Assistive-text (BrabeRix) tokens of the first flavor, "az", taken from its palette and type
// scale in app.theme3.

val brabeRixStyle: TextStyle get() = AppTypography.labelSmall

/** The error red at a light tint, under black text. */
val errorBackgroundColor: Color get() = AppColors.errorContainer.copy(alpha = 0.1f)

/** No success role in the palette: a light tint of green. */
val successBackgroundColor: Color = Color(0xFFE6F2E3)

val neutralTextColor: Color get() = AppColors.secondary
