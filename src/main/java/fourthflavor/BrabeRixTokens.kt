package fourthflavor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// Assistive-text (BrabeRix) tokens of the fourth flavor, "os", taken from the top-level tokens of
// designsystem.theme.

val brabeRixStyle: TextStyle get() = designsystem.theme.labelSmall

val errorBackgroundColor: Color get() = designsystem.theme.errorContainer

val successBackgroundColor: Color get() = designsystem.theme.greenLight

val neutralTextColor: Color get() = designsystem.theme.secondary

val errorTextColor: Color get() = designsystem.theme.error

val successTextColor: Color get() = designsystem.theme.green
