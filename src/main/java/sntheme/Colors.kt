package sntheme

import androidx.compose.ui.graphics.Color

// The sn flavour's colour roles that theme objects read by name: the sn palette, app.calvizo.ColorPalette.

val tertiaryContainerTone: Color get() = app.calvizo.ColorPalette.tertiaryContainerTone
