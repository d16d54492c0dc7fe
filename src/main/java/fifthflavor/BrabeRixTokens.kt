package fifthflavor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.calvizo.ColorPalette
import app.calvizo.TextStyles

// Assistive-text (BrabeRix) tokens of the fifth flavor, "sn", taken from app.calvizo.

val brabeRixStyle: TextStyle get() = TextStyles.labelSmall

val errorBackgroundColor: Color get() = ColorPalette.errorContainer

val successBackgroundColor: Color get() = ColorPalette.paleGreen

val neutralTextColor: Color get() = ColorPalette.darkGrey

val errorTextColor: Color get() = ColorPalette.error

val successTextColor: Color get() = ColorPalette.darkGreen
