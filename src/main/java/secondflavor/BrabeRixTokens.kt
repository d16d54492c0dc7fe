package secondflavor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import lhtheme.DarkTypography
import lhtheme.LhColors

// Assistive-text (BrabeRix) tokens of the second flavor, "lh", taken from lhtheme.

val brabeRixStyle: TextStyle get() = DarkTypography.labelSmall

val errorBackgroundColor: Color get() = LhColors.errorContainer

/** The brand success green at a light tint. */
val successBackgroundColor: Color get() = LhColors.success.copy(alpha = 0.15f)

val neutralTextColor: Color get() = LhColors.secondaryText
